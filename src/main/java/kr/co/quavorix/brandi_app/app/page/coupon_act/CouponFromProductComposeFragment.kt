/*
 * Fragment that shows a product's coupon list through a Compose screen backed by a view model
 * built from the "coupons" argument. When the user goes back and the caller supplied a
 * "requestKey" argument, the view model's current items are handed back under that key as a
 * fragment result. After that, normal back handling runs. The screen can only be built inside
 * MainActivity.
 */
package kr.co.quavorix.brandi_app.app.page.coupon_act

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import app.coupon.CouponFromProductScreen
import app.coupon.ProductDetailCouponViewModel
import brandi.response.CouponModels.Coupon
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 상품에서 진입하는 쿠폰 목록 Compose Fragment.
 */
class CouponFromProductComposeFragment :
    BaseFragment<ActivityDummyBinding, ProductDetailCouponViewModel>(R.layout.fragment_dummy) {

  override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

  /**
   * The coupons the caller passed ("coupons" argument) are the view model's construction parameter.
   */
  override val viewModel: ProductDetailCouponViewModel by viewModel { parametersOf(requireArguments().getParcelableArrayList<Coupon>("coupons")) }

  override val isVisibleGnb: Boolean get() = false

  override fun onBackPressed(): Boolean {
    /** 쿠폰 목록 결과를 requestKey 로 호출한 쪽에 전달 */
    arguments?.getString("requestKey")?.let { requestKey ->
      setFragmentResult(
        requestKey,
        Bundle().apply {
          // putParcelableArrayList takes an ArrayList, so the view model's items are copied into a
          // new one.
          putParcelableArrayList(
            "coupons",
            ArrayList<Coupon>().apply { addAll(viewModel.items) }
          )
        }
      )
    }
    // The result is set before the base back handling runs, so the caller receives it even if the
    // fragment is popped here.
    return super.onBackPressed()
  }

  override fun composeScreen(): BaseComposeScreen {
    // MainActivity 가 아니면 예외
    activity as MainActivity
    return CouponFromProductScreen(
      tracker = trackerService,
      viewModel = viewModel,
      activityViewModel = activityViewModel,
    )
  }
}
