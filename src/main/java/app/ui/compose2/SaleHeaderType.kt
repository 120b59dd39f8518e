package app.ui.compose2

import androidx.annotation.StringRes
import com.brandicorp.brandi3.R

/**
 * The section headers of the special-price list. Each header shows the same title that product
 * clicks of its section report.
 */
enum class SaleHeaderType(@JvmField @StringRes val textRes: Int) {
    TimeSale(R.string.time_sale_header),
    TodaySale(R.string.today_sale_header),
}
