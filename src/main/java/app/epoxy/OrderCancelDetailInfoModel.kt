/*
 * Builds the order-cancel summary row in an Epoxy list: the product price, the point and coupon
 * deductions, the payment method, the total, and a collapsible list of coupon names. `bind` copies
 * the model's `detail` and `itemCache` onto the holder. It then refills that holder's own
 * `CouponAdapter` and sets each view's text and visibility from the point, the coupon price, the
 * coupon count, the expanded flag and the cancel type. The holder's `initView` attaches the
 * adapter to the recycler view. `ItemCache` carries the expanded flag between binds.
 */
package app.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import brandi.response.OrderRequestCancelData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderCancelDetailInfoBinding

@EpoxyModelClass
abstract class OrderCancelDetailInfoModel : BindingEpoxyModel<OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder>() {

    /**
     * The holder owns one adapter per inflated view, so rows that are recycled reuse it and `bind`
     * only swaps its data.
     */
    class OrderCancelDetailInfoHolder : ViewBindingHolder<EpoxyItemOrderCancelDetailInfoBinding>(EpoxyItemOrderCancelDetailInfoBinding::bind) {

        override fun initView() {
            with(binding) {
                tvCouponDetailTitle.postDelayedAction(1000, CouponExpandAction(this@OrderCancelDetailInfoHolder, binding))

                val coupons = this@OrderCancelDetailInfoHolder.detail?.coupons
                rvCoupon.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = couponAdapter
                }
            }
        }

        var itemCache: ItemCache? = null

        var detail: OrderRequestCancelData.DataBean.CancelBean? = null
        /**
         * The list starts out empty, so `getItemCount` can run before the first `bind` without
         * touching the uninitialized `lateinit` field.
         */
        val couponAdapter: CouponAdapter = CouponAdapter().apply { coupons = emptyList() }
    }

    @EpoxyAttribute
    @JvmField
    var detail: OrderRequestCancelData.DataBean.CancelBean? = null

    @EpoxyAttribute
    @JvmField
    var itemCache: ItemCache? = null

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): OrderCancelDetailInfoModel = apply { super.id(id) }

    fun detail(detail: OrderRequestCancelData.DataBean.CancelBean?): OrderCancelDetailInfoModel = apply { this.detail = detail }

    fun itemCache(itemCache: ItemCache?): OrderCancelDetailInfoModel = apply { this.itemCache = itemCache }

    /**
     * The detail and cache are copied onto the holder so that code which only has the holder, such
     * as the action posted in `initView`, can read the current row's data.
     */
    override fun bind(holder: OrderCancelDetailInfoHolder) = with(holder) {
        holder.itemCache = this@OrderCancelDetailInfoModel.itemCache
        detail = this@OrderCancelDetailInfoModel.detail

        val coupons = this@OrderCancelDetailInfoModel.detail?.coupons?.info

        // A null or empty coupon list clears the adapter's previous coupons.
        couponAdapter.coupons = coupons.orEmpty()
        // The whole list is redrawn, because the new list may differ in length and content from
        // the old one.
        couponAdapter.notifyDataSetChanged()

        with(binding) {
            // With no detail, every view below keeps whatever the previous bind left, and only the
            // coupon adapter has been reset.
            val detail = this@OrderCancelDetailInfoModel.detail ?: return@with
            val type = detail.type
            val couponPrice = detail.couponPrice
            val coupon = detail.coupons ?: OrderRequestCancelData.DataBean.CouponsBean()
            val point = detail.point

            tvProduct.text = PriceFormatter.format(detail.productPrice.toDouble())
            // A zero amount hides that deduction line. For example, point 0 and couponPrice 2000
            // show only the coupon row, as "-" followed by the formatted 2000.
            var isShowPoint = point != 0
            var isShowCoupon = couponPrice != 0
            // This is true only when the coupon count is 0 and there are no points. Missing
            // coupons count as none.
            val isNotShow = coupon?.count == 0 && !isShowPoint
            tvPointTitle.visibility = if (isShowPoint) View.VISIBLE else View.GONE
            tvPoint.visibility = if (isShowPoint) View.VISIBLE else View.GONE
            tvCouponTitle.visibility = if (isShowCoupon) View.VISIBLE else View.GONE
            tvCoupon.visibility = if (isShowCoupon) View.VISIBLE else View.GONE
            tvPoint.text = "-".plus(PriceFormatter.format(point.toDouble()))
            tvCoupon.text = "-".plus(PriceFormatter.format(couponPrice.toDouble()))
            tvTotalTitle.text = detail.method.toString()
            tvTotal.text = PriceFormatter.format(detail.totalPrice.toDouble())

            // The whole coupon block disappears only when there are neither coupons nor points.
            clCoupon.visibility = if (isNotShow) View.GONE else View.VISIBLE

            tvPointDetailTitle.visibility = if (point == 0) View.GONE else View.VISIBLE
            tvPointDetail.visibility = if (point == 0) View.GONE else View.VISIBLE
            // Missing coupons count as none, so these are hidden too.
            tvCouponDetailTitle.visibility = if (coupon?.count == 0) View.GONE else View.VISIBLE
            tvCouponDetail.visibility = if (coupon?.count == 0)  View.GONE else View.VISIBLE
            rvCoupon.visibility = if (coupon?.count == 0)  View.GONE else View.VISIBLE

            tvPointDetail.text = PriceFormatter.format(point.toDouble())
            tvCouponDetail.text = "총 ${coupon?.count}장"

            // A missing cache counts as collapsed.
            val isOpen = itemCache?.isOpen ?: false
            tvCouponDetailTitle.isSelected = isOpen
            // This runs after the count-based assignment above, so the expanded flag alone decides
            // the list's final visibility.
            rvCoupon.visibility = if (isOpen) View.VISIBLE else View.GONE
            // Type 5 hides the whole notice block. Every other type shows it, always without
            // notice 1.
            when(type) {
                5 -> {
                    clInfo.visibility = View.GONE
                }
                else -> {
                    clInfo.visibility = View.VISIBLE
                    ivNotice1.visibility = View.GONE
                    tvNoticeDetail1.visibility =  View.GONE

                    // The third notice is only shown for type 3
                    ivNotice3.visibility = if (type == 3) View.VISIBLE else View.GONE
                    tvNoticeDetail3.visibility = if (type == 3) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The holder keeps its adapter and cached references after unbind, and the next bind
     * overwrites them.
     */
    override fun unbind(holder: OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder) {}

    override fun createNewHolder(parent: ViewParent): OrderCancelDetailInfoHolder {
        return OrderCancelDetailInfoHolder()
    }

    class CouponAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Any read before assignment throws; the holder assigns an empty list when it is
         * constructed.
         */
        lateinit var coupons: List<OrderRequestCancelData.DataBean.CouponsBean.InfoBean>

        class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val couponText: TextView = view.findViewById(R.id.tv_coupon)
        }

        override fun getItemCount(): Int {
            return coupons.size
        }

        /**
         * The cast holds because `onCreateViewHolder` only ever creates `CouponViewHolder`.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CouponViewHolder).apply {
                couponText.text = coupons[position].name
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = CouponViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_info, parent, false)
            )
            return holder
        }
    }

    /**
     * The flag is mutable and shared by reference between the caller, the model and the holder, so
     * a change survives rebinds while the same instance is passed in. As a data class, its
     * equality compares only `isOpen`.
     */
    data class ItemCache(
        var isOpen: Boolean = false
    )
}
