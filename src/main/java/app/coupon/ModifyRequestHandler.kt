package app.coupon

import android.os.Bundle
import app.filter.ProductFilter
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import brandi.response.CouponModels.Coupon.CouponStatus
import brandi.response.DeliveryBeans.DataEntity.InfoBean

// kind selects which callback this instance runs
class ModifyRequestHandler(private val kind: Int, private val target: Any): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // True when at least one item has NORMAL status, and false for an empty list.
        0 -> (target as ProductDetailCouponViewModel).items.any { it.status == CouponStatus.NORMAL }
        1 -> target as ProductFilter
        2 -> {
            // The exit dialog's confirm (나가기) sends isResult true and finishes the activity;
            // 계속 쓰기 sends false and stays.
            if ((p1 as Bundle).getBoolean("isResult", false)) {
                (target as ReviewWriteScreen).fragment.requireActivity().finish()
            }
            Unit
        }
        // The ref's element is read at call time, so a null passes through and a non-list throws.
        3 -> (target as Ref.ObjectRef<*>).element as List<*>?
        else -> {
            val bean = p1 as InfoBean
            (target as RequestModifyFragment).controller.infoBean = bean
            Unit
        }
    }
}
