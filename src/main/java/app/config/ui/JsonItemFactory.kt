/*
 * Each call builds an AmplitudeTracker event from the JSON object and the number held in the
 * shared Ref, which is converted to Int to serve as the string resource.
 */
package app.config.ui

import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent
import org.json.JSONObject

class JsonItemFactory(
    private val position: Ref.ObjectRef<Number>,
    private val json: JSONObject
) : () -> Any {
    override fun invoke(): Any {
        // The Ref is read at call time, so a value set after construction is the one used. A
        // fractional value such as 3.7 becomes 3.
        return TrackingEvent.TrackerEvent.AmplitudeTracker(
            stringResource = position.element.toInt(),
            json = json
        )
    }
}
