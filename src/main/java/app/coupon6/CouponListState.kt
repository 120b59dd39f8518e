/*
 * Holds the coupon pager screen's state: the available and expired coupon counts, the bottom
 * sheet's position and an optional sheet error, each wrapped in SavedValueState.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.coupon6

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.model.Result
import androidx.compose.material.ModalBottomSheetValue

data class CouponListState(
    val availableCouponCount: SavedValueState<Int>,
    val expiredCouponCount: SavedValueState<Int>,
    val bottomSheetState: SavedValueState<ModalBottomSheetValue>,
    val bottomSheetErrorState: SavedValueState<Result.Error?>,
) : PagerScreenState
