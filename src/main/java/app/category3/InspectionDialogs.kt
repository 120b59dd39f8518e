/*
 * Shows a service maintenance notice as a full-screen dialog. showInspectionDialog dims the whole
 * screen and centres a rounded white card. drawInspectionContent fills that card with an icon, a
 * heading, an apology text and the scheduled work window, plus a confirm button when a callback is
 * given. The work window comes from maintenance.data, whose start and end times are multiplied by
 * 1000 before formatting, so they are treated as epoch seconds. The dialog's dismiss request and
 * the confirm button both call the same onDismiss lambda.
 */
package app.category3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.brandicorp.brandi3.R

import java.text.SimpleDateFormat
import java.util.Date

import app.model.dto.MaintenanceResponse
import app.ui.extension.clickable as noRippleClickable

@Composable
fun showInspectionDialog(maintenance: MaintenanceResponse, onDismiss: () -> Unit) {
    // Turning off usePlatformDefaultWidth lets the content take the whole window, so the dimmed
    // Box can cover the screen instead of being held to the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Taps are swallowed so they don't pass through the dimmed area or the card
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
                .noRippleClickable {}
        ) {
            // The padding comes before the background, so the white fill is inset 36 dp at the
            // start and 26 dp at the end rather than drawn under the margins.
            Box(
                modifier = Modifier
                    .padding(start = 36.dp, end = 26.dp)
                    .wrapContentHeight()
                    .align(Alignment.Center)
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(24.dp))
                    .noRippleClickable {}
            ) {
                // Passing onDismiss as onConfirm makes the confirm button appear, and tapping it
                // runs the same callback as dismissing the dialog.
                drawInspectionContent(maintenance, onDismiss)
            }
        }
    }
}

/**
 * When onConfirm is left at its null default, the content is drawn without a confirm button and
 * its trailing spacer.
 */
@Composable
internal fun drawInspectionContent(
    maintenance: MaintenanceResponse,
    onConfirm: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 28.dp, vertical = 39.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_default_exclamation_copy),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "서비스 점검 안내",
            color = Color(0xFF202429),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(11.dp))

        Text(
            text = "불편을 끼쳐 죄송합니다.\n더 나은 서비스 제공을 위해\n최선을 다하는 노바가 되겠습니다. 감사합니다.",
            color = Color(0xFF5F6773),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Date box
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF3F4F7), RoundedCornerShape(8.dp))
                .padding(vertical = 13.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "작업일시",
                color = Color(0xFF202429),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(4.dp))

            val scheduled = maintenance.data

            // If maintenance.data is null, the date line is skipped, and the box holds only the
            // heading, the spacers and the footnote.
            scheduled?.let { s ->
                val millis = s.startTime * 1000L
                val endMillis = s.endTime * 1000L

                // SimpleDateFormat built without a locale or time zone formats in the device's
                // default time zone.
                val start = SimpleDateFormat("yyyy.MM.dd HH:mm")
                    .format(Date(millis))

                // A space and a tilde are not pattern letters, so they print as literal text, and
                // start + startAndEnd reads "start ~ end" in one string.
                val startAndEnd = SimpleDateFormat(" ~ yyyy.MM.dd HH:mm")
                    .format(Date(endMillis))

                Text(
                    text = start + startAndEnd,
                    color = Color(0xFF202429),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(modifier = Modifier.height(7.dp))

            Text(
                text = "*작업 시간은 사정에 의해 다소 변경될 수 있습니다.",
                color = Color(0xFF808893),
                fontSize = 11.sp
            )
        }

        // Because onConfirm is a stable parameter, the null check smart-casts it, and the click
        // lambda can call it directly.
        if (onConfirm != null) {
            Spacer(modifier = Modifier.height(32.dp))

            // Clipping before the background makes the dark fill follow the 8 dp rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF202429))
                    .padding(horizontal = 28.dp)
                    .noRippleClickable {
                        onConfirm.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "확인",
                    modifier = Modifier.padding(vertical = 13.dp),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
