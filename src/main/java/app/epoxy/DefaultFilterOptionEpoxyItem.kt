/*
 * Epoxy model for a list of filter options and the options already chosen, bound through view
 * binding of the default option filter layout. Epoxy generates a concrete subclass with setters
 * for each annotated field.
 */
package app.epoxy

import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.response.CategoryFilterData.Filter.FilterOptionValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultOptionFilterBinding

@EpoxyModelClass(layout = R.layout.epoxy_item_default_option_filter)
abstract class DefaultFilterOptionEpoxyItem : BindingEpoxyModel<DefaultFilterOptionEpoxyItem.DefaultFilterHolder>() {
    /**
     * Null until set; as an Epoxy attribute, a change here marks the model changed during diffing.
     */
    @EpoxyAttribute
    var optionList: List<FilterOptionValue>? = null

    /**
     * Held apart from optionList, so a selection can change without the full option list changing.
     */
    @EpoxyAttribute
    var selectedOptionList: List<FilterOptionValue>? = null

    // Compared in equals/hashCode but left out of toString
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotUseInToString)
    var selectionListener: kotlin.jvm.internal.n_2? = null

    /**
     * Builds its binding with the generated bind function on the item view.
     */
    class DefaultFilterHolder : ViewBindingHolder<EpoxyItemDefaultOptionFilterBinding>(EpoxyItemDefaultOptionFilterBinding::bind)

}
