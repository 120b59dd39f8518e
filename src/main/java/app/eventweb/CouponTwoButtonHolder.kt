package app.eventweb

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.c_2
import app.dialog.BaseHolder
import app.dialog.DefaultHolder
import app.dialog.Dialog
import app.dialog.DialogBuilder
import com.brandicorp.brandi3.R

class CouponTwoButtonHolder(view: View) : BaseHolder(view) {

    interface CouponDialogListener {

        fun onConfirm()

        fun close()

    }

    object CouponDialogs {

        @JvmStatic
        fun createDialog(
            context: c_2,
            isIssued: Boolean,
            listener: CouponDialogListener
        ): Dialog {

            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.dialog_event_coupon_two_button, null)
            val holder = CouponTwoButtonHolder(inflate)

            val tvTitle: TextView = inflate.findViewById(R.id.tvTitle)
            val tvContent: TextView = inflate.findViewById(R.id.tvContent)
            val ivCoupon: ImageView = inflate.findViewById(R.id.iv_coupon)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            val tvConfirm = inflate.findViewById<TextView>(R.id.tv_confirm)

            // isIssued picks the already-received wording and hides the coupon image below.
            tvTitle.text = if (isIssued) "쿠폰을 이미 받았어요!" else "쿠폰을 받았어요!"
            tvContent.text = "마이페이지 > 쿠폰함에서\n받은 쿠폰을 확인 할 수 있어요."
            tvCancel.text = "닫기"
            tvConfirm.text = "쿠폰함 가기"

            if (!isIssued) ivCoupon.visibility = View.VISIBLE
            else ivCoupon.visibility = View.GONE

            // Both listeners get the holder so they can reach the dialog assigned further down.
            tvCancel.setOnClickListener(CloseClickListener(listener, holder))
            tvConfirm.setOnClickListener(ActionClickListener(listener, holder))

            val builder = DialogBuilder(context)
            builder.apply {
                this.holder = holder
                gravity = Gravity.CENTER
                window.gravity = Gravity.CENTER
                margins[0] = 80
                margins[1] = 100
                margins[2] = 80
                margins[3] = 100
                // Alpha 00 makes this fully transparent; it is applied to the holder at the end of
                // the block.
                val parseColor = Color.parseColor("#00000000")
                cancelable = false
                enterAnimation = R.anim.popup_dialog_present
                exitAnimation = R.anim.popup_dialog_dismiss
                if (this.holder == null) this.holder = DefaultHolder()
                this.holder!!.setBackgroundColor(parseColor)
            }

            val dialog = Dialog(builder)
            // Set before show so a button tap always finds the dialog on the holder.
            holder.dialog = dialog
            // The returned dialog is already showing.
            dialog.show()
            return dialog
        }

    }

}
