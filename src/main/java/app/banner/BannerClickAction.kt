/*
 * Sends a banner click analytics event only when isAnyNull passes for the banner data, its code
 * and the click source; the event carries the code, title, source and position.
 */
package app.banner

import analytics.BannerEvents
import click.ClickSource
import log.EventLog
import brandi.response.BannerData
import util.isAnyNull

class BannerClickAction(val bannerData: BannerData, val onClick: ClickSource?, val position: Int) : () -> Unit {
    override fun invoke() {
        val data = bannerData
        val code = data.code
        if (!isAnyNull(null, arrayOf<Any?>(data, code, onClick))) {
            val clickPosition = position
            BannerEvents.Click(code!!, data.title, onClick!!, clickPosition).send()
            (clickPosition + 1).toString()
            EventLog()
        }
    }
}
