package app.coupon4

import app.base.ui.SavedValueState

/**
 * Reads a state holder for the given owner (the view model or the screen), as
 * `pagerState.couponList(this)` does.
 */
operator fun <T> SavedValueState<T>.invoke(valueOwner: Any): T = resolveValue(valueOwner)
