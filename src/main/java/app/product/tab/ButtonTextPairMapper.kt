package app.product.tab

import app.base.ui.PagerScreenEvent

/**
 * Throws ClassCastException unless pair is TodayTitleText. The incoming state is discarded.
 */
class ButtonTextPairMapper(val pair: PagerScreenEvent) : Function1<Pair<String, String>, Pair<String, String>> {
    override fun invoke(state: Pair<String, String>): Pair<String, String> {
        val event = pair as ProductPagerItem.TodayTagItem.TodayTitleText
        return Pair(event.firstText, event.secondText)
    }
}
