package app.compose.bookmark

import analytics.payback.NavItem
import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import brandi.response.BookMarkRoute
import com.brandicorp.brandi3.R
import org.koin.androidx.compose.koinViewModel
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.ui.extension.clickable
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter

/**
 * 셀러 찜 공용 버튼
 * @param modifier 아이콘 모디파이어. 없으면 기본 여백이 적용됨.
 * @param textStyle 따로 변경 요구타입 없으면 기본값.
 * @param iconOn 활성화 아이콘
 * @param iconOff 비활성 아이콘
 * @param colorOn 활성화 색상
 * @param colorOff 비활성 색상
 * @param hideCount 문구 숨김 옵션
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun SellerBookMarkButton(
    modifier: Modifier? = null,
    textStyle: TextStyle = AppTheme.typography.caption,
    sellerData: BookMarkRoute.Seller,
    @DrawableRes iconOn: Int = R.drawable.ic_wish_fill_s,
    @DrawableRes iconOff: Int = R.drawable.ic_wish_line_s,
    colorOn: Color = AppColors.bookMarkActive,
    colorOff: Color = Color(0xFFACB3BD),
    hideCount: Boolean = false,
    productCode: String? = null,
    navItem: NavItem
) {
    // The activity, not the nearest owner, scopes the view model, so every button in it observes
    // the same bookMarkState. The cast throws if the context is not a ViewModelStoreOwner.
    val mainViewModel = koinViewModel<MainViewModel>(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    )
    // Starts false, so the first frame shows iconOff until the effect below seeds it.
    val isWished = remember { mutableStateOf(false) }
    // Keyed by seller id: computed once per seller, then changed only by the collector.
    val wishCount = remember(sellerData.id) { mutableStateOf(sellerData.wishCount()) }

    // 1. 초기 상태 설정
    LaunchedEffect(sellerData.id) {
        // Re-seeded from sellerData only when the seller id changes.
        isWished.value = sellerData.isBookMarked
    }

    // 2. 상태 구독 및 업데이트
    val wishListStateValue = mainViewModel.bookMarkState.value

    // Reading .value does not subscribe this composable. The keys restart collection only when a
    // recomposition sees a new value or seller. Collection stops when the button leaves composition.
    LaunchedEffect(wishListStateValue, sellerData.id) {
        SellerBookMarkCollector(mainViewModel, sellerData, isWished, wishCount).collect()
    }

    // 3. UI

    Column(
        modifier = Modifier
            .clickable(onClick = { BookMarkClickAction(
                sellerData,
                isWished,
                productCode,
                mainViewModel,
                navItem
            ).invoke() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A supplied modifier replaces the default 24dp side and 2dp bottom padding instead of
        // adding to it.
        Image(
            painter = painterResource(
                if (isWished.value) iconOn else iconOff),
            contentDescription = null,
            modifier = modifier ?: Modifier.padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 2.dp
            )
        )

        // Seller Count
        if (!hideCount) {
            val displayCount = PriceFormatter.format(value = wishCount.value)
            PretendardText(
                text = displayCount,
                style = textStyle.copy(
                    color = if (isWished.value) colorOn else colorOff
                )
            )
        }
    }
}
