/*
 * Supplies the coupon box's top bar pieces: a title taken from the tracking screen's name, a back
 * arrow that hands off to the activity's back dispatcher, and a text action that asks the view
 * model to expand the coupon register sheet. The opt-in covers ModalBottomSheetValue, which that
 * action sends.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.payback.NavItem
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import app.theme.AppColors
import app.ui.compose3.PretendardText

/** The coupon box's title, the name its tracking screen carries. */
@Composable
fun CouponTopBarTitle() {
    // A null title on the nav item shows as empty text instead of failing.
    TitleText(titleText = NavItem.CouponBox.title.orEmpty())
}

/** The back arrow: system back. */
@Composable
fun BackNavigationIcon() {
    // Without a dispatcher owner in the composition this is null, and a tap does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    BackButton(onClick = { backDispatcher?.onBackPressed() })
}

/** The top bar action that opens the coupon register sheet. */
@Composable
fun CouponRegisterButton(viewModel: CouponPagerComposeViewModel) {
    PretendardText(
        text = "쿠폰 등록",
        modifier = Modifier
            .padding(end = 16.dp)
            .clickable {
                // Only the Expanded state is requested here; the sheet is not opened directly.
                viewModel.sendEvent(CouponPagerComposeEvent.BottomSheetStateEvent(ModalBottomSheetValue.Expanded))
            },
        color = AppColors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
