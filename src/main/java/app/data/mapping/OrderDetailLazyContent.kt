/*
 * Builds the lazy list for the order detail screen from the saved order data. invoke resolves the
 * detail bean through the view model. When the bean exists, it emits items from top to bottom: an
 * orderer header with a section break, a product title with one row per order line, then a
 * divider, the payment title, the payment summary and a bottom gap.
 */
package app.data.mapping

import androidx.compose.foundation.lazy.LazyListScope
import brandi.response.CouponShopOrderData

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance be passed wherever a
 * LazyListScope.() -> Unit content block is expected.
 */
class OrderDetailLazyContent(
    val viewModel: PaymentViewModel,
    val state: OrderDetailState
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        // When resolveValue yields null, nothing is emitted and the list stays empty. Otherwise
        // the trailing divider, payment title, summary and gap are always added, even if orderer
        // and orderDetails are both null.
        state.couponShopOrdersDetailData.resolveValue(viewModel)?.let { testDetailBean ->
            val ordererBean: CouponShopOrderData.OrdererBean? = testDetailBean.orderer
            if (ordererBean != null) {
                it.item(
                    key = "orderer",
                    contentType = "orderer item"
                ) {
                    OrderInfoItemContent(
                        orderDetails = testDetailBean,
                        paymentInfo = ordererBean,

                    ).run {
                        Content()
                    }
                }
                it.item(
                    contentType = "divider"
                ) {
                    OrderDetailLambdas.spacerItem
                        .run {
                            // this@item is the LazyItemScope of the enclosing item block, handed
                            // to the stored lambda as its receiver.
                            invoke(this@item)
                        }
                }
            }

            testDetailBean.orderDetails?.let { orderDetails ->

                // 구매상품 타이틀
                it.item(
                    key = "prod title",
                    contentType = "title item",
                ) {
                    OrderDetailLambdas.productTitleItem
                        .run {
                            invoke(this@item)
                        }
                }


                // Keys are built from the position, so three lines get "orderDetailsBean 0" to
                // "orderDetailsBean 2". These are unique among themselves and distinct from the
                // fixed keys. An empty list still yields the product title, with no rows under it.
                orderDetails.forEachIndexed { index, orderDetailsBean ->
                    it.item(
                        key = "orderDetailsBean $index",
                        contentType = "orderDetailsBean item"
                    ) {
                        OrderItemContent(
                            index = index,
                            items = orderDetails,
                            item = orderDetailsBean,
                        ).invoke(this)
                    }
                }
            }


            // 구분선 아이템
            it.item(
                contentType = "divider"
            ) {
                OrderDetailLambdas.dividerItem
                    .run {
                        invoke(this@item)
                    }
            }

            // 결제 타이틀
            it.item(
                key = "payment title",
                contentType = "title item",
            ) {
                OrderDetailLambdas.paymentTitleItem
                    .run {
                        invoke(this@item)
                    }
            }


            it.item(
                key = "payment info",
                contentType = "payment info type",
            ) {
                OrderSummaryContent(
                    summary = testDetailBean,
                ).invoke(this)
            }

            // 하단 여백
            it.item(
                contentType = null
            ) {
                OrderDetailLambdas.bottomSpacerItem
                    .run {
                        invoke(this@item)
                    }
            }
        }
    }

}
