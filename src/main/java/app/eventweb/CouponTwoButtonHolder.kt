/*
 * Builds and shows a centered, non-cancelable coupon dialog whose title and image depend on
 * whether the coupon was already issued. createDialog inflates the layout and wraps it in a
 * CouponTwoButtonHolder. It wires both buttons to click listeners that share the caller's
 * CouponDialogListener and that holder, then stores the created DialogPlus back in the holder
 * before showing it. The lambda overload adapts one callback to both listener methods.
 */
package app.eventweb

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.brandicorp.brandi3.R

class CouponTwoButtonHolder(view: View) : ViewHolder(view) {

    /** The dialog showing this content; the buttons dismiss it. */
    var dialog: DialogPlus? = null

    interface CouponDialogListener {

        fun confirm()

        fun close()

    }

    object CouponDialogs {

        @JvmStatic
        fun createDialog(
            context: Context,
            isIssued: Boolean,
            listener: CouponDialogListener
        ): DialogPlus {

            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.dialog_event_coupon_two_button, null)
            // The holder goes to both click listeners before any dialog exists; its dialog field
            // is filled in only after create() below.
            val holder = CouponTwoButtonHolder(inflate)

            val tvTitle: TextView = inflate.findViewById(R.id.tvTitle)
            val tvContent: TextView = inflate.findViewById(R.id.tvContent)
            val ivCoupon: ImageView = inflate.findViewById(R.id.iv_coupon)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            val tvConfirm = inflate.findViewById<TextView>(R.id.tv_confirm)

            tvTitle.text = if (isIssued) "쿠폰을 이미 받았어요!" else "쿠폰을 받았어요!"
            tvContent.text = "마이페이지 > 쿠폰함에서\n받은 쿠폰을 확인 할 수 있어요."
            tvCancel.text = "닫기"
            tvConfirm.text = "쿠폰함 가기"

            // The coupon image appears only for a fresh issue; an already-issued coupon hides it
            // with GONE, so it takes no layout space.
            if (!isIssued) ivCoupon.visibility = View.VISIBLE
            else ivCoupon.visibility = View.GONE

            tvCancel.setOnClickListener(CloseClickListener(listener, holder))
            tvConfirm.setOnClickListener(ActionClickListener(listener, holder))

            val builder = DialogPlus.newDialog(context)
            builder.apply {
                setContentHolder(holder)
                setGravity(Gravity.CENTER)
                setMargin(80, 100, 80, 100)
                // The content background is fully transparent, so only the layout's own shape
                // shows.
                setContentBackgroundResource(android.R.color.transparent)
                // Not cancelable, so back presses and outside taps leave the dialog open.
                setCancelable(false)
                setInAnimation(R.anim.popup_dialog_present)
                setOutAnimation(R.anim.popup_dialog_dismiss)
            }

            val dialog = builder.create()
            // Assigned before show(), so the holder already refers to the dialog by the time it is
            // visible.
            holder.dialog = dialog
            dialog.show()
            return dialog
        }

        /** The dialog with one action for both buttons: either of them runs onButton. */
        @JvmStatic
        fun createDialog(
            context: Context,
            isIssued: Boolean,
            onButton: () -> Unit
        ): DialogPlus = createDialog(context, isIssued, object : CouponDialogListener {
            override fun confirm() {
                onButton()
            }

            override fun close() {
                onButton()
            }
        })

    }

}
