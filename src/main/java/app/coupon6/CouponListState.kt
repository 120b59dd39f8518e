package app.coupon6

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.model.Result
import q0.w4_2

/**
 * Every field is saved state; a null bottomSheetErrorState means no error is held.
 */
internal data class CouponListState(
    val availableCouponCount: SavedValueState<Int>,
    val expiredCouponCount: SavedValueState<Int>,
    val bottomSheetState: SavedValueState<w4_2>,
    val bottomSheetErrorState: SavedValueState<Result.Error?>,
) : PagerScreenState
