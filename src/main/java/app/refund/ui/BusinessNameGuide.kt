/*
 * Shows a guide panel made of a heading in the primary color, a full-width illustration and a
 * rounded 52dp confirm button, all stacked in one column inset 24dp on each side. The composable
 * keeps no state: each tap on the button calls onReload, and what follows the tap is up to the
 * caller.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography as ThemeTokens
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnReloadFunction

@Composable
fun BusinessNameGuide(onReload: OnReloadFunction) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        PretendardText(
            "상호명 확인 방법",
            style = ThemeTokens.bodyMedium.copy(color = AppColors.primary),
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp)
        )
        // fillMaxWidth fills the column's content width, so the image is its parent's width minus
        // the 48dp horizontal padding; the 24dp bottom padding separates it from the button.
        Image(
            painterResource(R.drawable.modal_img),
            contentDescription = "notice_info",
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        )
        // padding comes first in the chain, so the 16dp bottom gap stays outside the colored
        // rounded shape. The tap area covers only the 52dp box.
        Box(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    color = AppColors.primary,
                    shape = RoundedCornerShape(12.dp)
                ).clickable {
                    onReload()
                },
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                "확인",
                style = ThemeTokens.titleSmall.copy(color = AppColors.surface, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
