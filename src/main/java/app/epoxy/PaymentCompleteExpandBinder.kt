/*
 * Builds the view binding for an expanded payment-completion item from a root view that is already
 * inflated. The lambda finds each child view by resource ID through ViewBindings and casts it to
 * the type the binding expects. It then passes them all, with the root cast to ConstraintLayout,
 * to the binding constructor in a fixed positional order. A missing ID stops the build with a
 * NullPointerException that names the resource, so any layout change must keep every listed ID.
 */
package app.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteExpandValueBinding

/**
 * Holds no state and only exposes the binder function, so the same lambda can be passed wherever a
 * (View) to binding factory is expected.
 */
object PaymentCompleteExpandBinder {
    /**
     * Lookups run in the order they are written, so the first missing ID is the one reported. A
     * view of the wrong type fails at its cast with ClassCastException instead. Constructor
     * arguments are positional, so adding, removing or reordering a view in the binding means
     * changing this argument list to match.
     */
    val binder: (View) -> EpoxyItemPaymentCompleteExpandValueBinding = { view ->
        // 필수 뷰를 찾고, 없으면 해당 ID 이름과 함께 예외를 던진다
        fun required(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // ===== 1. 필수 뷰 조회 (순서대로, 없으면 NullPointerException) =====
        val cl_6 = required(R.id.cl_6) as ConstraintLayout

        val iv_info = required(R.id.iv_info) as ImageView

        val ll_3 = required(R.id.ll_3) as LinearLayout
        val ll_virtual_bank = required(R.id.ll_virtual_bank) as LinearLayout

        val rl_1 = required(R.id.rl_1) as RelativeLayout
        val rl_2 = required(R.id.rl_2) as RelativeLayout
        val rl_4 = required(R.id.rl_4) as RelativeLayout
        val rl_5 = required(R.id.rl_5) as RelativeLayout

        val tv_copy = required(R.id.tv_copy) as TextView
        val tv_order_bank_description = required(R.id.tv_order_bank_description) as TextView
        val tv_order_bank_title = required(R.id.tv_order_bank_title) as TextView
        val tv_title1 = required(R.id.tv_title1) as TextView
        val tv_title2 = required(R.id.tv_title2) as TextView
        val tv_title3 = required(R.id.tv_title3) as TextView
        val tv_title4 = required(R.id.tv_title4) as TextView
        val tv_title5 = required(R.id.tv_title5) as TextView
        val tv_title6 = required(R.id.tv_title6) as TextView
        val tv_value1 = required(R.id.tv_value1) as TextView
        val tv_value2 = required(R.id.tv_value2) as TextView
        val tv_value3 = required(R.id.tv_value3) as TextView
        val tv_value4 = required(R.id.tv_value4) as TextView
        val tv_value5 = required(R.id.tv_value5) as TextView
        val tv_value6 = required(R.id.tv_value6) as TextView
        val view_line1 = required(R.id.view_line1)
        val view_line2 = required(R.id.view_line2)
        val view_line3 = required(R.id.view_line3)

        // ===== 2. binding 객체 리턴 (constructor 호출) =====
        val result = EpoxyItemPaymentCompleteExpandValueBinding(
            view as ConstraintLayout, // rootView

            cl_6, iv_info, // cl_6, iv_info
            ll_3, ll_virtual_bank, // ll_3, ll_virtual_bank
            rl_1, rl_2, rl_4, rl_5, // rl_1, rl_2, rl_4, rl_5
            tv_copy, tv_order_bank_description, tv_order_bank_title, // tv_copy, tv_order_bank_description, tv_order_bank_title
            tv_title1, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, // tv_title1~6
            tv_value1, tv_value2, tv_value3, tv_value4, tv_value5, tv_value6, // tv_value1~6
            view_line1, view_line2, view_line3 // view_line1~3
        )

        result
    }
}
