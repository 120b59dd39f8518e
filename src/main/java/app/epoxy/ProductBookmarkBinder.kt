/*
 * Builds a ProductBookmarkCountBinding from an inflated product card. It looks up each required
 * child by id and fails fast with a NullPointerException naming the first one missing. The lookups
 * run in a fixed order, so the reported id is the first absent view in that order. ll_price is
 * checked but not kept. The root must be a ConstraintLayout and is passed twice to the binding
 * constructor.
 */
package app.epoxy

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ProductBookmarkCountBinding
import com.airbnb.lottie.LottieAnimationView
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView

object ProductBookmarkBinder : (View) -> ProductBookmarkCountBinding {
    override fun invoke(rootView: View): ProductBookmarkCountBinding {
        // Throws for the first required child view that is missing.
        fun missing(id: Int): Nothing {
            // getResourceName turns the id into its full resource name for the message; it throws
            // its own exception if the id is not a known resource.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // cl_content is looked up first, so it is the id reported when the layout lacks it along
        // with others.
        val cl_content = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_content)
            ?: missing(R.id.cl_content)
        // The cast runs only after cl_content is found, so a root of another type fails with
        // ClassCastException rather than the missing-view message.
        val root = rootView as ConstraintLayout
        val ibtn_heart = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.ibtn_heart)
            ?: missing(R.id.ibtn_heart)
        val iv_ad = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_ad)
            ?: missing(R.id.iv_ad)
        val iv_product = ViewBindings.findChildViewById<SimpleDraweeView>(rootView, R.id.iv_product)
            ?: missing(R.id.iv_product)
        val iv_today_delivery = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_today_delivery)
            ?: missing(R.id.iv_today_delivery)
        val ll_original_price = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_original_price)
            ?: missing(R.id.ll_original_price)
        // Only required to be present; the binding keeps no reference to it.
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_price)
            ?: missing(R.id.ll_price)
        val lottie_heart = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottie_heart)
            ?: missing(R.id.lottie_heart)
        val tv_count = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_count)
            ?: missing(R.id.tv_count)
        val tv_index = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_index)
            ?: missing(R.id.tv_index)
        val tv_product_name = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_product_name)
            ?: missing(R.id.tv_product_name)
        val tv_product_price = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_product_price)
            ?: missing(R.id.tv_product_price)
        val tv_product_sale_price = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_product_sale_price)
            ?: missing(R.id.tv_product_sale_price)
        val tv_sale_percent = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_sale_percent)
            ?: missing(R.id.tv_sale_percent)
        val tv_seller_name = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_seller_name)
            ?: missing(R.id.tv_seller_name)
        val tv_sold_out = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_sold_out)
            ?: missing(R.id.tv_sold_out)
        val tv_won = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_won)
            ?: missing(R.id.tv_won)
        // root fills the first and third positions. The order must match the constructor, since
        // many arguments share the TextView type and a swap would still compile.
        return ProductBookmarkCountBinding(root, cl_content, root, ibtn_heart, iv_ad, iv_product, iv_today_delivery, ll_original_price, lottie_heart, tv_count, tv_index, tv_product_name, tv_product_price, tv_product_sale_price, tv_sale_percent, tv_seller_name, tv_sold_out, tv_won)
    }
}
