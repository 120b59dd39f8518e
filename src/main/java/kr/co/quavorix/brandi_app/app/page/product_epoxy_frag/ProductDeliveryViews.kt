package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MainScreenBinding
import com.brandicorp.brandi3.R

/*
 * The product page's delivery row under the names its today/normal delivery binders read
 * (fragment_product_pager ids in the comments; views the binding holds are its fields, the rest
 * are looked up in the layout by id).
 */

/** iv_delivery_logo: the today-delivery or the parcel icon */
val MainScreenBinding.deliveryIcon: ImageView get() = iconTwo

/** tv_normal_delivery */
val MainScreenBinding.normalDeliveryLayout: TextView get() = labelThirteen

/** ll_haru_delivery_desc: the today-delivery notice */
val MainScreenBinding.todayDeliveryNotice: LinearLayout get() = linearFour

val MainScreenBinding.deliveryInfoLayout: ConstraintLayout get() = root.findViewById(R.id.clDeliveryInfo)
val MainScreenBinding.shippingFeeView: TextView get() = root.findViewById(R.id.tvShippingFee)
val MainScreenBinding.shippingFeeDivider: View get() = root.findViewById(R.id.viewLineShippingFee)
val MainScreenBinding.shippingDateView: TextView get() = root.findViewById(R.id.tvShippingDate)
val MainScreenBinding.shippingDateDivider: View get() = root.findViewById(R.id.viewLineShippingDate)
val MainScreenBinding.shippingNoticeView: TextView get() = root.findViewById(R.id.tvShippingNotice)
val MainScreenBinding.fastDeliveryBadge: ImageView get() = root.findViewById(R.id.ivFastDeliveryBadge)
val MainScreenBinding.fastDeliveryLayout: ConstraintLayout get() = root.findViewById(R.id.clFastDelivery)
val MainScreenBinding.todayDeliveryInfoLayout: ConstraintLayout get() = root.findViewById(R.id.clTodayDeliveryInfo)
val MainScreenBinding.todayDeliveryTimeLayout: LinearLayout get() = root.findViewById(R.id.llTodayDeliveryTime)
val MainScreenBinding.todayDeliveryEmptyView: TextView get() = root.findViewById(R.id.tvTodayDeliveryEmpty)
val MainScreenBinding.todayDeliveryClosedView: TextView get() = root.findViewById(R.id.tvTodayDeliveryClosed)
val MainScreenBinding.fastArrivalLayout: LinearLayout get() = root.findViewById(R.id.llFastArrival)
val MainScreenBinding.fastArrivalIcon: ImageView get() = root.findViewById(R.id.ivFastArrival)
val MainScreenBinding.arrivalText: TextView get() = root.findViewById(R.id.tvArrival)
val MainScreenBinding.todayArrivalText: TextView get() = root.findViewById(R.id.tvTodayArrival)
