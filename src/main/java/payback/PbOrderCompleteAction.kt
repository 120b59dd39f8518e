package payback

import app.base.ui.PagerScreenEvent

/**
 * Sent by PbOrderCompleteViewModel when it starts loading the completed coupon shop order.
 */
class PbOrderCompleteAction : PagerScreenEvent
