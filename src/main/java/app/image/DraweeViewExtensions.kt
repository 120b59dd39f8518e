/*
 * Applies a scale type to a drawee view, also resetting its failure image to the error icon and
 * turning on scale-down-inside-borders for any existing rounding params.
 */
package app.image

import com.brandicorp.brandi3.R
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

fun SimpleDraweeView.setScaleType(scaleType: ScalingUtils.ScaleType) {
    // 계층의 5번 자리(실패 이미지)에 에러 아이콘을 지정
    val hierarchy = this.hierarchy
    hierarchy.setFailureImage(resources.getDrawable(R.drawable.a_noti_icon_error))
    this.hierarchy.setActualImageScaleType(scaleType)
    this.hierarchy.roundingParams?.setScaleDownInsideBorders(true)
}
