package app.intro

import android.os.Bundle
import java.util.concurrent.TimeUnit
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class DelayedRestartHandler(
    private val fragment: IntroFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Declining the retry closes every activity instead.
        if (bundle.getBoolean("isResult", false)) {
            // Retries after a 5 second delay.
            val unit = TimeUnit.MILLISECONDS
            val scheduler = ul.a_2.a()
            ai.b_2.f(unit, "unit is null")
            // After 5000 ms, kind 0 calls proceedAfterPermission again; max keeps the delay
            // non-negative.
            val timer: tl.a_2<Long> = bm.p_2(Math.max(0L, 5000L), scheduler)
            timer.j(CurveTransformAdapter(IntroDispatchLambda(kind = 0, payload = fragment)))
        } else {
            (fragment.baseApplication as RootApplication).finishActivities()
        }
    }
}
