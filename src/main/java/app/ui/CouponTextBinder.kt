/*
 * Fills three coupon text views from one Coupon: the discount, the spending condition, and a
 * status-dependent line that shows a date, usage details or a tag. Every view is only assigned
 * where a branch writes to it, so a view that no branch touches keeps its earlier text.
 */
package app.ui

import android.widget.TextView
import app.data.DatabaseRepository
import app.util.text.StringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import brandi.response.CouponModels.Coupon

object CouponTextBinder : KoinComponent {
    fun bindCoupon(
        coupon: Coupon,
        salePriceTV: TextView,
        conditionPriceTV: TextView,
        periodOrExpireTV: TextView,
    ) {
        with (coupon) {
            val unitText = orderNumber
            val expiresAt = endDate

            // 할인 가격
            sale?.let {
                // Discount text is written only when sale is present and its type is PRICE or
                // PERCENT. In any other case salePriceTV keeps whatever it showed before.
                when (it.discountType) {
                    Coupon.CouponSale.DiscountType.PRICE -> {
                        salePriceTV.text = PriceFormatter.format(it.value)
                    }

                    Coupon.CouponSale.DiscountType.PERCENT -> {
                        salePriceTV.text = String.format("", it.value) + "%"
                    }
                    else -> {}
                }
            }

            // 조건 가격
            priceConditionText?.takeIf { it.isNotEmpty() }?.let {
                // A null or empty condition falls through to the fixed no-limit text. The let
                // returns Unit, so the elvis fires only in that case.
                conditionPriceTV.text = it
            } ?: ("금액 제한없음".let {
                conditionPriceTV.text = it
            })

            // 유효 기간 또는 주문 금액 및 여부
            when (status.ordinal) {
                // The branches follow status.ordinal, so they depend on the declaration order of
                // the status enum. Reordering its constants changes which text each coupon gets.
                3 -> {
                    periodOrExpireTV.text = "" + TimeFormatter.formatDateTime(expiresAt)
                }
                5 -> {
                    periodOrExpireTV.text =  ""
                }
                2 -> {
                    // usedAt must parse as a Long; null or non-numeric input gives an empty
                    // string. The order number is then added through formatTemplate only when it
                    // is non-empty.
                    periodOrExpireTV.text = usedAt
                        ?.toLongOrNull()
                        ?.let { TimeFormatter.formatDate(it) }
                        .let {
                            it?.let {
                                StringHelper.formatTemplate("", it, "\n")
                            }.orEmpty()
                        }
                        .let {
                            if (!unitText.isNullOrEmpty()) {
                                StringHelper.formatTemplate(it, "", unitText)
                            } else it
                        }
                }
                else -> {
                    // A non-null tag wins, and the expiry date-time is shown only when there is no
                    // tag.
                    tag?.let {
                        periodOrExpireTV.text = it.text
                    } ?:
                    (StringHelper.formatTemplate(TimeFormatter.formatDateTime(expiresAt), "", "").let {
                        periodOrExpireTV.text = it
                    })
                }
            }
        }
    }

    val repository = lazy { get<DatabaseRepository>() }
}
