/*
 * By kind: 0 returns the DTO's totalCount, 1 returns the event's height, and other kinds handle a
 * fragment result bundle; the arguments to 0 and 1 are only type-checked.
 */
package app.order

import android.os.Bundle
import app.page.handlers.ReviewSizeEvent
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import brandi.response.CouponShopBrandsProductsDto

class ProfileEditResultHandler(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> {

             (p1 as Int?)
            (target as CouponShopBrandsProductsDto.DataBean).totalCount
        }
        1-> { (p1 as String).let { (target as ReviewSizeEvent.OnInputHeightEvent).height }}
        else -> {
            val fragment = target as ProfileEditFragment
            val result = p1 as Bundle
            // A missing isResult key reads as false and leaves the form untouched; otherwise the
            // phone input is reset and focus is dropped.
            if (result.getBoolean("isResult", false)) {
                fragment.getBinding().phoneInput.setPhoneNumber(fragment.getViewModel().phoneNumber, false)
                fragment.getBinding().phoneInput.setVisibleConfirm(false)
                fragment.getBinding().phoneInput.binding.codeInput.setText("")
                fragment.activity?.currentFocus?.clearFocus()
            }
            Unit
        }}

}
