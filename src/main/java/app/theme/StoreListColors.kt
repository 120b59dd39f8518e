package app.theme

import androidx.compose.ui.graphics.Color

// Colours of a store row (app.compose.lambda2.StoreListItem), taken from the app palette.

/** Row background while the row is held for dragging. */
val HighlightBackground: Color get() = AppColors.gray100

val White: Color get() = AppColors.baseColor

/** Laid over a store's thumbnail, as on the other store rows. */
val ThumbnailDim: Color get() = AppColors.imageOverlay

/** The new-product count badge on a thumbnail. */
val BadgeBackground: Color get() = AppColors.red

val PrimaryText: Color get() = AppColors.textPrimary

/** The store's coupon chip. */
val CouponBackground: Color get() = AppColors.lightestRed

val CouponText: Color get() = AppColors.red
