package storedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.product.LabelBanner

// Column holding the label, its modifier derived from the passed value
fun AddressLabelContent(text: String?): @Composable (Float) -> Unit = { value ->
    Column(modifier = eh.o_2.a(androidx.compose.foundation.layout.h_2.a, value)) {
        // A null text shows an empty banner instead of skipping it.
        LabelBanner(text ?: "")
    }
}
