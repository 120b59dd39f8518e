package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R

/**
 * Top bar slots the home pager shows while it has no content yet: the logo at the start and a
 * small progress indicator at the end.
 */
object ComposableLambdas {

    val homeLogoLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_logo_symbol),
            contentDescription = null,
        )
    }

    val progressLambda: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.padding(end = 16.dp).size(20.dp),
            color = AppColors.textPrimary,
            strokeWidth = 2.dp,
        )
    }
}
