package cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.collections.immutable.toImmutableList
import kr.co.quavorix.brandi_app.app.page.PageState
import app.base.list.FilterRepositoryHolder
import resource.ItemResources
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Builds the cart list rows into the given scope. Rows appear in the order they are emitted here,
 * so moving a call moves that row on screen.
 */
class CartLazyColumnContent(
    val viewModel: CartScreen,
    val uiState: CartUiState,
    val listState: FilterRepositoryHolder,
    val pageState: PageState,
    val resources: ItemResources,
) : Function1<LazyListScope, Unit> {

    override fun invoke(decorator: LazyListScope) {

        val viewModel = viewModel

        // The empty-cart flag chooses between two layouts. Banners are read in both; recommended
        // products matter only in the empty layout.
        val isEmptyCart = viewModel.cartViewModel.uiState.isEmptyCart.read(viewModel)

        if (!isEmptyCart) {

            decorator.item(null, "Spacer", CartComposableSingletons.topSpacer)

            // This header is sticky, so it stays pinned while the delivery groups below it scroll.
            decorator.stickyHeader(
                "stickyHeader",
                "stickyHeader_CartHeader",
                composableLambdaInstance(
                    -1943744082,
                    true,
                    CartHeader(listState, viewModel, uiState)
                ) as @Composable LazyItemScope.() -> Unit
            )

            val sellerList = uiState.deliveryGroups

            val bannerList = uiState.banners

            // Each delivery group emits a title row, then its sellers. Only a group whose type is
            // exactly "today" gets the timer title and a sold-out row after each product.
            sellerList.read(viewModel).forEach { deliveryInfo ->

                val isToday = deliveryInfo.type == "today"

                if (isToday) {
                    decorator.item(
                        null,
                        "TodayCartTimerTitle",
                        composableLambdaInstance(
                            -806919664,
                            true,
                            TodayCartTimerTitle(viewModel, uiState)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                } else {
                    decorator.item(
                        null,
                        "CartNormalDeliveryTitle",
                        composableLambdaInstance(
                            627052505,
                            true,
                            CartNormalDeliveryTitle(deliveryInfo)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }

                // The spacer and divider go only between sellers, never before the first. A group
                // with one seller gets none.
                deliveryInfo.sellers.forEachIndexed { index, sellerInfo ->

                    if (index != 0) {
                        decorator.item(null, "Spacer", CartComposableSingletons.sellerSpacer)
                        decorator.item(null, "Spacer", CartComposableSingletons.sellerDivider)
                    }

                    decorator.item(
                        null,
                        "CART PRODUCT SELLER TITLE",
                        composableLambdaInstance(
                            24979485,
                            true,
                            CartProductSellerTitle(sellerInfo)
                        ) as @Composable LazyItemScope.() -> Unit
                    )

                    // Between products, but never before the first, the extra top spacer is added
                    // only when the product asks for it. Both padded dividers are always added.
                    sellerInfo.products.forEachIndexed { itemIndex, productInfo ->

                        if (itemIndex != 0) {
                            if (productInfo.showTopSpacer) {
                                decorator.item(null, "Spacer", CartComposableSingletons.productSpacer)
                            }
                            decorator.item(
                                null,
                                "Spacer",
                                composableLambdaInstance(
                                    741244831,
                                    true,
                                    PaddingDivider3Dp(productInfo)
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                            decorator.item(
                                null,
                                "Spacer",
                                composableLambdaInstance(
                                    -1697673656,
                                    true,
                                    PaddingDivider1Dp(productInfo)
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                        }

                        decorator.item(
                            null,
                            "CART PRODUCT INFO",
                            composableLambdaInstance(
                                -154349478,
                                true,
                                CartProductItemContent(sellerInfo, productInfo, viewModel, resources)
                            ) as @Composable LazyItemScope.() -> Unit
                        )

                        // isToday is fixed for the whole delivery group, so either every product
                        // in the group gets this row or none does.
                        if (isToday) {
                            decorator.item(
                                null,
                                "CartTodaySoldOut",
                                composableLambdaInstance(
                                    1809473608,
                                    true,
                                    CartTodaySoldOut(productInfo, sellerInfo, viewModel)
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                        }
                    }
                }
            }

            // An empty banner list skips this whole block. Otherwise the spacer comes first, then
            // the banner, then the divider.
            if (bannerList.read(viewModel).isNotEmpty()) {

                decorator.item(null, "Spacer", CartComposableSingletons.bannerSpacer)

                val bannerContent = bannerList.read(viewModel).toImmutableList()

                if (bannerContent.isNotEmpty()) {

                    // The banner is the only row in this layout whose first argument is not null.
                    // The empty layout uses a different value for its own banner.
                    decorator.item(
                        "CartBannerKey",
                        "CartBanner",
                        composableLambdaInstance(
                            79730913,
                            true,
                            CartBanner(listState, bannerContent, viewModel)
                        ) as @Composable LazyItemScope.() -> Unit
                    )

                    decorator.item(null, "Divider", CartComposableSingletons.bannerDivider)
                }
            }

            // Extra rows from the screen go after the banners and before the bottom spacer, so the
            // bottom spacer is always the last row.
            viewModel.addExtraItems(decorator, listState.listState)

            decorator.item(
                null,
                "Spacer",
                composableLambdaInstance(
                    404539170,
                    true,
                    CartBottomSpacer(viewModel)
                ) as @Composable LazyItemScope.() -> Unit
            )

        } else {

            // In the empty state nothing is emitted until recommended products are non-empty, not
            // even the empty-cart message.
            if (uiState.recommendProducts.read(viewModel).isNotEmpty()) {

                // The same lazy list state is passed to the empty banner and to the extra rows.
                val callBack = listState.listState

                val recommendLists = uiState.recommendProducts.read(viewModel)

                val todayGiftBannerList = uiState.banners.read(viewModel)

                if (todayGiftBannerList.isNotEmpty()) {
                    decorator.item(
                        "CartEmptyBannerKey",
                        "CartBanner",
                        composableLambdaInstance(
                            1278654995,
                            true,
                            CartEmptyBanner(todayGiftBannerList, viewModel, callBack)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }

                // The empty-cart message comes after the optional banner and before the extra rows
                // and the recommendations.
                decorator.item(
                    null,
                    null,
                    composableLambdaInstance(
                        -1094122866,
                        true,
                        EmptyCartContent(pageState)
                    ) as @Composable LazyItemScope.() -> Unit
                )

                viewModel.addExtraItems(decorator, callBack)

                if (recommendLists.isNotEmpty()) {
                    decorator.item(null, "Spacer", CartComposableSingletons.recommendTopSpacer)

                    decorator.item(null, "CartRecommendTitle", CartComposableSingletons.recommendTitle)

                    decorator.item(
                        null,
                        "EmptyCartProductRecommend",
                        composableLambdaInstance(
                            -116661308,
                            true,
                            EmptyCartProductRecommend(recommendLists, viewModel)
                        ) as @Composable LazyItemScope.() -> Unit
                    )

                    decorator.item(null, "Spacer", CartComposableSingletons.recommendBottomSpacer)
                }
            }
        }
    }
}
