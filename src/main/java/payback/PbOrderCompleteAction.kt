package payback

import app.base.ui.Tagged

/**
 * Sent by PbOrderCompleteViewModel when it starts loading the completed coupon shop order: the
 * effect it dispatches.
 */
class PbOrderCompleteAction : () -> Tagged {
    override fun invoke(): Tagged = FilterEvent.FilterAction
}
