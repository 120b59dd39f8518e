/*
 * Renders the price and discount-rate filter block. Two remembered float ranges drive a price
 * section and a percent slider. Four keyed effects re-run whenever one of the incoming start or
 * end text values changes, each passing the current pair of texts and the matching range state to
 * its coroutine. Each section also gets a change handler and a reset callback that receive the
 * same range state, so slider moves, resets and text changes all act on one shared value.
 * roundToTenThousand is a standalone helper that snaps a float to a multiple of ten thousand.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dialog.filter.NavigationAction
import app.dialog.filter.SearchKeyReference
import app.dialog.filter.SendBoolStateActionRef
import app.dialog.filter.SendBooleanStateActionRef
import app.dialog.filter.SendNoArgActionRef
import app.dialog.filter.SendNoArgActionRefThree
import app.dialog.filter.SendNoArgActionRefTwo
import app.dialog.filter.SendStringStateActionRef
import app.filter.PricePercentFilter
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

@Composable
fun PricePercentSection(
    listState: LazyListState,
    startPriceValue: String,
    endPriceValue: String,
    searchKeyRef: SearchKeyReference,
    sendNoArgRef: SendNoArgActionRef,
    startPercentValue: String,
    endPercentValue: String,
    selectPricePercentFilter: PricePercentFilter,
    sendStringStateRef: SendStringStateActionRef,
    sendBooleanStateRef: SendBooleanStateActionRef,
    navigationRef: NavigationAction,
    sendBoolStateRef: SendBoolStateActionRef,
    sendNoArgRefTwo: SendNoArgActionRefTwo,
    sendNoArgRefThree: SendNoArgActionRefThree,
) {
    // Remembered across recompositions and shared by the price section, its change handler, its
    // reset callback and both price effects; it starts at the full 1 to 300000 span.
    val priceRange = remember { mutableStateOf(1.0f..300000.0f) }
    // Same sharing pattern for the discount rate, starting at the full 0 to 99 span.
    val percentRange = remember { mutableStateOf(0.0f..99.0f) }

    // Launch coroutine for price sale min value
    LaunchedEffect(startPriceValue) {
        (PriceSaleMinCoroutine(startPriceValue, endPriceValue, priceRange, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // Launch coroutine for price sale max value
    LaunchedEffect(endPriceValue) {
        (PriceSaleMaxCoroutine(endPriceValue, startPriceValue, priceRange, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // Launch coroutine for discount rate min value
    LaunchedEffect(startPercentValue) {
        (DiscountRateMinCoroutine(startPercentValue, endPercentValue, percentRange, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // Launch coroutine for discount rate max value
    LaunchedEffect(endPercentValue) {
        (DiscountRateMaxCoroutine(endPercentValue, startPercentValue, percentRange, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.sectionBackground, RectangleShape)
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Price Range Section
        val priceFFloatRange = priceRange.value
        // The sixth argument is true only when the selected filter's price is not the default; the
        // change and reset lambdas are rebuilt on each recomposition around the same priceRange
        // state.
        PriceRangeSection(
            listState,
            priceFFloatRange,
            { range -> PriceRangeChangeHandler(searchKeyRef, priceRange, range) },
            startPriceValue,
            endPriceValue,
            !selectPricePercentFilter.isDefaultPrice(),
            searchKeyRef,
            { PriceSaleResetCoroutine(searchKeyRef, sendNoArgRefTwo, priceRange) },
            sendBooleanStateRef,
            sendNoArgRef
        )

        // Discount Rate Section
        val percentFFloatRange = percentRange.value
        // Mirrors the price section with the percent state, the string-state ref for changes and
        // resets, and a flag that is true only when the sale position is not the default.
        PercentRangeSlider(
            listState,
            percentFFloatRange,
            { range -> DiscountRangeChangeHandler(sendStringStateRef, percentRange, range) },
            startPercentValue,
            endPercentValue,
            !selectPricePercentFilter.isDefaultSalePosition(),
            sendStringStateRef,
            { DiscountResetCoroutine(sendStringStateRef, sendNoArgRefThree, percentRange) },
            sendBoolStateRef,
            navigationRef
        )
    }
}

/**
 * Divides by 10000, rounds to the nearest whole step and scales back: 123456 gives 12.3456, then
 * 12, then 120000. Exact halves round to the even step, so 15000 and 25000 both give 20000.
 */
fun roundToTenThousand(value: Float): Int {
    return (kotlin.math.round(value / 10000.0f) * 10000.0f).roundToInt()
}
