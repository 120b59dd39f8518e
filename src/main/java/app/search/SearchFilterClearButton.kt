package app.search

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/**
 * The round reset icon ahead of the search result's filter chips. It turns once, from 0 to 360
 * degrees over 400 ms, after it first appears.
 */
@Composable
fun SearchFilterClearButton(modifier: Modifier, onClick: () -> Unit) {
    // The flag starts false, so the first frame targets 0 degrees; it is set after the first draw.
    val turned = remember { mutableStateOf(false) }
    val angle = animateFloatAsState(
        targetValue = if (turned.value) 360f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing),
        label = "SearchFilterClearButton"
    )
    // Rebuilt only when onClick changes.
    val onClickHandler = remember(onClick) { { onClick() } }
    Image(
        painter = painterResource(R.drawable.ic_reset_line_s),
        contentDescription = null,
        modifier = modifier
            .rotate(angle.value)
            .background(Color(0xFFE4E6E9), CircleShape)
            .padding(6.dp)
            .clickable(onClick = onClickHandler)
    )
    turned.value = true
}
