/*
 * Inflates the bottom info layout without a parent, fetches its close button and two text views
 * through findRequiredViewById, and returns them with the root in a RoundButtonBinding;
 * BottomInfoDialog passes invoke as its inflate function.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import app.databinding.RoundButtonBinding
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout

object BottomInfoBindingInflater : (LayoutInflater) -> RoundButtonBinding {
    override fun invoke(inflater: LayoutInflater): RoundButtonBinding {
        val rootView = inflater.inflate(R.layout.bottom_dialog_fragment_info, null, false)
        val ibtnClose = rootView.findRequiredViewById<ImageButton>(R.id.ibtn_close)
        val tvContents = rootView.findRequiredViewById<TextView>(R.id.tv_contents)
        val tvTitle = rootView.findRequiredViewById<TextView>(R.id.tv_title)
        // Fails with a ClassCastException unless the layout root is a RoundLayout.
        return RoundButtonBinding(
            rootView as RoundLayout,
            ibtnClose,
            tvContents,
            tvTitle,
        )
    }
}
