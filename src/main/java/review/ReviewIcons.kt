/*
 * Groups image content for the review screens as a composable lambda that any caller can invoke.
 */
package review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brandicorp.brandi3.R

object ReviewIcons {

    /**
     * The String argument is never read. Every call draws the same drawable to fill the available
     * space, with an empty content description.
     */
    val emojiIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.img_unicode2728),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }

}
