/*
 * Renders one product-type entry as an icon followed by its label, with the label semi-bold when
 * selected and normal otherwise. All three values are fixed at construction, so showing a change
 * in selection takes a new instance.
 */
package app.compose.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.appTypography

class ProductTypeRow(
    private val iconRes: Int,
    private val label: String,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
                Row(
                    modifier = Modifier.padding(vertical = 14.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                        // The content description is the same fixed text for every icon, whatever
                        // the label.
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = "상품타입 아이콘",
                            modifier = Modifier.size(23.dp)
                        )

                        // Padding comes before width, so the 50 dp text box sits after 24 dp of
                        // padding, and the label slot takes 74 dp in all.
                        AppText(
                            text = label,
                            modifier = Modifier
                                .padding(start = 24.dp)
                                .width(50.dp),
                            style = appTypography.body.copy(
                                color = AppColors.text,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                textAlign = TextAlign.Start
                            )
                        )
                }
    }
}
