/*
 * Inflates a LoginTwoButtonBinding from a given LayoutInflater, usable wherever a (LayoutInflater)
 * -> binding function is expected.
 */
package app.consent2

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.LoginTwoButtonBinding

object LoginTwoButtonInflater : (LayoutInflater) -> LoginTwoButtonBinding {


    override fun invoke(inflater: LayoutInflater): LoginTwoButtonBinding {
        return LoginTwoButtonBinding.inflate(inflater)
    }

}
