package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.main.tracking.NumberState
import app.theme.AppColors

/**
 * Returns a composable lambda without calling it. The icon Box and the dot share one enclosing
 * Box, so the dot draws on top of the icon in whatever layout the caller supplies.
 */
fun reminderBannerContent(viewModel: MainViewModel): @Composable () -> Unit = {
    Box {
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_reminder_line_r),
            contentDescription = "reminder",
            modifier = Modifier
                .padding(start = 4.dp, end = 16.dp)
                .size(26.dp),
        )
    }
    // Dot shown while there are pending reminders
    if ((viewModel.reminderState.observeAsState().value as NumberState).count > 0) {
        // The icon spans 4–30dp from the start (4dp padding plus 26dp). A 25dp start offset puts
        // this 4dp dot at 25–29dp, over the icon's upper-right corner.
        Box(
            modifier = Modifier
                .padding(start = 25.dp, top = 12.dp)
                .size(4.dp)
                .background(AppColors.badge, CircleShape),
        )
    }
    }
}
