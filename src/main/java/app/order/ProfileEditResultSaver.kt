/*
 * By kind: 0 returns the DTO's product list, and other kinds treat the argument as a fragment
 * result bundle. With isResult true, the form fields are copied into the fragment's profile data
 * and the coupon list screen opens with its bottom sheet flagged closed; otherwise the activity
 * goes back.
 */
package app.order

import android.os.Bundle
import app.bundle.BundleWriter
import brandi.response.CouponShopBrandsProductsDto
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class ProfileEditResultSaver(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> {
             (p1 as List<*>)
            (target  as CouponShopBrandsProductsDto.DataBean).products
        }
      else ->{
          val fragment = target as ProfileEditFragment
          val result = p1 as Bundle
          if (result.getBoolean("isResult", false)) {
              // profileData and its data must be non-null here, or the !! calls throw.
              fragment.profileData!!.data!!.email = fragment.getBinding().emailInput.text.toString()

              fragment.profileData!!.data!!.telephone =
                  fragment.getBinding().phoneInput.phoneNumber ?: ""
              fragment.profileData!!.data!!.birthDate =
                  if (fragment.getBinding().birthDateText.text.isNotEmpty()) {
                      // The birth date text must hold at least 12 characters: characters 0–3, 6–7
                      // and 10–11 are joined with hyphens, so two-character separators are
                      // skipped; empty text stores an empty string.
                      fragment.getBinding().birthDateText.text.subSequence(0, 4)
                          .toString() + "-" +
                              fragment.getBinding().birthDateText.text.subSequence(6, 8)
                                  .toString() + "-" +
                              fragment.getBinding().birthDateText.text.subSequence(10, 12)
                                  .toString()
                  } else {
                      ""
                  }
              if (fragment.profileData != null) {
                  // Female is checked first, so if both boxes are checked the value is F; neither
                  // gives null.
                  fragment.profileData!!.data?.gender =
                      if (fragment.getBinding().femaleCheck.isChecked) {
                          "F"
                      } else if (fragment.getBinding().maleCheck.isChecked) {
                          "M"
                      } else {
                          null
                      }
              }
              // An empty height stores 0; other text must parse as an Int or toInt throws
              // NumberFormatException.
              fragment.profileData!!.data!!.height =
                  if (fragment.getBinding().heightInput.text.isEmpty()) {
                      0
                  } else {
                      fragment.getBinding().heightInput.text.toString().toInt()
                  }
              fragment.profileData!!.data!!.weight =
                  if (fragment.getBinding().weightInput.text.isNotEmpty()) {
                      fragment.getBinding().weightInput.text.toString().toInt()
                  } else {
                      0
                  }

              val ab= BundleWriter()
              ab.bundle.putBoolean("isBottomSheetOpen", false)
              fragment.pushFragment(
                  NavigationAction(R.id.action_global_couponListComposeFragment, ab)
              )

          } else {
              fragment.activity?.onBackPressed()
          }
          Unit
      }
    }
}
