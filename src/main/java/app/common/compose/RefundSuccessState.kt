package app.common.compose

import app.base.ui.PagerScreenState

/**
 * The exchange/refund completion screen keeps no state of its own: everything it shows comes with
 * its view model's constructor.
 */
object RefundSuccessState : PagerScreenState
