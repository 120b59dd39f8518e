/*
 * Epoxy model that shows a selected filter category pair in one row. bind first copies parent,
 * root and listener from the model onto a DefaultFilterCategoryHolder. It then shows parent's name
 * in tvRoot and root's name in tvParent, and shows ivMore only when both are set. The holder
 * attaches its two actions once, in initView, and passes itself to them, so those actions read
 * whatever values the most recent bind copied in.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.EpoxyItemDefaultFilterSelectedCategoryBinding
import brandi.response.CategoryData
import app.ui.compose.ActionDispatcher
import app.ui.compose.SelectorViewFactory
import app.ui.extension.postDelayedAction
import app.util.ArgsUtil
import com.airbnb.epoxy.EpoxyAttribute
import kr.co.quavorix.brandi_app.app.dialog.filter.default_filter.DefaultFilterDialogController

abstract class DefaultFilterCategoryItem : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @EpoxyAttribute
    var parent: CategoryData? = null

    @EpoxyAttribute
    var root: CategoryData? = null

    @EpoxyAttribute
    var listener: DefaultFilterDialogController.UnSelectCategoryAction? = null


    /**
     * Every new view gets a fresh DefaultFilterCategoryHolder, and the ViewParent argument is not
     * used.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return DefaultFilterCategoryHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        (holder as DefaultFilterCategoryHolder).apply {
            // Inside apply, the bare names parent, root and listener resolve to the holder's
            // fields, so these copies must happen before the view logic. Below, parent is the
            // holder copy, while root is read explicitly from the model.
            this.parent = this@DefaultFilterCategoryItem.parent
            this.root = this@DefaultFilterCategoryItem.root
            this.listener = this@DefaultFilterCategoryItem.listener


            with(binding) {
                // A null parent hides tvRoot and sets its text to null. For example, with parent
                // set and root null, tvRoot is visible while ivMore and tvParent are gone.
                tvRoot.visibility = if (parent != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvRoot.text = parent?.name

                // The arrow shows only when both categories are set.
                if (!ArgsUtil.contains(null, arrayOf(parent, this@DefaultFilterCategoryItem.root))) {
                    ivMore.visibility = View.VISIBLE
                } else {
                    ivMore.visibility = View.GONE
                }
                tvParent.visibility = if (this@DefaultFilterCategoryItem.root != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvParent.text = this@DefaultFilterCategoryItem.root?.name
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        (holder as DefaultFilterCategoryHolder).apply {
        }
    }


    class DefaultFilterCategoryHolder : ViewBindingHolder<EpoxyItemDefaultFilterSelectedCategoryBinding>(DefaultFilterCategoryBinder) {

        var parent: CategoryData? = null

        var root: CategoryData? = null

        var listener: DefaultFilterDialogController.UnSelectCategoryAction? = null

        override fun initView() {
            binding.apply {
                tvRoot.postDelayedAction(1000, ActionDispatcher(2, this@DefaultFilterCategoryHolder))
                tvParent.postDelayedAction(1000, SelectorViewFactory(1, this@DefaultFilterCategoryHolder))
            }
        }

        private object DefaultFilterCategoryBinder : (View) -> EpoxyItemDefaultFilterSelectedCategoryBinding {
            override fun invoke(view: View): EpoxyItemDefaultFilterSelectedCategoryBinding = EpoxyItemDefaultFilterSelectedCategoryBinding.bind(view)
        }
    }

}
