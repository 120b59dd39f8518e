/*
 * Event carrying a seller id whose entries should get the payback flag.
 */
package app.storelist

import app.base.ui.PagerScreenEvent

internal data class PaybackSellerPvcComplete(val pbSellerId: String) : PagerScreenEvent
