/*
 * Runs one of two actions chosen by kind, ignoring its argument p0. Kind 0 treats payload as
 * BannerData and returns Unit; any other kind treats payload as an attendance bean and returns a
 * count.
 */
package app.compose.callbacks

import app.navigation.BannerEvent
import brandi.response.AttendanceData
import brandi.response.BannerData
import app.status.ClickTracker as ColorUtils

public class DispatchLambda(
    private val kind: Int,
    private val payload: Any?
) : Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val banner = payload as BannerData
                val link = banner.link
                if (link != null) {
                    // Tracking happens only when the banner link is non-null.
                    BannerEvent.GoToBannerLinkEvent(
                        link,
                        banner.title,
                        ColorUtils.BELT,
                        null,
                        null
                    ).track()
                }
                return Unit
            }
            else -> {
                // Returns 0 when the bean or its numberOfAttendance is null. A payload of another
                // type throws ClassCastException.
                val dataBean = payload as AttendanceData.DataBean?
                return dataBean?.numberOfAttendance ?: 0
            }
        }
    }
}
