/*
 * Chooses one of three holder types by viewType and writes text into that holder's label.
 * createNewHolder, bind and unbind must keep the same mapping so that each cast matches. For
 * example, viewType 2, or any value other than 0 and 1, gives a StoreTitleModel whose tvStoreName
 * shows text.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder

/**
 * 라벨 모델
 */
abstract class TextLineModel : BindingEpoxyModel<ViewBindingHolder<*>> {
    val viewType: Int
    var text : String? = null

    constructor() : super() {
        // The no-argument path uses the OrderPayBankModel layout and leaves text null.
        viewType = 0
    }

    constructor(t : Int) : super() {
        viewType = t
        // The Int path starts text empty instead of null.
        text = ""
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        when(viewType){
            0 -> holder as OrderPayBankModel
            1 -> holder as PayWarningModel
            else -> holder as StoreTitleModel
        }
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return when(viewType){
            0 -> OrderPayBankModel()
            1 -> PayWarningModel()
            else -> StoreTitleModel()
        }
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        when(viewType){
            0 -> {
                val linePayBinding = (holder as OrderPayBankModel).binding
                linePayBinding.textView.text = text
            }
            1 -> {
                val panelBinding = (holder as PayWarningModel).binding
                panelBinding.textView.text = text
            }
            else -> {
                val labelBinding = (holder as StoreTitleModel).binding
                labelBinding.tvStoreName.text = text
            }
        }
    }

}
