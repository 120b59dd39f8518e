/*
 * Gives the bottom sheet base class a function that inflates FragmentDummyBinding from a given
 * inflater.
 */
package app.refund

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding

object TermsBindingInflater : (LayoutInflater) -> FragmentDummyBinding {

    override fun invoke(layoutInflater: LayoutInflater): FragmentDummyBinding {
        return FragmentDummyBinding.inflate(layoutInflater)
    }
}
