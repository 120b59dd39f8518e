package app.epoxy

import android.view.ViewParent
import androidx.core.view.isVisible
import app.ui.PriceFormatter
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.CheckOutCompleteData
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteExpandValueBinding

/**
 * Model of the opened price or point section of the order-complete list. The generated
 * PaymentCompleteExpandValueEpoxyItem compares checkOutCompleteData, isGuest, valueType and
 * description.
 */
abstract class PaymentCompleteExpandValueEpoxyItemBase : BindingEpoxyModel<PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder>() {

    /**
     * How the section reads: NORMAL for a paid order, BANK for a bank deposit still to be made,
     * POINT for the point benefits.
     */
    enum class PaymentCompleteValueHolder {
        NORMAL,
        BANK,
        POINT
    }

    @JvmField
    var checkOutCompleteData: CheckOutCompleteData.DataEntity? = null

    @JvmField
    var isGuest: Boolean = false

    @JvmField
    var valueType: PaymentCompleteValueHolder? = null

    @JvmField
    var description: String? = null

    override fun createNewHolder(parent: ViewParent): ExpandHolder = ExpandHolder()

    /**
     * The price section lists the order's number, sums and payment method (with the account to pay
     * into for a bank deposit); the point section the points the order can still earn. Rows
     * without a text are hidden, and a guest sees no point row.
     */
    override fun onBind(holder: ExpandHolder) {
        val data = checkOutCompleteData ?: return
        with(holder.binding) {
            val rows = if (valueType == PaymentCompleteValueHolder.POINT) listOf(
                "구매확정 적립" to data.pointBenefits?.saving_point,
                "텍스트 리뷰 작성" to data.pointBenefits?.text_review_point,
                "포토 리뷰 작성" to data.pointBenefits?.photo_review_point,
            ).map { (title, point) -> title to point?.let { PriceFormatter.format(it) + "P" } } else listOf(
                "주문번호" to data.orderCd,
                "상품금액" to PriceFormatter.formatPrice(data.total_product_price),
                "배송비" to PriceFormatter.formatPrice(data.total_delivery_price),
                "쿠폰할인" to "-" + PriceFormatter.formatPrice(data.discount_coupon_price),
                "포인트사용" to if (isGuest) null else "-" + PriceFormatter.formatPrice(data.discount_point),
                "결제수단" to data.settlement?.name,
            )
            val titles = listOf(tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6)
            val values = listOf(tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6)
            listOf(rl1, rl2, ll3, rl4, rl5, cl6).forEachIndexed { index, row ->
                val (title, value) = rows.getOrNull(index) ?: (null to null)
                row.isVisible = value != null
                titles[index].text = title
                values[index].text = value
            }
            viewLine2.isVisible = rows.size > 3
            viewLine3.isVisible = rows.size > 3
            val settlement = data.settlement
            llVirtualBank.isVisible = valueType == PaymentCompleteValueHolder.BANK && settlement != null
            tvOrderBankTitle.text = "${settlement?.bank_name.orEmpty()} ${settlement?.bankAccountNumber.orEmpty()} (${settlement?.bank_accounter.orEmpty()})"
            tvOrderBankDescription.text = description
        }
    }

    class ExpandHolder : ViewBindingHolder<EpoxyItemPaymentCompleteExpandValueBinding>(PaymentCompleteExpandBinder.binder)
}
