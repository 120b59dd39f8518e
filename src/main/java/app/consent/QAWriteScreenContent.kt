package app.consent

import android.content.Context
import app.compose.lambda.TitleText
import com.brandicorp.brandi3.R

class QAWriteScreenContent(
    private val context: Context,
) : Function2<u0.k_2, Int, Unit> {
    override fun invoke(p1: u0.k_2, p2: Int) {
        // When the masked flags equal 0x2 and p1.r() is true, v() runs and the title is not drawn.
        if ((p2 and 0xB) == 0x2 && p1.r()) {
            p1.v()
        } else {
            TitleText(null, context.getString(R.string.qna_write), null, null, p1, 0, 29)
        }
    }
}
