/*
 * Epoxy model for a sponsored section title that is shown or hidden by one flag. On bind it sets
 * visibility and removes any compound drawables. When each holder initialises its view, it
 * schedules an EmptyAction for that holder one second later.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.home.mileage.EmptyAction
import app.dialog.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemSponsoredTitleBinding

@EpoxyModelClass
abstract class SponsoredTitleModel : BindingEpoxyModel<SponsoredTitleModel.SponsoredTitleHolder>() {

    @EpoxyAttribute
    @JvmField var visible: Boolean = false

    override fun unbind(holder: SponsoredTitleHolder) = Unit

    override fun bind(holder: SponsoredTitleHolder) {
        with(holder.binding.tvTitle) {
            // GONE, not INVISIBLE, so a hidden title takes no space in the list.
            visibility = if (visible) View.VISIBLE else View.GONE
            // Zero for every side clears all four drawables, so a recycled view never keeps an
            // icon.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun createNewHolder(parent: ViewParent): SponsoredTitleHolder = SponsoredTitleHolder()

    class SponsoredTitleHolder : ViewBindingHolder<EpoxyItemSponsoredTitleBinding>(EpoxyItemSponsoredTitleBinding::bind) {
        // Posts EmptyAction, built with this holder, through postDelayedAction on the root view
        // after 1000 ms.
        override fun initView() {
            with(binding.root) {
                postDelayedAction(
                    delayMillis = 1000L,
                    action = EmptyAction(this@SponsoredTitleHolder)
                )
            }
        }
    }

}
