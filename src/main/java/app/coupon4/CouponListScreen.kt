/*
 * Composes one coupon tab inside a parent pager. It sets the view model's tab type, starts loading
 * when the list is null, and draws the coupons with a header and trailing spacer, or a
 * tab-specific empty message. MviEffect collects the view model's effects and passes the two tab
 * counts to the parent pager's view model and, when present, the main page. Item clicks become
 * banner-link tracking events or navigation to the products a coupon applies to. The parent pager
 * view model also acts as the pager controller, and the constructor position is the page index.
 */
package app.coupon4

import couponlist.CouponType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.category3.CouponComponents
import app.compose.mypage.CouponListItem
import app.navigation.NavigationEvent2
import app.navigation.BannerEvent
import app.model.NoItemHolderData
import analytics.payback.NavItem
import app.theme.AppColors
import app.theme.AppTypography
import tracking.BreadcrumbSource
import analytics.payback.PaybackComponent
import app.ui.compose3.PretendardText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeFragment
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment
import brandi.response.CouponModels
import org.koin.core.component.inject

internal class CouponListScreen(
    private val tracker: PaybackComponent,
    private val parentPagerViewModel: CouponPagerComposeViewModel,
    private val navigator: MainViewModel?,
    fragment: CouponPagerComposeFragment,
    private val couponType: CouponType,
    private val position: Int,
) : BaseComposeScreen(), PagerHost {
    /**
     * The view model injected below serves as this screen's navigator.
     */
    override fun getNavigator() = viewModel

    val viewModel: CouponListComposeViewModel by inject()

    @Composable
    override fun composeContent() {
        val pagerState = viewModel.pagerState

        MviEffect()

        // This is assigned on every composition, before the effect below can call initialize, so
        // the first query carries this tab's type.
        viewModel.availability = couponType
        // The tab asks for its first page once it shows, after its type is set, and again whenever its
        // list is cleared (a coupon registered); a loaded list is kept.
        LaunchedEffect(pagerState.couponList(this) == null) { if (pagerState.couponList.resolveValue(viewModel) == null) viewModel.initialize() }

        val couponList = pagerState.couponList(this)

        CouponList(couponList)
    }

    @Composable
    fun CouponList(results: List<CouponModels.Coupon>?) {
        // Inside the lazy column's content lambda, this refers to the list scope, so the screen is
        // captured to reference its click handlers.
        val screen = this@CouponListScreen
        CoreLazyColumn(
            content = {
                if (!results.isNullOrEmpty()) {
                    // A header appears only when there are coupons: the expired tab gets a text
                    // item and the available tab a divider.
                    if (couponType == CouponType.EXPIRATION) {
                        item(content = { CouponComponents.CouponTextItem() })
                    } else {
                        item(content = { CouponComponents.DividerItem() })
                    }
                }

                results?.forEach { coupon ->
                    item {
                        CouponListItem(
                            coupon = coupon,
                            isSelectMode = false,
                            isExpired = coupon.isExpired,
                            onClick = screen::sendGoToBannerLinkEvent,
                            onClickDetail = screen::goToCouponAvailableProductEvent,
                            onClickDownload = remember { {} },
                            isMyCoupon = true,
                        )
                    }
                }

                if (!results.isNullOrEmpty()) {
                    // The trailing spacer is added only after a non-empty list, matching the
                    // header rule.
                    item(content = { CouponComponents.SpacerItem() })
                }
            },
            noItemData = NoItemHolderData(
                title = if (couponType == CouponType.AVAILABLE) {
                    "보유한 쿠폰이 없어요."
                } else {
                    "사용 완료 또는 만료된 쿠폰이 없어요."
                }
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = true,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .padding(horizontal = 16.dp),
        )
    }

    @Composable
    fun MviEffect() {
        val effectFlow = viewModel.couponFlow
        // Keyed on the flow, so collection starts once and runs while the screen stays composed.
        LaunchedEffect(effectFlow) {
            effectFlow.onEach { effect ->
                when (effect) {
                    is CouponEffect.ParentTabCountEffect -> {
                        // The main page gets the available count only when a navigator exists. The
                        // parent pager always receives both counts.
                        navigator?.sendEvent(
                            PageEvent.CountEvent.CouponCount(
                                couponCount = effect.availableCouponCount
                            )
                        )

                        // Both counts go to the parent pager, which updates its tab titles.
                        parentPagerViewModel.sendEvent(
                            CouponPagerComposeEvent.CouponCountEvent(
                                availableCouponCount = effect.availableCouponCount,
                                expireCouponCount = effect.expireCouponCount,
                            )
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * A coupon click opens its link by way of a tracked banner event carrying the link and title.
     */
    private fun sendGoToBannerLinkEvent(link: String, title: String?) {
        BannerEvent.GoToBannerLinkEvent(link, title).track()
    }

    /**
     * Opens the list of products the coupon can be used on, passing the coupon id and optional
     * product type.
     */
    private fun goToCouponAvailableProductEvent(couponId: String, type: CouponAvailableProductFragment.ProductType?) {
        NavigationEvent2.GoToCouponAvailableProductEvent(couponId, type).navigate()
    }

    /**
     * The empty state shows only the title, centred and 120dp below the top, in the secondary text
     * colour.
     */
    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 120.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PretendardText(
                text = noItemData.title,
                style = AppTypography.body.copy(color = AppColors.textSecondary),
            )
        }
    }

    /**
     * Only the available tab reports a breadcrumb, NavItem.CouponUsable; the expired tab returns
     * null.
     */
    override fun getEvents(): BreadcrumbSource? =
        if (couponType == CouponType.AVAILABLE) {
            NavItem.CouponUsable
        } else {
            null
        }

    /**
     * The page index is the tab position given by the parent pager.
     */
    override val page: Int
        get() = position

    override val pagerController: PagerController2
        get() = parentPagerViewModel
}
