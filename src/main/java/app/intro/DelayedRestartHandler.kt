/*
 * Handles a yes/no dialog result, and LoginErrorHandler uses it for its retry/quit dialog. A
 * positive isResult schedules one retry of the initial data load. Any other result asks
 * RootApplication to finish its activities.
 */
package app.intro

import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class DelayedRestartHandler(
    private val fragment: IntroFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            // Retries after a 5 second delay.
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            // After 5000 ms, kind 0 starts the initial data load again.
            val timer: Observable<Long> = Observable.timer(5000L, unit, scheduler)
            // The timer ticks once on a computation thread, so loadInitialData runs off the main
            // thread; the tick value itself is ignored.
            timer.subscribe(IntroDispatchLambda(kind = 0, payload = fragment)::invoke)
        } else {
            (fragment.baseApplication as RootApplication).finishActivities()
        }
    }
}
