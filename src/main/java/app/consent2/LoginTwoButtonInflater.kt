package app.consent2

import android.view.LayoutInflater
import app.databinding.LoginTwoButtonBinding

/**
 * Stateless inflater usable wherever a (LayoutInflater) -> LoginTwoButtonBinding function is
 * expected.
 */
object LoginTwoButtonInflater : (LayoutInflater) -> LoginTwoButtonBinding {


    override fun invoke(inflater: LayoutInflater): LoginTwoButtonBinding {
        return LoginTwoButtonBinding.inflate(inflater)
    }

}
