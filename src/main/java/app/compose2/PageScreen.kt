/*
 * Builds a page top bar on a three-slot bar: the caller's body, an optional title and a row of
 * optional trailing actions. The actions are a mileage badge, a close icon handled by the view
 * model and a back icon that calls the caller's callback. Both composables here get MainViewModel
 * from Koin, scoped to the hosting context used as a ViewModelStoreOwner, so both read and drive
 * the same view model instance. The badge collects the view model's numberState and shows the
 * formatted mileage, but only for sessions that are not guests.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambda.ThreeSlotBar
import app.ui.PriceFormatter
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as set_Clickable
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import app.base.ui.uiState

/**
 * All three action flags default to false, so by default only the body and the title are shown. A
 * null title leaves the title slot empty.
 */
@Composable
fun pageSheet(
    bodyContent: @Composable () -> Unit = {},
    title: String?,
    showPayAmount: Boolean = false,
    showCloseIcon: Boolean = false,
    showBackIcon: Boolean = false,
    onBackClick: (() -> Unit)? = null,
) {
    // The cast throws if the current context is not a ViewModelStoreOwner. Scoping to that owner,
    // rather than to the nearest composition owner, makes the lookup return the shared instance.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    // The three slot lambdas are passed in order: the caller's body, then the title, then the
    // trailing action row.
    ThreeSlotBar(
        /** 3-slot main, top, bottom bar start **/
        first = bodyContent,
        second = {
            if (title != null) {
                PretendardText(
                    text = title,
                    color = AppColors.titleColor,
                    style = AppTypography.appBarTitle.copy(
                        color = AppColors.titleStyleColor,
                    ),
                )
            }
        },
        third = {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The actions appear in this order: badge, close, back. The 8dp spacing only
                // applies between actions that are actually emitted, so disabled ones take no
                // space.
                if (showPayAmount) {
                    payAmountSection()
                }
                if (showCloseIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_appbar_close_line_r),
                        contentDescription = "image description",
                        modifier = Modifier.size(26.dp)
                            .align(Alignment.CenterVertically)
                            .set_Clickable {
                                // The close action goes to the view model, unlike the back action,
                                // which goes to the caller's callback.
                                viewModel.onCloseClick()
                            },
                        contentScale = ContentScale.None,
                    )
                }
                if (showBackIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_default_line_r),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                            .set_Clickable {
                                // If onBackClick is null, the back icon still shows and still
                                // takes taps, but a tap does nothing.
                                onBackClick?.invoke()
                            },
                        contentScale = ContentScale.None,
                    )
                }
            }
        },
        /** 3-slot main, top, bottom bar end **/
    )
}

@Composable
fun payAmountSection() {
    // This is the same owner-scoped lookup as in pageSheet, so the badge reads state from the view
    // model instance the bar uses.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    // Collection follows the host lifecycle: the UI recomposes when numberState emits a new value
    // while the host is at least started.
    val payState by viewModel.numberState.collectAsStateWithLifecycle()
    val userVo = viewModel.session

    // For guests the function returns before emitting anything, so the action row gets no badge
    // and no spacing for it.
    if (userVo.isGuest()) {
        return
    }

    // The border is drawn before the background, both on the same pill shape. At 34dp height, the
    // 99dp corner radius is limited to half the height (17dp), which gives fully rounded ends.
    Row(
        modifier = Modifier
            .border(1.5.dp, Color(0xFFF2F3F5), RoundedCornerShape(99.dp))
            .wrapContentHeight()
            .height(34.dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(99.dp))
            .padding(start = 6.dp, end = 8.dp)
            .set_Clickable { },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.frame_86056),
            contentDescription = "pay won",
            modifier = Modifier.size(18.dp),
            contentScale = ContentScale.None,
        )
        // If usersMileageData is null, the badge still shows its icon but with empty text.
        PretendardText(
            text = payState.usersMileageData?.let { PriceFormatter.format(it.mileage).toString() } ?: "",
            modifier = Modifier.padding(start = 1.dp),
            style = TextStyle(
                color = Color(0xFF202429),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 19.6.sp,
            ),
        )
    }
}
