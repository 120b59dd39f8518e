/*
 * Shows the sign-up marketing-consent row: SMS, email and app toggles, an all-consent row and a
 * link icon. Each one reports a key and a "Y" or "N" through onTermsChanged. The selected states
 * live only on the views, and the actions set up once in initView read the holder's item and
 * callback at the moment they run.
 */
package app.epoxy

import android.view.ViewParent
import android.widget.TextView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import signin.TermsAndConditionsDataModel
import kr.co.quavorix.brandi_app.databinding.EpoxyItemSignUpTermBinding
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class TermsAndConditionsEpoxyItem : BindingEpoxyModel<TermsAndConditionsEpoxyItem.ItemHolder>() {
    @EpoxyAttribute public var item: TermsAndConditionsDataModel? = null
    @EpoxyAttribute public var position: Int = 0
    @EpoxyAttribute public var dialogController: ((TermsAndConditionsDataModel, Int) -> Unit)? = null
    @EpoxyAttribute public var onTermsChanged: ((String, String) -> Unit)? = null
    @EpoxyAttribute public var margin: Int = 0

    override fun bind(holder: ItemHolder) {
        holder.let {
            it.item = item
            it.onTermsChanged = onTermsChanged
        }
        // Only item and onTermsChanged reach the holder; position, dialogController and
        // margin are not passed on.
        holder.binding
    }

    override fun unbind(holder: ItemHolder) {
    }

    override fun createNewHolder(parent: ViewParent) = ItemHolder()

    class ItemHolder :
        ViewBindingHolder<EpoxyItemSignUpTermBinding>(EpoxyItemSignUpTermBinding::bind) {
        public var item: TermsAndConditionsDataModel? = null
        public var onTermsChanged: ((String, String) -> Unit)? = null
        override fun initView() {
            binding.run {
                tvMarketingSms.postDelayedAction(1000L) {
                    tvMarketingSms.isSelected = !tvMarketingSms.isSelected
                    // The SMS toggle reports under the item's type and falls back to "sms" when
                    // there is none; email and app always use the fixed keys "mail" and "bk".
                    onTermsChanged?.invoke(item?.type ?: "sms", if (tvMarketingSms.isSelected) "Y" else "N")
                }
                clMarketingDetailAgree.postDelayedAction(1000L) {
                    // Without a URL the row works as select-all: if any of the three toggles is
                    // on, all are turned off, otherwise all are turned on. For example, with only
                    // email on, all three go off and "N" is reported.
                    if (item?.url == null) {
                        if (isAnySelected()) {
                            (tvMarketingSms as TextView).let {
                                it.isSelected = false
                            }
                            (tvMarketingEmail as TextView).let {
                                it.isSelected = false
                            }
                            (tvMarketingApp as TextView).let {
                                it.isSelected = false
                            }
                        } else {
                            (tvMarketingSms as TextView).let {
                                it.isSelected = true
                            }
                            (tvMarketingEmail as TextView).let {
                                it.isSelected = true
                            }
                            (tvMarketingApp as TextView).let {
                                it.isSelected = true
                            }
                        }
                        // isAnySelected is read after the change, so the value is "Y" exactly when
                        // the three toggles were just turned on. The key is the item's type, or
                        // "all" when there is none.
                        onTermsChanged?.invoke(item?.type ?: "all", if (isAnySelected()) "Y" else "N")
                    } else {
                        // With a URL, the tap is handed to ivLink through performClick instead of
                        // changing the three toggles.
                        ivLink.performClick()
                    }
                }
                ivLink.postDelayedAction(1000L) {
                    // The link icon's own selected state is the consent value it reports, under
                    // the item's type or "sms".
                    ivLink.isSelected = !ivLink.isSelected
                    onTermsChanged?.invoke(item?.type ?: "sms", if (ivLink.isSelected) "Y" else "N")
                }
                tvMarketingEmail.postDelayedAction(1000L) {
                    tvMarketingEmail.isSelected = !tvMarketingEmail.isSelected
                    onTermsChanged?.invoke("mail", if (tvMarketingEmail.isSelected) "Y" else "N")
                }
                tvMarketingApp.postDelayedAction(1000L) {
                    tvMarketingApp.isSelected = !tvMarketingApp.isSelected
                    onTermsChanged?.invoke("bk", if (tvMarketingApp.isSelected) "Y" else "N")
                }
            }
        }
        // This checks tvMarketingSms, tvMarketingEmail and tvMarketingApp.
        public fun isAnySelected():Boolean = binding.run {
            tvMarketingSms.isSelected || tvMarketingEmail.isSelected || tvMarketingApp.isSelected
        }

    }
}
