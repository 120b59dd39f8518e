/*
 * Supplies one shared function object that binds a View to EpoxyItem1ProductTitleBinding; the
 * private constructor leaves BINDER as its only instance.
 */
package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItem1ProductTitleBinding

class ProductTitleBinder private constructor() : (View) -> EpoxyItem1ProductTitleBinding {

    override fun invoke(v: View): EpoxyItem1ProductTitleBinding {
        return EpoxyItem1ProductTitleBinding.bind(v)
    }

    companion object {
        val BINDER = ProductTitleBinder()
    }

}
