package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.compose.lambda.CartIconWithBadge
import app.compose.lambda.HeaderText
import app.compose.mypage.MenuItem
import app.compose.mypage.OrderStateRow
import app.compose.mypage.SectionHeader
import app.fragment.actions.LoginHeader
import app.fragment.actions.UserGreeting
import app.fragment.actions.VersionInfoContent
import app.home3.ReviewType
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import brandi.response.BannerData
import brandi.response.BookMarkRoute.OrderModelGroup
import brandi.response.ExchangeItem
import coil.compose.AsyncImage

/** The My Page title in the top bar's first slot. */
@Composable
fun MyPageTitle() {
    HeaderText("마이페이지")
}

/** The top bar's end slot: the cart with its count badge. */
@Composable
fun MyPageTopBarActions(screen: MyPageScreen) {
    CartIconWithBadge()
}

/**
 * The guest's My Page: login and sign-up, the bookmark tab, the first banner, recently viewed
 * products, the menu rows, the marketing push switch and the version row (with the update link when one is offered).
 * listState is the list's own state; the rows do not scroll it.
 */
fun LazyListScope.GuestMyPageItems(
    banners: List<BannerData>?,
    recentProducts: List<OrderModelGroup>,
    listState: FilterRepositoryHolder,
    screen: MyPageScreen,
    onMenuItemClick: (ReviewType) -> Unit,
    showPointBadge: Boolean,
    pointBadgeImageUrl: String,
    onLoginClick: () -> Unit,
    onJoinClick: () -> Unit,
    onBookMarkClick: () -> Unit,
    hasNewBadge: Boolean,
    isMarketingPushOn: Boolean,
    onMarketingSwitch: () -> Unit,
    hasAppUpdate: Boolean,
    onAppUpdateClick: () -> Unit,
) {
    item(contentType = "login") {
        LoginHeader.LoginHeaderContent(showPointBadge, pointBadgeImageUrl, onLoginClick, onJoinClick)
    }
    bookMarkItem(onBookMarkClick)
    bannerItem(banners, onMenuItemClick)
    recentProductsItems(recentProducts, screen)
    sectionSpacer()
    menuItems(
        listOf(
            ReviewType.Delivery to "주문/배송조회",
            ReviewType.Cart to "장바구니",
            ReviewType.Notice to "공지사항",
            ReviewType.Event to "이벤트",
            ReviewType.Faq to "자주 묻는 질문",
            ReviewType.CustomerCenter to "고객센터",
        ),
        hasNewBadge,
        onMenuItemClick,
    )
    item(contentType = "marketingPush") {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PretendardText(text = "앱PUSH 수신 동의", style = AppTheme.typography.body)
            Switch(checked = isMarketingPushOn, onCheckedChange = { onMarketingSwitch() })
        }
    }
    appUpdateItem(hasAppUpdate, onAppUpdateClick)
}

/**
 * The member's My Page: the name row (profile edit), the order states, the bookmark tab, the first
 * banner, recently viewed products, the menu rows and the version row (with the update link when one is offered).
 * listState is the list's own state; the rows do not scroll it.
 */
fun LazyListScope.MemberMyPageItems(
    orderStates: List<ExchangeItem>?,
    banners: List<BannerData>?,
    recentProducts: List<OrderModelGroup>,
    userName: String,
    onProfileEditClick: () -> Unit,
    screen: MyPageScreen,
    showPointBadge: Boolean,
    pointBadgeImageUrl: String,
    onMenuItemClick: (ReviewType) -> Unit,
    onDeliverySearchClick: () -> Unit,
    onOrderStateClick: (Int, String) -> Unit,
    listState: FilterRepositoryHolder,
    onBookMarkClick: () -> Unit,
    hasNewBadge: Boolean,
    hasAppUpdate: Boolean,
    onAppUpdateClick: () -> Unit,
) {
    item(contentType = "profile") {
        UserGreeting.UserGreetingContent(userName, onProfileEditClick)
    }
    item(contentType = "orderStates") {
        SectionHeader(title = "주문/배송조회", onClick = onDeliverySearchClick)
        OrderStateRow(orderStates.orEmpty(), onOrderStateClick)
    }
    bookMarkItem(onBookMarkClick)
    bannerItem(banners, onMenuItemClick)
    recentProductsItems(recentProducts, screen)
    sectionSpacer()
    item(contentType = "point") {
        Box {
            MenuItem("포인트", ReviewType.Point, showArrow = true, onClick = onMenuItemClick)
            Box(Modifier.align(Alignment.CenterEnd).padding(end = 40.dp)) {
                PointBadge(showPointBadge, pointBadgeImageUrl)
            }
        }
    }
    menuItems(
        listOf(
            ReviewType.Cart to "장바구니",
            ReviewType.Coupon to "쿠폰",
            ReviewType.MyReview to "나의 리뷰",
            ReviewType.ProductQna to "상품 문의",
            ReviewType.Notice to "공지사항",
            ReviewType.Event to "이벤트",
            ReviewType.Faq to "자주 묻는 질문",
            ReviewType.CustomerCenter to "고객센터",
            ReviewType.Setting to "설정",
        ),
        hasNewBadge,
        onMenuItemClick,
    )
    appUpdateItem(hasAppUpdate, onAppUpdateClick)
}

/** Menu rows with arrows; the notice row carries the NEW mark while hasNewBadge is set. */
private fun LazyListScope.menuItems(
    rows: List<Pair<ReviewType, String>>,
    hasNewBadge: Boolean,
    onMenuItemClick: (ReviewType) -> Unit,
) {
    items(rows, key = { it.first.name }) { (type, label) ->
        MenuItem(
            label,
            type,
            showNew = hasNewBadge && type == ReviewType.Notice,
            showArrow = true,
            onClick = onMenuItemClick,
        )
    }
}

private fun LazyListScope.bookMarkItem(onBookMarkClick: () -> Unit) {
    item(contentType = "bookMark") {
        SectionHeader(title = "좋아요", onClick = onBookMarkClick)
    }
}

/** The first banner, when there is one; a tap reports the banner row. */
private fun LazyListScope.bannerItem(banners: List<BannerData>?, onMenuItemClick: (ReviewType) -> Unit) {
    val banner = banners?.firstOrNull() ?: return
    item(contentType = "banner") {
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = banner.title,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth().clickable { onMenuItemClick(ReviewType.Banner) },
        )
    }
}

/** The recently viewed products' thumbnails under a header that opens their page. */
private fun LazyListScope.recentProductsItems(recentProducts: List<OrderModelGroup>, screen: MyPageScreen) {
    if (recentProducts.isEmpty()) return
    item(contentType = "recentProducts") {
        SectionHeader(title = "최근 본 상품", onClick = screen::goToRecentViewedProducts)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(recentProducts) { product ->
                AsyncImage(
                    model = product.imageThumbnailUrl ?: product.imageUrl,
                    contentDescription = product.name ?: product.productName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(80.dp).clickable(onClick = screen::goToRecentViewedProducts),
                )
            }
        }
    }
}

/** The version row; while an update is offered it carries the update link. */
private fun LazyListScope.appUpdateItem(hasAppUpdate: Boolean, onAppUpdateClick: () -> Unit) {
    item(contentType = "appUpdate") {
        VersionInfoContent(hasAppUpdate, onAppUpdateClick)
    }
}

private fun LazyListScope.sectionSpacer() {
    item(contentType = "spacer") {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
}

/** The point badge image the app preferences name ("pointbadge_android"), while it is to be shown. */
@Composable
private fun PointBadge(showPointBadge: Boolean, pointBadgeImageUrl: String) {
    if (showPointBadge && pointBadgeImageUrl.isNotEmpty()) {
        AsyncImage(model = pointBadgeImageUrl, contentDescription = "", modifier = Modifier.height(24.dp))
    }
}
