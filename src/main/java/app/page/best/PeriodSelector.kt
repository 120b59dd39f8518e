/*
 * Maps a period label to a PeriodType and sends it as a product filter change. 일간 gives DAILY and
 * 주간 gives WEEKLY, while any other label, including an unknown one, gives MONTHLY.
 */
package app.page.best

class PeriodSelector(private val receiver: BestComposeViewModel) : (String) -> Unit {
    override fun invoke(label: String) {
        with(receiver) {
            sendEvent(
                BestIntent.Action.ChangeProductFilter(
                    when (label) {
                        "일간" -> PeriodType.DAILY
                        "주간" -> PeriodType.WEEKLY
                        else -> PeriodType.MONTHLY
                    }
                )
            )
        }
    }
}
