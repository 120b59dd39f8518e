/*
 * Inflates the coupon benefit layout without a parent and wraps its root LinearLayout and confirm
 * button in a ButtonRowBinding for CouponBenefitDialog.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.databinding.ButtonRowBinding
import com.brandicorp.brandi3.R

object CouponBenefitBindingInflater : (LayoutInflater) -> ButtonRowBinding {
    override fun invoke(inflater: LayoutInflater): ButtonRowBinding {
        val rootView = inflater.inflate(R.layout.dialog_coupon_benefit, null, false)
        val btnConfirm = rootView.findRequiredViewById<Button>(R.id.btn_confirm)
        // These results are dropped. The lookups only make inflation fail early, naming the
        // resource, when the title, scroll or detail views are missing.
        rootView.findRequiredViewById<LinearLayout>(R.id.clTitle)
        rootView.findRequiredViewById<ScrollView>(R.id.sv_content)
        rootView.findRequiredViewById<TextView>(R.id.tvOneDetail)
        rootView.findRequiredViewById<TextView>(R.id.tvTwoDetail)
        return ButtonRowBinding(
            rootView as LinearLayout,
            btnConfirm,
        )
    }
}
