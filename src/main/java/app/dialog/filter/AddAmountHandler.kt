package app.dialog.filter

import java.math.BigInteger
import app.base.ui.uiState

/**
 * Adds [amount] to the current start or end price value and
 * dispatches the resulting [FilterIntent.FilterAction.PriceText].
 *
 * @param amount the numeric string to add
 * @param position which price field receives the amount; ordinal 0 is the start price, 1 the end price
 */
internal fun BottomFilterScreen.addAmount(amount: String, position: InputPosition) {
    // Ordinal 0 targets the start price, 1 the end price; any other ordinal throws.
    when (position.ordinal) {
        0 -> {
            // An empty cleaned value means nothing to add to, so amount is sent unchanged.
            if (cleanAmount(viewModel.uiState.startPriceValue).isNotEmpty()) {
                // BigInteger cannot overflow; a cleaned 100 plus amount 50 sends 150. A
                // non-numeric amount throws NumberFormatException.
                val newTx =
                    (BigInteger(cleanAmount(viewModel.uiState.startPriceValue)) + BigInteger(amount)).toString()
                viewModel.sendEvent(FilterIntent.FilterAction.PriceText(newTx, position))
            } else {
                viewModel.sendEvent(FilterIntent.FilterAction.PriceText(amount, position))
            }
        }
        1 -> {
            if (cleanAmount(viewModel.uiState.endPriceValue).isNotEmpty()) {
                val newTx =
                    (BigInteger(cleanAmount(viewModel.uiState.endPriceValue)) + BigInteger(amount)).toString()
                viewModel.sendEvent(FilterIntent.FilterAction.PriceText(newTx, position))
            } else {
                viewModel.sendEvent(FilterIntent.FilterAction.PriceText(amount, position))
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
