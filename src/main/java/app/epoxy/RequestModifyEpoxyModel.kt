package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.lambdas.FindUserByPhoneNavigator
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

/**
 * The last row of the delivery request form: tapping it submits the form (clickListener). mode is
 * the form's delivery type.
 */
abstract class RequestModifyEpoxyModel : BindingEpoxyModel<RequestModifyEpoxyModel.RequestModifyHolder>() {

    @JvmField var mode: RequestModifyFragment.DeliveryRequestType? = null
    @JvmField var clickListener: (() -> Unit)? = null

    /** Chained builder setters, as the request form calls them. */
    fun clickListener(listener: () -> Unit): RequestModifyEpoxyModel = apply { clickListener = listener }

    fun mode(mode: RequestModifyFragment.DeliveryRequestType?): RequestModifyEpoxyModel = apply { this.mode = mode }

    override fun createNewHolder(parent: ViewParent): RequestModifyHolder = RequestModifyHolder()

    override fun onBind(holder: RequestModifyHolder) {
        holder.clickListener = clickListener
    }

    override fun onUnbind(holder: RequestModifyHolder) {
        holder.clickListener = null
    }

    class RequestModifyHolder : ViewBindingHolder<ViewBinding>(RowBinder) {
        var clickListener: (() -> Unit)? = null

        override fun initView() {
            // The listener is read when the tap runs, so the latest bind wins.
            binding.root.postDelayedAction(1000L, FindUserByPhoneNavigator(1, this))
        }
    }

    private object RowBinder : (View) -> ViewBinding {
        override fun invoke(view: View): ViewBinding = ViewBinding { view }
    }
}
