/*
 * Fills the cart screen's lazy column, emitting items in a fixed order that depends on whether the
 * cart is empty. A non-empty cart gets a top spacer and a sticky header. Each delivery group then
 * gets a title, each seller a title and each product a row, followed by banners, the screen's
 * extra items and a bottom spacer. An empty cart gets a banner, the empty-cart content, extra
 * items and a recommendation block, but only when recommendations exist. Every list is read
 * through read with the screen passed in.
 */
package cart

import kotlinx.collections.immutable.toImmutableList
import kr.co.quavorix.brandi_app.app.page.PageState
import lazycolumn.CoreLazyColumnScope
import lazycolumn.CoreLazyColumnState
import resource.ItemResources

class CartLazyColumnContent(
    val viewModel: CartScreen,
    val uiState: CartUiState,
    val listState: CoreLazyColumnState,
    val pageState: PageState,
    val resources: ItemResources,
) : Function1<CoreLazyColumnScope, Unit> {

    override fun invoke(decorator: CoreLazyColumnScope) {

        val viewModel = viewModel

        // Emptiness comes from the cart view model's own ui state. The group, banner and
        // recommendation lists come from the uiState argument instead.
        val isEmptyCart = viewModel.cartViewModel.uiState.isEmptyCart.read(viewModel)

        if (!isEmptyCart) {

            // Most items pass null as the first argument. Only the two banner items put a fixed
            // string there.
            decorator.item(null, "Spacer", CartComposableSingletons.topSpacer)

            decorator.stickyHeader(
                "stickyHeader",
                "stickyHeader_CartHeader",
                c1.a_2(
                    true,
                    -1943744082,
                    CartHeader(listState, viewModel, uiState)
                )
            )

            val sellerList = uiState.deliveryGroups

            val bannerList = uiState.banners

            sellerList.read(viewModel).forEach { deliveryInfo ->

                val isToday = deliveryInfo.type == "today"

                // Only a group whose type is exactly "today" gets the timer title and a sold-out
                // item after each product. Any other value, including "Today", gets the normal
                // delivery title.
                if (isToday) {
                    decorator.item(
                        null,
                        "TodayCartTimerTitle",
                        c1.a_2(
                            true,
                            -806919664,
                            TodayCartTimerTitle(viewModel, uiState)
                        )
                    )
                } else {
                    decorator.item(
                        null,
                        "CartNormalDeliveryTitle",
                        c1.a_2(
                            true,
                            627052505,
                            CartNormalDeliveryTitle(deliveryInfo)
                        )
                    )
                }

                deliveryInfo.sellers.forEachIndexed { index, sellerInfo ->

                    if (index != 0) {
                        // Separators go only between sellers. With three sellers, indices 1 and 2
                        // each add a spacer and a divider, giving two pairs, with none before the
                        // first seller.
                        decorator.item(null, "Spacer", CartComposableSingletons.sellerSpacer)
                        decorator.item(null, "Spacer", CartComposableSingletons.sellerDivider)
                    }

                    decorator.item(
                        null,
                        "CART PRODUCT SELLER TITLE",
                        c1.a_2(
                            true,
                            24979485,
                            CartProductSellerTitle(sellerInfo)
                        )
                    )

                    sellerInfo.products.forEachIndexed { itemIndex, productInfo ->

                        if (itemIndex != 0) {
                            // For every product after the first in a seller, the extra spacer
                            // depends on showTopSpacer, but both dividers are always added.
                            if (productInfo.showTopSpacer) {
                                decorator.item(null, "Spacer", CartComposableSingletons.productSpacer)
                            }
                            decorator.item(
                                null,
                                "Spacer",
                                c1.a_2(
                                    true,
                                    741244831,
                                    PaddingDivider3Dp(productInfo)
                                )
                            )
                            decorator.item(
                                null,
                                "Spacer",
                                c1.a_2(
                                    true,
                                    -1697673656,
                                    PaddingDivider1Dp(productInfo)
                                )
                            )
                        }

                        decorator.item(
                            null,
                            "CART PRODUCT INFO",
                            c1.a_2(
                                true,
                                -154349478,
                                CartProductItemContent(sellerInfo, productInfo, viewModel, resources)
                            )
                        )

                        // isToday is fixed per delivery group, so every product in a today group
                        // gets its own sold-out item right after its row.
                        if (isToday) {
                            decorator.item(
                                null,
                                "CartTodaySoldOut",
                                c1.a_2(
                                    true,
                                    1809473608,
                                    CartTodaySoldOut(productInfo, sellerInfo, viewModel)
                                )
                            )
                        }
                    }
                }
            }

            // Banners are read once to test emptiness and again to make an immutable copy. The
            // copy is tested before the banner and its divider are emitted.
            if (bannerList.read(viewModel).isNotEmpty()) {

                decorator.item(null, "Spacer", CartComposableSingletons.bannerSpacer)

                val bannerContent = bannerList.read(viewModel).toImmutableList()

                if (bannerContent.isNotEmpty()) {

                    // The banner item passes a fixed key, unlike the spacers and rows around it.
                    decorator.item(
                        "CartBannerKey",
                        "CartBanner",
                        c1.a_2(
                            true,
                            79730913,
                            CartBanner(listState, bannerContent, viewModel)
                        )
                    )

                    decorator.item(null, "Divider", CartComposableSingletons.bannerDivider)
                }
            }

            // The screen appends its own items after the banners and before the bottom spacer, and
            // receives the underlying lazy list state.
            viewModel.addExtraItems(decorator, listState.lazyListState)

            decorator.item(
                null,
                "Spacer",
                c1.a_2(
                    true,
                    404539170,
                    CartBottomSpacer(viewModel)
                )
            )

        } else {

            // When the cart is empty and there are no recommendations, nothing is emitted at all,
            // including the empty-cart content.
            if (uiState.recommendProducts.read(viewModel).isNotEmpty()) {

                val callBack = listState.lazyListState

                val recommendLists = uiState.recommendProducts.read(viewModel)

                val todayGiftBannerList = uiState.banners.read(viewModel)

                // In an empty cart the banner goes above the empty-cart content and is skipped
                // when the banner list is empty.
                if (todayGiftBannerList.isNotEmpty()) {
                    decorator.item(
                        "CartEmptyBannerKey",
                        "CartBanner",
                        c1.a_2(
                            true,
                            1278654995,
                            CartEmptyBanner(todayGiftBannerList, viewModel, callBack)
                        )
                    )
                }

                // Both the first and second arguments are null for the empty-cart content.
                decorator.item(
                    null,
                    null,
                    c1.a_2(
                        true,
                        -1094122866,
                        EmptyCartContent(pageState)
                    )
                )

                // In an empty cart the extra items sit between the empty-cart content and the
                // recommendation block.
                viewModel.addExtraItems(decorator, callBack)

                if (recommendLists.isNotEmpty()) {
                    // The recommendation block is always a top spacer, a title, the product list
                    // and a bottom spacer, in that order.
                    decorator.item(null, "Spacer", CartComposableSingletons.recommendTopSpacer)

                    decorator.item(null, "CartRecommendTitle", CartComposableSingletons.recommendTitle)

                    decorator.item(
                        null,
                        "EmptyCartProductRecommend",
                        c1.a_2(
                            true,
                            -116661308,
                            EmptyCartProductRecommend(recommendLists, viewModel)
                        )
                    )

                    decorator.item(null, "Spacer", CartComposableSingletons.recommendBottomSpacer)
                }
            }
        }
    }
}
