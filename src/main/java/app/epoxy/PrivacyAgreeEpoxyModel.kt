package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPrivacyAgreeBinding

/**
 * The privacy-collection agreement of a refund: checking or unchecking the box reports the new
 * state to listener.
 */
abstract class PrivacyAgreeEpoxyModel : BindingEpoxyModel<PrivacyAgreeEpoxyModel.PrivacyAgreeHolder>() {
    @JvmField
    var listener: ((Boolean) -> Unit)? = null

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): PrivacyAgreeEpoxyModel = apply { super.id(id) }

    fun listener(listener: ((Boolean) -> Unit)?): PrivacyAgreeEpoxyModel = apply { this.listener = listener }

    override fun createNewHolder(parent: ViewParent): PrivacyAgreeHolder = PrivacyAgreeHolder()

    override fun bind(holder: PrivacyAgreeHolder) {
        holder.listener = listener
    }

    override fun unbind(holder: PrivacyAgreeHolder) {
    }

    class PrivacyAgreeHolder : ViewBindingHolder<EpoxyItemPrivacyAgreeBinding>(EpoxyItemPrivacyAgreeBinding::bind) {
        var listener: ((Boolean) -> Unit)? = null

        override fun initView() {
            binding.cbPrivacyAgree.setOnCheckedChangeListener { _, checked -> listener?.invoke(checked) }
        }
    }
}
