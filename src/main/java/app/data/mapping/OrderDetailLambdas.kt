/*
 * Supplies the fixed, data-free rows of the order detail list: a thick section break, the product
 * and payment section titles, a padded divider and a bottom gap. Each row is a LazyItemScope
 * extension named Content inside its own nested object. A matching lambda in OrderDetailLambdas
 * wraps each Content so the list builder can call it with the current item scope. Because the
 * lambdas are vals of an object, the same instances are reused every time the list is built.
 */
package app.data.mapping

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import androidx.compose.material.Divider

object OrderDetailLambdas {
    /**
     * with() makes the nested object the dispatch receiver, while the lambda's own LazyItemScope
     * is the extension receiver. Content can only be called when both receivers are in scope,
     * which is why every lambda wraps the call this way.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        with(SpacerItemContent) { Content() }
    }
    
    val productTitleItem: @Composable LazyItemScope.() -> Unit = {
        with(ProductTitleItemContent) { Content() }
    }
    
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        with(DividerItemContent) { Content() }
    }
    
    val paymentTitleItem: @Composable LazyItemScope.() -> Unit = {
        with(PaymentTitleItemContent) { Content() }
    }
    
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        with(BottomSpacerItemContent) { Content() }
    }

    // 스페이서 아이템
    object SpacerItemContent {
        
        /**
         * Draws an 8dp band in the standard divider colour; the list places it between the orderer
         * block and the product section.
         */
        @Composable
        fun LazyItemScope.Content() {
            Divider(
                thickness = 8.dp,
                color = AppColors.dividerColor
            )
        }
    }

    object ProductTitleItemContent {
        
        @Composable
        fun LazyItemScope.Content() {
            // The height is fixed at 62dp. The title is centred vertically, 16dp from the start
            // edge. The 1dp divider is drawn inside that 62dp along the bottom edge, not below it.
            Box(
                modifier = Modifier.height(62.dp)
            ) {
                PretendardText(
                    text = "구매상품",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = AppColors.dividerColorLight
                )
            }
        }
    }



    object DividerItemContent {
        
        @Composable
        fun LazyItemScope.Content() {
            // The 20dp top padding sits above the 8dp band, so the item takes 28dp in total.
            Divider(
                modifier = Modifier.padding(top = 20.dp),
                thickness = 8.dp,
                color = AppColors.dividerColor
            )
        }
    }

    object PaymentTitleItemContent {
        
        @Composable
        fun LazyItemScope.Content() {
            Column {
            }
            Box(
                modifier = Modifier.height(62.dp)
            ) {
                PretendardText(
                    text = "결제 정보",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = AppColors.dividerColorLight,
                )
            }
        }
    }


    object BottomSpacerItemContent {
        
        @Composable
        fun LazyItemScope.Content() {
            // Leaves 100dp of empty space after the payment summary, which is the last item in the
            // list.
            Spacer(
                Modifier.height(100.dp),
            )
        }
    }
}
