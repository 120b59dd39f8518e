package app.event

import android.os.Bundle
import app.eventweb.AdEventWebView
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

// Passes the web event on to the fragment when the result bundle is flagged
class EventResultLambda(val fragment: EventPageFragment, val callback: AdEventWebView.Event) : Function1<Bundle, Unit> {
    override fun invoke(_bundle: Bundle) {
        // A bundle without the isResult key counts as false, so nothing is forwarded.
        if (_bundle.getBoolean("isResult", false)) {
            EventPageFragment.WebEventListener.openDeepLink(fragment, callback)
        }
    }
}
