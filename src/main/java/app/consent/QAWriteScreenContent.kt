/*
 * Composable that shows the inquiry writing title, taking its text from an Android string resource
 * through the given context.
 */
package app.consent

import android.content.Context
import app.compose.lambda.TitleText
import com.brandicorp.brandi3.R
import androidx.compose.runtime.Composable

class QAWriteScreenContent(
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleText(titleText = context.getString(R.string.qna_write))
    }
}
