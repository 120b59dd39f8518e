/*
 * Binds one cancellation-complete detail card: refund account rows, product, point and coupon
 * amounts, the total, a nested coupon list and refund notice texts chosen by cancel type. The
 * builder setters store the cancel data and an ItemCache on the model. bind copies both into the
 * holder, reloads the holder's CouponAdapter and then sets every text and visibility from that
 * data. The holder's initView registers actions that toggle the coupon list through the shared
 * ItemCache and that navigate away.
 */
package app.epoxy

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.OrderCancelResponse
import brandi.response.OrderRequestCancelData
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderCancelCompleteDetailInfoBinding

abstract class OrderCancelCompleteAdapter : BindingEpoxyModel<OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder>() {

    /**
     * Holds the open state of the coupon list outside the view, so that a rebind restores it from
     * isOpen and does not reset it.
     */
    data class ItemCache(
        @JvmField var isOpen: Boolean = false
    )

    @JvmField
    var orderState: OrderCancelResponse.DataBean.CancelBean? = null

    @JvmField
    var itemCache: ItemCache? = null

    // Chained builder setters, as the cancel-complete list calls them; detail is the orderState.
    override fun id(id: CharSequence?): OrderCancelCompleteAdapter = apply { super.id(id) }

    fun detail(detail: OrderCancelResponse.DataBean.CancelBean?): OrderCancelCompleteAdapter = apply { orderState = detail }

    fun itemCache(itemCache: ItemCache?): OrderCancelCompleteAdapter = apply { this.itemCache = itemCache }

    final override fun createNewHolder(parent: ViewParent) = OrderCancelCompleteViewHolder()

    /**
     * Nothing in the card is touched when orderState is null, so recycled views keep whatever they
     * last showed.
     */
    final override fun bind(holder: OrderCancelCompleteViewHolder) {
        holder.orderState = orderState
        // The holder reads its own itemCache, both here in bind and in its registered toggle, so
        // it must be set before the views are updated.
        holder.itemCache = itemCache

        // When the coupon list is null, the adapter gets an empty list.
        holder.couponAdapter.apply {
            coupons = orderState?.coupons?.info ?: emptyList()
        }.notifyDataSetChanged()

        with(holder.binding) {

            val tvCouponDetailTitle = tvCouponDetailTitle

            orderState?.let { state ->
                val couponPrice = state.coupon_price
                val coupons = state.coupons
                val bank = state.bank
                val type = state.type
                val point = state.point
                // Refund account details are only shown for type 3 with bank info
                val hasBank = type == 3 && bank != null
                val hasPoint = point != 0
                // True when count is 0 or missing, so the coupon rows are hidden.
                val isCoupons = ((coupons?.count ?: 0) == 0)
                // This follows the coupon price, not the coupon count, so a zero price hides the
                // coupon amount row even when coupons exist.
                val hasCoupons = couponPrice != 0

                // The account texts are only written when the rows are shown, so hidden rows may
                // keep older text.
                if (hasBank) {
                    tvBank.text = bank!!.name
                    tvAccountHolder.text = bank.accounter
                    tvAccountNumber.text = bank.account_number
                }
                tvBankTitle.visibility = if (hasBank) View.VISIBLE else View.GONE
                tvBank.visibility = if (hasBank) View.VISIBLE else View.GONE
                tvAccountHolderTitle.visibility = if (hasBank) View.VISIBLE else View.GONE
                tvAccountHolder.visibility = if (hasBank) View.VISIBLE else View.GONE
                tvAccountNumberTitle.visibility = if (hasBank) View.VISIBLE else View.GONE
                tvAccountNumber.visibility = if (hasBank) View.VISIBLE else View.GONE
                view3.visibility = if (hasBank) View.VISIBLE else View.GONE

                tvProduct.text = PriceFormatter.formatPrice(state.product_price.toDouble())
                tvPointTitle.visibility = if (hasPoint) View.VISIBLE else View.GONE
                tvPoint.visibility = if (hasPoint) View.VISIBLE else View.GONE

                tvPointDetailTitle.visibility = if (hasPoint) View.VISIBLE else View.GONE
                tvPointDetail.visibility = if (hasPoint) View.VISIBLE else View.GONE
                // The minus sign is always prefixed, so a point value of 1500 reads as "-"
                // followed by the formatted 1500, even when the row is hidden.
                tvPoint.text = "-${PriceFormatter.formatPrice(point.toDouble())}"
                tvCoupon.text = "-${PriceFormatter.formatPrice(couponPrice.toDouble())}"
                tvCouponTitle.visibility = if (hasCoupons) View.VISIBLE else View.GONE
                tvCoupon.visibility = if (hasCoupons) View.VISIBLE else View.GONE
                tvTotal.text = PriceFormatter.formatPrice(state.total_count)
                tvTotalTitle.text = state.method.toString()

                // The coupon detail block stays visible when either points or a nonzero coupon
                // count exist. With point 0 and count 0 it is hidden.
                holder.binding.clCoupon.visibility = if (hasPoint || !isCoupons) View.VISIBLE else View.GONE
                holder.binding.tvPointDetail.text = PriceFormatter.formatPrice(point.toDouble())
                holder.binding.tvCouponDetail.visibility = if (!isCoupons) View.VISIBLE else View.GONE
                holder.binding.tvCouponDetailTitle.visibility = if (!isCoupons) View.VISIBLE else View.GONE
                holder.binding.rvCoupon.visibility = if (!isCoupons) View.VISIBLE else View.GONE
                // A count of 2 gives "총 2장"; a missing count gives "총 0장".
                holder.binding.tvCouponDetail.text = "총 ${coupons?.count ?: 0}장"

                val isOpen = holder.itemCache?.isOpen ?: false
                tvCouponDetailTitle.isSelected = isOpen
                // This assignment comes after the one from isCoupons, so the final list visibility
                // follows only the saved open state.
                rvCoupon.visibility = if (isOpen) View.VISIBLE else View.GONE

                // Type 7 shows a third notice line and its icon and title, and rewrites the first
                // two lines. Every other type hides them and uses the two general refund notices.
                if (type == 7) {
                    ivNotice3.visibility = View.VISIBLE
                    tvInfoNaverPayTitle.visibility = View.VISIBLE
                    tvNoticeDetail3.visibility = View.VISIBLE
                    tvNoticeDetail1.text = "간편 신용카드/체크카드 : 취소 완료 후 3~5영업일 이후 환불 (승인/매입 구분 불가)"
                    tvNoticeDetail2.text = "간편 계좌이체 : 취소 완료 즉시 환불 (단, 은행 정기점검시간등에는 환불 실패)"
                    tvNoticeDetail3.text = "포인트 : 취소 완료 즉시 환불"
                } else {
                    ivNotice3.visibility = View.GONE
                    tvInfoNaverPayTitle.visibility = View.GONE
                    tvNoticeDetail3.visibility = View.GONE
                    tvNoticeDetail1.text = "계좌환급 : 24시간 이내 처리를 원칙으로 하며, 영업일 기준 최대 3일 이상 소요될 수 있습니다."
                    tvNoticeDetail2.text = "카드취소 혹은 휴대폰 결제 : 카드사 혹은 통신사 사정에 따라 3~7일이 추가 소요될 수 있습니다."
                }
            }
        }
    }

    final override fun unbind(holder: OrderCancelCompleteViewHolder) {
    }

    class OrderCancelCompleteViewHolder : ViewBindingHolder<EpoxyItemOrderCancelCompleteDetailInfoBinding>(EpoxyItemOrderCancelCompleteDetailInfoBinding::bind) {

        @JvmField
        var orderState: OrderCancelResponse.DataBean.CancelBean? = null

        @JvmField
        var itemCache: ItemCache? = null

        /**
         * Created once per holder with an empty list, so that getItemCount can be called on the
         * lateinit coupons before the first bind.
         */
        @JvmField
        val couponAdapter = CouponAdapter().apply {
            coupons = emptyList()
        }

        override fun initView() {
            val tvCouponDetailTitle = binding.tvCouponDetailTitle
            val rvCoupon = binding.rvCoupon
            val btnBack = binding.btnBack
            val btnHome = binding.btnHome
            with(rvCoupon) {
                orderState?.coupons
                layoutManager = LinearLayoutManager(context)
                adapter = couponAdapter
            }


            // The open flag is taken from the inverse of the current selected state, and selection
            // is flipped afterwards, so the two stay in step. If itemCache is null, the flag is
            // not stored and the list stays hidden, but selection still flips.
            tvCouponDetailTitle.postDelayedAction(1000L) {
                itemCache?.isOpen = !tvCouponDetailTitle.isSelected
                rvCoupon.visibility = if (itemCache?.isOpen == true) View.VISIBLE else View.GONE
                couponAdapter.notifyDataSetChanged()

                tvCouponDetailTitle.isSelected = !tvCouponDetailTitle.isSelected
            }
            // Both actions open the bottom navigation screen with no tab chosen. Back also passes
            // FLAG_ACTIVITY_CLEAR_TOP.
            btnBack.postDelayedAction(1000L) {
                RouteMoveHelper.openBottomNavApp(
                    context = btnBack.context,
                    selectBottomNavigationId = null,
                    flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
            btnHome.postDelayedAction(1000L) {
                RouteMoveHelper.openBottomTabApp(
                    context = btnHome.context,
                    selectedBottomNavigationId = null
                )
            }
        }
    }

    class CouponAdapter :
        RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

        /**
         * Must be assigned before the adapter is attached or counted; the holder sets it at
         * creation and bind replaces it.
         */
        lateinit var coupons: List<OrderRequestCancelData.DataBean.CouponsBean.InfoBean>

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CouponViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coupon_info, parent, false)
            return CouponViewHolder(view)
        }

        override fun getItemCount(): Int {
            return coupons.size
        }

        override fun onBindViewHolder(holder: CouponAdapter.CouponViewHolder, position: Int) {
            // The position indexes coupons directly, so the list must not change without
            // notifyDataSetChanged, which bind calls after each replacement.
            holder.couponText.text = coupons[position].name
        }

        class CouponViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            @JvmField
            val couponText: TextView = view.findViewById(R.id.tv_coupon)
        }
    }
}
