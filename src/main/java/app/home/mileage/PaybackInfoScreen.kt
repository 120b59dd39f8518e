/*
 * Builds the paybackmoney screen on top of BaseComposeScreen, with the view model acting as both
 * state source and navigator. composeContent reads the view model's mileage state. It shows a
 * confirm popup when that state asks for a push dialog, and it lays out the list through
 * PageScreen and MileageLazyColumn. EmptyContent shows only the top bar, whose info button opens
 * InfoDialog. InfoDialog is a bottom-anchored sheet over a dimmed backdrop that lists fixed notice
 * texts. Both dialogs are driven by local saveable Boolean flags that their callbacks reset.
 */
package app.home.mileage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.base.list.rememberFilterRepositoryHolder as rememberPageState
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn as PageScreen
import app.base.ui.ScreenEffect
import app.model.NoItemHolderData
import app.theme.AppColors
import app.ui.common.ConfirmPopup
import app.ui.extension.clickable as noRippleClickable
import app.ui.core.Text
import app.ui.topbar.TopNavigationBar
import app.ui.unit.toTextUnit
import analytics.payback.PaybackComponent
import com.brandicorp.brandi3.R

/**
 * Everything the screen displays or triggers goes through viewModel; tracker is taken as a
 * constructor parameter only.
 */
class PaybackInfoScreen(
    val viewModel: PbMileagesViewModel,
    tracker: PaybackComponent
) : BaseComposeScreen() {

    /**
     * The base screen gets its navigator from here, so the view model also serves that role.
     */
    override fun getNavigator() = viewModel

    @Composable
    override fun EmptyContent() {
        // rememberSaveable keeps the open flag across configuration changes and state restoration,
        // so an open info dialog reappears after recreation.
        val showInfoDialog = rememberSaveable { mutableStateOf(false) }
        TopNavigationBar(
            title = "페이백머니",
            showInfoButton = true,
            onInfoClick = { showInfoDialog.value = true }
        )
        // The dialog is composed only while the flag is true. Dismissing clears the flag, which
        // removes the dialog on the next recomposition.
        if (showInfoDialog.value) {
            InfoDialog(onDismiss = { showInfoDialog.value = false })
        }
    }

    /**
     * Left empty, so this screen draws nothing for the no-item case and ignores noItemData and
     * onClick.
     */
    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
    }

    @Composable
    override fun composeContent() {
        val uiState = viewModel.mileageState
        val pageState = rememberPageState()
        val context = LocalContext.current
        // Only the confirm callback resets this flag. The dismiss path leaves it true and
        // navigates back instead.
        val isShowDialog = rememberSaveable { mutableStateOf(false) }
        // The view model's visibility value is re-read on every recomposition. While it reports
        // true, the local flag is raised from inside ScreenEffect rather than in the composition
        // body itself.
        if (uiState.isVisiblePushDialog.value(this)) {
            ScreenEffect {
                isShowDialog.value = true
            }
        }
        // Confirming asks the fragment for the push settings (ProductFilterReset), while
        // dismissing pops the whole screen.
        if (isShowDialog.value) {
            ConfirmPopup(
                onConfirm = {
                    isShowDialog.value = false
                    viewModel.sendEffect(ProductListEvent.ProductFilterEvent.ProductFilterReset.instance)
                },
                onDismiss = { viewModel.onEvent(PbMileagesEvent.Navigation.Back) }
            )
        }

        // The list fills the screen on the app background colour, using the page state remembered
        // above. Its rows come from MileageLazyColumn, which receives this screen and the current
        // ui state.
        PageScreen(
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            state = pageState
        ) {
            MileageLazyColumn(this@PaybackInfoScreen, uiState)
        }
    }

    @Composable
    fun InfoDialog(onDismiss: () -> Unit) {
        // Turning off the platform default width lets the dialog content span the whole window, so
        // the scrim below can cover the full screen.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Full-screen scrim of black at 30% alpha. A tap anywhere outside the sheet dismisses
            // the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                    .noRippleClickable { onDismiss() }
            ) {
                // The sheet is pinned to the bottom edge, takes the full width and only as much
                // height as its content needs. Only its top corners are rounded, by 24dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .padding(start = 20.dp, top = 22.dp, end = 20.dp, bottom = 20.dp)
                        // consumes clicks so they don't reach the dimmed background
                        .noRippleClickable { }
                ) {
                    // There are 14dp between the header row and the notice list.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.Top)
                    ) {
                        // The fixed 26dp header keeps the title at the start and the close icon at
                        // the end, both centred vertically.
                        Box(modifier = Modifier.fillMaxWidth().height(26.dp).fillMaxWidth()) {
                            Text(
                                text = "페이백머니 안내사항",
                                modifier = Modifier.align(Alignment.CenterStart).wrapContentSize(),
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 18.toTextUnit(),
                                    fontWeight = FontWeight(700)
                                )
                            )
                            // Tapping the close icon calls the same onDismiss as tapping the
                            // scrim.
                            Image(
                                painter = painterResource(R.drawable.ic_close_line_r),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterEnd).noRippleClickable { onDismiss() },
                                contentScale = ContentScale.Inside
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
                        ) {
                            // Each string becomes one bulleted row, in list order, with 8dp
                            // between rows.
                            listOf(
                                "페이백머니는 예시회사가 무상으로 제공하는 포인트이며, 현금성 구매 대상이 아닙니다.",
                                "이벤트 또는 회사의 서비스 정책, 마케팅 및 프로모션을 통하여 지급되는 무상의 페이백머니 등의 유효기간은 각각 별도로 설정될 수 있으며, 환불의 대상이 되지 않습니다.",
                                "무상의 페이백머니는 유효기간 이내에 소진하지 않을 경우 소멸됩니다.",
                                "회사는 이벤트 등을 통해 무상으로 적립된 페이백머니의 적립 사유가 불분명하거나, 부정한 방법으로 확보 또는 회원 자격의 상실 시에는 이를 환수할 수 있습니다.",
                                "페이백머니 소진 시, 유효기간 만료일이 먼저 도래하는 페이백머니가 우선하여 소진됩니다.",
                                "페이백머니를 소진하여 발송된 쿠폰은 프로모션(무상 제공) 발송 상품으로 유효기간 연장 및 환불 대상이 아닙니다."
                            ).forEach {
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)) {
                                    // The bullet is a 4dp square rounded at 99 percent, which
                                    // draws as a circle. A top offset of 7dp puts its centre at
                                    // 9dp, close to the middle of the first 19.6 line (9.8).
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 7.dp)
                                            .width(4.dp)
                                            .height(4.dp)
                                            .background(Color(0xFF3E4145), RoundedCornerShape(99))
                                    )
                                    // Text wraps beside the bullet, and the 19.6 line height is
                                    // 1.4 times the 14 font size.
                                    Text(
                                        text = it,
                                        style = TextStyle(
                                            color = Color(0xFF3E4145),
                                            fontSize = 14.toTextUnit(),
                                            fontWeight = FontWeight(400),
                                            lineHeight = 19.6.toTextUnit()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
