/*
 * Wraps one of two click targets in a no-argument callback by storing a kind tag next to the
 * target and branching on that tag in invoke. Each public constructor fixes the tag, so the casts
 * in invoke match the stored target.
 */
package app.dialog

import app.databinding.ArrowIconHolder
import app.epoxy.CustomerCenterModel
import app.navigation.NavigationEvent
import com.brandicorp.brandi3.R
import org.json.JSONObject

/**
 * Click handler with two variants: opening the night push agreement page of a [PushAgreeBottomSheet],
 * or starting a phone call from a customer center row.
 */
class ClickAction private constructor(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    constructor(receiver: PushAgreeBottomSheet) : this(0, receiver)

    @Suppress("UNUSED_PARAMETER")
    constructor(
        holder: CustomerCenterModel.CustomerCenterHolder,
        receive: ArrowIconHolder,
    ) : this(1, receive)

    override fun invoke() {
        // Kind 0 comes only from the PushAgreeBottomSheet constructor. Every other value, which
        // the second constructor sets to 1, treats target as an ArrowIconHolder.
        when (kind) {
            0 -> with(target as PushAgreeBottomSheet) {
                val url: String = defPre.prefs.getString("night_push_url", "")!!
                val title = resources.getString(R.string.setting_dialog_push_agree_night)
                openWebPage(url = url, title = title)
            }
            else -> {
                val receive = target as ArrowIconHolder
                val jsonObject = JSONObject().apply {
                    put("영역명", "전화상담")
                    put("행동유형", "click")
                }
                // The number comes from a string resource, resolved through the context of the
                // holder's root view, and is then sent as a call navigation event.
                val callNumber = receive.root.context.getString(R.string.brandi_call_number)
                NavigationEvent.CallEvent(callNumber).navigate()
            }
        }
    }
}
