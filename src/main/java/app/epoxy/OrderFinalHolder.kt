/*
 * Turns an inflated order-summary item view into an EpoxyItemOrderFinalBinding for
 * OrderFinalHolder. OrderFinalBindFunction.invoke looks up each expected child by resource ID. It
 * throws a NullPointerException naming the first ID it cannot find; otherwise it passes the root,
 * the containers and the value text views to the binding constructor. One shared
 * OrderFinalBindFunction.instance is handed to the ViewBindingHolder base class as its
 * View-to-binding function, so every OrderFinalHolder uses the same lookup routine. Lookups run in
 * a fixed order, so when several views are missing only the first one in that order is reported.
 */
package app.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.ui.ViewBindingHolder
import com.brandicorp.brandi3.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderFinalBinding

/**
 * The holder declares no members of its own; its only job is to give ViewBindingHolder the method
 * reference instance::invoke, which maps a root View to this binding type.
 */
class OrderFinalHolder : ViewBindingHolder<EpoxyItemOrderFinalBinding>(OrderFinalBindFunction.instance::invoke) {

    /**
     * Extends FunctionReferenceImpl so the object carries reflective metadata (arity, owner class,
     * name and JVM signature) while also acting as a plain Function1 from View to binding; the
     * constructor only forwards these values to the superclass.
     */
    class OrderFinalBindFunction(
        arity: Int,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(
        arity,
        owner,
        name,
        signature,
        flags
    ), Function1<View, Any?> {

        /**
         * Runs every lookup in declaration order and returns a binding only when all of them
         * succeed; the parameter is the item's root view, not an ID. The return type narrows the
         * Any? result of Function1 to the concrete binding class.
         */
        override fun invoke(viewId: View): EpoxyItemOrderFinalBinding {
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // the ID is absent; the elvis branch turns that null into a NullPointerException whose
            // message carries the resource name resolved through the view's Resources.
            val clDiscountCoupon = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_discount_coupon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_discount_coupon
                        )
                    }"
                )
            val clDiscountNew = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_discount_new)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_discount_new
                        )
                    }"
                )
            val clDiscountPoint = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_discount_point)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_discount_point
                        )
                    }"
                )
            val clDiscountSeller = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_discount_seller)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_discount_seller
                        )
                    }"
                )
            // The result is discarded: cl_title must exist, but it is not stored in the binding,
            // so a layout without it still makes invoke throw even though invoke never uses it
            // afterwards.
            ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_title
                        )
                    }"
                )
            val clTotalDiscount = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_total_discount)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.cl_total_discount
                        )
                    }"
                )
            // The four divider image views iv_line to iv_line4 are likewise presence checks only;
            // dropping any of them from the layout makes invoke throw although the binding never
            // exposes them.
            ViewBindings.findChildViewById<ImageView>(viewId, R.id.iv_line)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.iv_line
                        )
                    }"
                )
            ViewBindings.findChildViewById<ImageView>(viewId, R.id.iv_line2)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.iv_line2
                        )
                    }"
                )
            ViewBindings.findChildViewById<ImageView>(viewId, R.id.iv_line3)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.iv_line3
                        )
                    }"
                )
            ViewBindings.findChildViewById<ImageView>(viewId, R.id.iv_line4)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.iv_line4
                        )
                    }"
                )
            // From here the value text views are kept, and they go to the binding in this order:
            // delivery price, free-delivery text, coupon, new and seller discounts, point price,
            // product price, total discount and total price.
            val tvDeliveryPrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvDeliveryPrice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvDeliveryPrice
                        )
                    }"
                )
            val tvDeliveryPriceFree = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvDeliveryPriceFree)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvDeliveryPriceFree
                        )
                    }"
                )
            // The title text views are presence checks only. Only the containers and the value
            // text views (tvDeliveryPrice to tvTotalPrice) are handed to the binding.
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tvDeliveryPriceTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvDeliveryPriceTitle
                        )
                    }"
                )
            val tvDiscountCoupon = ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_coupon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_coupon
                        )
                    }"
                )
            // Each discount title view is checked and dropped right next to its stored value view,
            // so the binding has values but no titles for these rows.
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_coupon_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_coupon_title
                        )
                    }"
                )
            val tvDiscountNew = ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_new)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_new
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_new_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_new_title
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_point_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_point_title
                        )
                    }"
                )
            val tvDiscountSeller = ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_seller)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_seller
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_discount_seller_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tv_discount_seller_title
                        )
                    }"
                )
            val tvPointPrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvPointPrice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvPointPrice
                        )
                    }"
                )
            val tvProductPrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvProductPrice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvProductPrice
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tvProductPriceTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvProductPriceTitle
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tvTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvTitle
                        )
                    }"
                )
            // tvTotalDiscount and tvTotalPrice are the last views stored; the title views that
            // follow each of them are checked only.
            val tvTotalDiscount = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvTotalDiscount)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvTotalDiscount
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tvTotalDiscountTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvTotalDiscountTitle
                        )
                    }"
                )
            val tvTotalPrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvTotalPrice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvTotalPrice
                        )
                    }"
                )
            ViewBindings.findChildViewById<TextView>(viewId, R.id.tvTotalPriceTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.tvTotalPriceTitle
                        )
                    }"
                )
            // viewLine2 is looked up as a plain View, so any view type with that ID passes this
            // presence check.
            ViewBindings.findChildViewById<View>(viewId, R.id.viewLine2)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        viewId.resources.getResourceName(
                            R.id.viewLine2
                        )
                    }"
                )
            // The root is cast rather than searched. If the layout's top-level view is not a
            // ConstraintLayout, this throws ClassCastException after every child check has passed.
            // Arguments are positional and must match the constructor's parameter order exactly;
            // swapping two TextViews would still compile but bind the wrong fields.
            return EpoxyItemOrderFinalBinding(
                viewId as ConstraintLayout,
                clDiscountCoupon,
                clDiscountNew,
                clDiscountPoint,
                clDiscountSeller,
                clTotalDiscount,
                tvDeliveryPrice,
                tvDeliveryPriceFree,
                tvDiscountCoupon,
                tvDiscountNew,
                tvDiscountSeller,
                tvPointPrice,
                tvProductPrice,
                tvTotalDiscount,
                tvTotalPrice)
        }

        companion object {
            /**
             * Created when the companion is first accessed and shared by all holders. Arity 1
             * matches the single View parameter, the owner, name and JVM signature describe a bind
             * method on the binding class that takes a View and returns that binding, and flags is
             * 0.
             */
            val instance = OrderFinalBindFunction(
                1,
                EpoxyItemOrderFinalBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lkr/co/quavorix/brandi_app/databinding/EpoxyItemOrderFinalBinding;",
                0)
        }
    }

}
