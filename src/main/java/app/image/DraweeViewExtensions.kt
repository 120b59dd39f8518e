package app.image

import androidx.datastore.preferences.protobuf.g_2
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import ha.h_2

fun SimpleDraweeView.setScaleType(scaleType: g_2) {
    // 계층의 5번 자리(실패 이미지)에 에러 아이콘을 지정
    val hierarchy = this.hierarchy
    // Every call resets slot 5 to the error icon, replacing any failure image set earlier.
    hierarchy.m(hierarchy.b.getDrawable(R.drawable.a_noti_icon_error), 5)
    val scaleTypeDrawable = this.hierarchy.k(2)
    // Only a different scale type triggers the update and the invalidation.
    if (!h_2.a(scaleTypeDrawable.d, scaleType)) {
        scaleTypeDrawable.d = scaleType
        scaleTypeDrawable.e = null
        scaleTypeDrawable.p()
        scaleTypeDrawable.invalidateSelf()
    }
    // This has no effect when the hierarchy has no rounding parameters.
    this.hierarchy.c?.h = true
}
