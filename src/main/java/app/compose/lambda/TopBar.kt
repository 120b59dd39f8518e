/*
 * Builds top app bars in Compose. ThreeSlotBar places left, center and right slots in a 52dp bar,
 * and TopBar fills those slots with a clickable navigation icon, a title and actions. The other
 * composables are slot contents: icon buttons, title and header texts with an optional circular
 * image, and a cart icon whose count badge comes from MainViewModel. Several of these get that
 * view model through koinViewModel, using the current context as the ViewModelStoreOwner, so they
 * must be composed where that context implements it.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as appClickable
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import app.theme.AppColors
import app.navigation.ShareType
import app.ui.compose3.PretendardText as AppText
import app.ui.compose3.PretendardFontFamily as appFontFamily
import app.theme.AppTypography

/**
 * 상단바: 왼쪽(first), 가운데(second), 오른쪽(third) 슬롯으로 구성
 */
@Composable
fun ThreeSlotBar(
    first: @Composable () -> Unit = {
        BackButton()
    },
    second: (@Composable () -> Unit)? = null,
    third: (@Composable () -> Unit)? = null,
    leftContentPadding: PaddingValues = PaddingValues(start = 16.dp),
    containerColor: Color = AppColors.background,
    onBack: () -> Unit = {},
) {
    // The whole bar is a single click target that calls onBack, and the default onBack does
    // nothing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(containerColor)
            .appClickable(onClick = { onBack() }),
        contentAlignment = Alignment.Center
    ) {
        // The center slot is added first because Box draws later children above earlier ones. A
        // wide title therefore sits beneath the left and right slots instead of drawing over them.
        second?.let {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) { it() }
        }

        // Only the left slot gets leftContentPadding. The center slot stays at the bar's exact
        // center and the right slot touches the end edge.
        Row(
            modifier = Modifier
                .padding(leftContentPadding)
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            first()
        }
        third?.let {
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) { it() }
        }
    }
}

/**
 * This is an IconButton with the default 4dp start and 16dp end padding, showing the left-arrow
 * drawable unless another iconId is given.
 */
@Composable
fun BackButton(
    iconId: Int = R.drawable.ic_appbar_arrowleft_line_r,
    onClick: (() -> Unit)? = null
) {
    IconButton(
        iconId = iconId,
        onClick = { onClick?.invoke() } // null이면 아무 동작 안함
    )
}

@Composable
fun CartIconWithBadge(
    iconId: Int = R.drawable.ic_cart_line_r,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    badgeColor: Color = AppColors.textPrimary,
    badgeTextColor: Color = AppColors.background
) {
    // The cast throws ClassCastException if the context is not a ViewModelStoreOwner. Otherwise
    // the view model comes from that owner's store, so the badge reads the numberState of the
    // instance kept there.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    val uiState by viewModel.numberState.collectAsState()

    Surface(
        color = containerColor,
        contentColor = contentColor
    ) {
        Box(
            modifier = Modifier
                .padding(start = 4.dp, end = 16.dp)
                .fillMaxHeight()
                .appClickable(onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = "cart",
                modifier = Modifier.size(26.dp)
            )
        }
        // For example, cartCount 150 shows "99+", 42 shows "42" and 7 shows "7".
        val badgeText = if (uiState.cartCount > 99) "99+" else uiState.cartCount.toString()
        // 두 자리 이상이면 배지 위쪽 여백을 줄임
        val topOffset = if (uiState.cartCount > 9) 0.25f else 0f
        // A zero or negative count hides the badge entirely, while the cart icon stays.
        if (uiState.cartCount > 0) {

            // Surface stacks this Box over the icon Box. The 16dp start and 11dp top padding move
            // the badge so it overlaps the icon's upper area.
            Box(
                modifier = Modifier.padding(start = 16.dp, top = 11.dp),
                contentAlignment = Alignment.Center
            ) {
                // For 7, the top padding is 1.25dp and the text is centered. For 42 or "99+",
                // topOffset is 0.25, which gives 1.0dp top padding and start alignment. After 3dp
                // of padding on each side, 9dp of width remains inside the 15dp circle.
                AppText(
                    text = badgeText,
                    modifier = Modifier
                        .size(15.dp, 15.dp)
                        .background(badgeColor, CircleShape)
                        .padding(start = 3.dp, top = (1.25 - topOffset).dp, end = 3.dp, bottom = 1.dp),
                    style = AppTypography.badge.copy(
                        color = badgeTextColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        textAlign = if (uiState.cartCount >= 10) TextAlign.Start else TextAlign.Center
                    )
                )
            }
        }
    }
}

@Composable
fun TitleText(
    modifier: Modifier? = null,
    titleText: String,
    style: TextStyle = AppTypography.title.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold),
    text: String = "",
    ) {
    // The row has a no-op click handler, and the caller's modifier reaches only the text below,
    // not this row.
    Row(
        modifier = Modifier.appClickable(onClick = {}),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text.length > 0) {
            // A non-empty text is handed to Coil as the image model and drawn as a 30dp circular
            // crop, followed by an 8dp gap.
            AsyncImage(
                model = text,
                contentDescription = "",
                modifier = Modifier.size(30.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The title is cut to one line with an ellipsis, so a long title never grows the bar's
        // height.
        AppText(
            text = titleText,
            modifier = modifier ?: Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun IconButton(
    padding: PaddingValues = PaddingValues(start = 4.dp, end = 16.dp),
    iconId: Int,
    onClick: () -> Unit

) {
    // Padding is applied before size and clickable, so only the 26dp icon responds to taps. With
    // the default padding the button is 4 + 26 + 16 = 46dp wide.
    Image(
        painter = painterResource(iconId),
        contentDescription = "",
        modifier = Modifier
            .padding(padding)
            .size(26.dp)
            .appClickable(onClick = { onClick() })
    )
}

@Composable
fun ActionIcon(
    iconId: Int,
    onClick: () -> Unit
) {
    // No size or padding is set, so the image takes the drawable's intrinsic size and all of it is
    // clickable.
    Image(
        painter = painterResource(iconId),
        contentDescription = "",
        modifier = Modifier.appClickable(onClick = { onClick() })
    )
}

@Composable
fun HeaderText(
    text: String,
    style: TextStyle = AppTypography.header.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold),
    subText: String = ""

) {
    Row(
        modifier = Modifier.appClickable(onClick = {}),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When subText is non-empty, it loads as a 28dp circular image placed 10dp before the
        // text. Unlike TitleText, the text here has no line limit or ellipsis.
        if (subText.length > 0) {
            AsyncImage(
                model = subText,
                contentDescription = "",
                modifier = Modifier.size(28.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        AppText(
            text = text,
            modifier = Modifier,
            style = style
        )
    }
}

@Composable
fun CartTopBar(
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor)
) {
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    Surface(
        modifier = Modifier.appClickable(onClick = {}),
        color = containerColor,
        contentColor = contentColor
    ) {
        // The row fills the width and holds only CartIconWithBadge, which reads the cart count on
        // its own.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CartIconWithBadge()
        }
    }
}

@Composable
fun TitleWithAction(
    titleText: String,
    style: TextStyle,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 16dp gap at the end is outside the tappable area.
    AppText(
        text = titleText,
        modifier = Modifier
            .padding(end = 16.dp)
            .appClickable(onClick = { onClick() }),
        style = style
    )
}

@Composable
fun SearchButton(
    iconId: Int = R.drawable.ic_search_line_r, //돋보기
) {
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    // The click handler is an empty lambda, so tapping this button has no effect here.
    IconButton(
        iconId = iconId,
        onClick = {}
    )
}

@Composable
fun ServiceCenterButton() {
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    // Like SearchButton, this uses the default IconButton padding and an empty click handler.
    IconButton(
        iconId = R.drawable.ic_servicecenter_line_r,
        onClick = {}
    )
}

@Composable
fun ShareButton(
    shareContentId: String,
    onClick: () -> Unit
) {
    val shareType = ShareType.SHOP
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    // Taps go directly to the caller's onClick.
    IconButton(
        iconId = R.drawable.ic_share_line_r,
        onClick = { onClick() }

    )
}

/**
 * 상단바: 왼쪽 navigationIcon(누르면 onNavigationClick), 가운데 title, 오른쪽 actions
 */
@Composable
fun TopBar(
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
) {
    // The navigation icon is wrapped in its own clickable Box that calls onNavigationClick. onBack
    // keeps its default, so taps elsewhere on the bar do nothing.
    ThreeSlotBar(
        first = {
            Box(Modifier.appClickable(onClick = onNavigationClick)) { navigationIcon() }
        },
        second = title,
        third = actions,
    )
}
