package app.consent

import android.content.Context
import app.compose.lambda.TitleText
import com.brandicorp.brandi3.R
import androidx.compose.runtime.Composer

class QAWriteScreenContent(
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the masked flags equal 0x2 and p1.skipping is true, v() runs and the title is not drawn.
        if ((p2 and 0xB) == 0x2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            TitleText(null, context.getString(R.string.qna_write), null, null, p1, 0, 29)
        }
    }
}
