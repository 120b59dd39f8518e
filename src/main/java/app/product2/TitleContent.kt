/*
 * Composable wrapper that shows the recent-products title, reading the string through the context
 * given at construction.
 */
package app.product2

import android.content.Context
import androidx.compose.runtime.Composable
import app.compose.lambda.TitleText
import com.brandicorp.brandi3.R

class TitleContent(val context: Context) {

    @Composable
    operator fun invoke() {
        TitleText(titleText = context.getString(R.string.recent_product_title))
    }

}
