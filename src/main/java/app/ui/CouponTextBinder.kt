package app.ui

import android.widget.TextView
import app.animation.StringFormatter
import app.data.DatabaseRepository
import formatting.FormatHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import brandi.response.CouponModels.Coupon
import strings.StringHelper

object CouponTextBinder : KoinComponent {
    fun bindCoupon(
        coupon: Coupon,
        salePriceTV: TextView,
        conditionPriceTV: TextView,
        periodOrExpireTV: TextView,
    ) {
        with (coupon) {
            val unitText = unitText
            val expiresAt = expiresAt

            // 할인 가격
            sale?.let {
                when (it.discountType) {
                    Coupon.CouponSale.DiscountType.PRICE -> {
                        salePriceTV.text = PriceFormatter.format(it.discountValue)
                    }

                    Coupon.CouponSale.DiscountType.PERCENT -> {
                        salePriceTV.text = String.format("", it.discountValue) + "%"
                    }
                    else -> {}
                }
            }

            // 조건 가격
            amountLimit?.takeIf { it.isNotEmpty() }?.let {
                conditionPriceTV.text = it
            } ?: ("금액 제한없음".let {
                conditionPriceTV.text = it
            })

            // 유효 기간 또는 주문 금액 및 여부
            when (status.ordinal) {
                3 -> {
                    periodOrExpireTV.text = "" + TimeFormatter.formatDateTime(expiresAt)
                }
                5 -> {
                    periodOrExpireTV.text =  ""
                }
                2 -> {
                    periodOrExpireTV.text = minPriceText
                        ?.toLongOrNull()
                        ?.let { TimeFormatter.formatDate(it) }
                        .let {
                            it?.let {
                                FormatHelper.wrap("", it, "\n")
                            }.orEmpty()
                        }
                        .let {
                            if (!unitText.isNullOrEmpty()) {
                                StringHelper.concat(it, "", unitText)
                            } else it
                        }
                }
                else -> {
                    prepareTagData()?.let {
                        periodOrExpireTV.text = it.text
                    } ?:
                    (StringFormatter.append(TimeFormatter.formatDateTime(expiresAt), "").let {
                        periodOrExpireTV.text = it
                    })
                }
            }
        }
    }

    private val repo by lazy { get<DatabaseRepository>() }
}
