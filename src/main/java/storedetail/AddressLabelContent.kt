package storedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.product.LabelBanner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

// Column holding the label, its modifier derived from the passed value
fun AddressLabelContent(text: String?): @Composable (Float) -> Unit = { value ->
    Column(modifier = eh.o_2.a(Modifier.fillMaxWidth(), value)) {
        // A null text shows an empty banner instead of skipping it.
        LabelBanner(text ?: "")
    }
}
