/*
 * Fills a half-screen-tall empty-state row with a message, an optional top image, an optional
 * button and optional text styling. NoItemModel writes everything in bind, while NoItemHolder
 * registers the button callback once in initView and reads clickAction from itself whenever it
 * runs, so the action set by the latest bind is the one used. When pendingReveal is set, the first
 * bind keeps the row invisible for 500 ms before a posted runnable takes over.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.model.NoItemHolderData
import app.ui.ScreenMetrics
import app.ui.extension.DensityUtil
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import app.databinding.ActionRowBinding
import androidx.viewbinding.ViewBindings as ViewFinder

@EpoxyModelClass
abstract class NoItemModel : BindingEpoxyModel<NoItemModel.NoItemHolder>() {
    @EpoxyAttribute
    var pendingReveal: Boolean = false

    @EpoxyAttribute
    var clickAction: (() -> Unit)? = null

    @EpoxyAttribute
    var textSize: Float? = null

    @EpoxyAttribute
    var textColor: Int? = null

    @EpoxyAttribute
    var drawablePadding: Float? = null

    @EpoxyAttribute
    var banner: NoItemHolderData? = null

    override fun bind(holder: NoItemHolder) {
        holder.clickAction = clickAction
        val binding = holder.binding
        val noData = binding.label
        val root = binding.root
        // Example: a 2000-pixel screen gives a 1000-pixel row; integer division drops an odd
        // pixel.
        val halfOfScreen = DensityUtil.getScreenHeight(root.context) / 2
        root.layoutParams.height = halfOfScreen
        if (pendingReveal) {
            // Stay hidden for a moment on the first bind, then reveal
            root.visibility = View.INVISIBLE
            root.postDelayed(RootVisibilityRunnable(binding), 500L)
            // Clearing the flag on the model means later binds of the same model instance show the
            // row at once.
            pendingReveal = false
        } else {
            root.visibility = View.VISIBLE
        }

        banner?.let { data ->
            val marginTop = data.marginTop
            val height = data.changeHeight
            val buttonText = data.buttonText

            noData.text = data.title
            // An image id of 0 clears any drawable, so a recycled row does not keep the previous
            // banner's image.
            data.image.takeIf { it != 0 }?.let {
                noData.setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0)
            } ?: noData.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            binding.button.visibility = if (buttonText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.button.text = buttonText
            // Zero height and zero marginTop mean keep the layout's current value, not set it to
            // zero.
            if (height != 0) {
                binding.row.layoutParams.height = height
            }
            if (marginTop != 0) {
                val params = noData.layoutParams as ConstraintLayout.LayoutParams
                // marginTop is in dp and converted to pixels; the other three margins are reset to
                // 0.
                params.setMargins(
                    0,
                    ScreenMetrics.dpToPx(marginTop.toFloat()),
                    0,
                    0
                )
                noData.layoutParams = params
            }

        }

        // Applied after the banner so these win; textSize goes through the TextView property,
        // which takes scaled pixels, and drawablePadding is in dp.
        textSize?.let { noData.textSize = it }
        textColor?.let { noData.setTextColor(it) }
        drawablePadding?.let {
            noData.compoundDrawablePadding = ScreenMetrics.dpToPx(it)
        }
    }

    override fun unbind(holder: NoItemHolder) {
    }

    override fun createNewHolder(parent: ViewParent): NoItemHolder {
        return NoItemHolder()
    }

    class NoItemHolder : ViewBindingHolder<ActionRowBinding>(NoItemBinder) {
        var clickAction: (() -> Unit)? = null
        override fun initView() {
            binding.button.postDelayedAction(1000L) {
                clickAction?.invoke()
            }
        }

        object NoItemBinder : (View) -> ActionRowBinding {
            /**
             * Requires btn_more and tv_content children and a ConstraintLayout root, which is
             * passed twice to the binding constructor; a missing child throws a
             * NullPointerException naming the resource.
             */
            override fun invoke(p1: View): ActionRowBinding {
                var id = R.id.btn_more
                val btnMore = ViewFinder.findChildViewById(p1, id) as Button?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                val clRoot = p1 as ConstraintLayout
                id = R.id.tv_content
                val tvContent = ViewFinder.findChildViewById(p1, id) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                return ActionRowBinding(clRoot, btnMore, clRoot, tvContent)
            }
        }
    }


}
