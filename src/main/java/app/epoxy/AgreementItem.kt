/*
 * Epoxy model for a consent row. bind hands the title, the selection listener and the shared
 * ItemCache to the ConsentViewModel holder, then copies the cache's three flags onto the
 * checkboxes. selectListener is lateinit, so it must be set before bind runs.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.order2.OrderControllerFunction2

abstract class AgreementItem : BindingEpoxyModel<ConsentViewModel>() {
    data class ItemCache(
        var isAgreement: Boolean = false,
        var isPolicy: Boolean = false,
        var isThirdPartyOrder: Boolean = false
    )

    @JvmField
    var cache: ItemCache? = null
    @JvmField
    var title: String? = null
    lateinit var selectListener: OrderControllerFunction2

    override fun unbind(holder: ConsentViewModel) {
    }

    final override fun createNewHolder(parent: ViewParent): ConsentViewModel = ConsentViewModel()

    final override fun bind(holder: ConsentViewModel) {
        holder.title = title
        holder.consentCallback = selectListener
        holder.agreementCache = cache
        val binding = holder.binding
        val itemCache = cache
        if (itemCache != null) {
            // allCheck is selected only when all three flags are true. With a null cache, bind
            // leaves every checkbox as it was.
            binding.allCheck.isSelected = itemCache.isAgreement && itemCache.isPolicy && itemCache.isThirdPartyOrder
            binding.termsCheck.isSelected = itemCache.isAgreement
            binding.privacyCheck.isSelected = itemCache.isPolicy
            binding.thirdPartyCheck.isSelected = itemCache.isThirdPartyOrder
        }
    }
}
