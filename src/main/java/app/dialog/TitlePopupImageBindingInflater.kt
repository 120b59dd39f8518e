/*
 * Inflates the title popup image layout without a parent, looks up its buttons, image and text
 * views, and packs them into an ImageButtonsBinding for TitlePopupImageDialog. Each lookup goes
 * through findRequiredViewById, so any missing view stops inflation with an exception naming its
 * resource.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageButtonsBinding
import com.brandicorp.brandi3.R

object TitlePopupImageBindingInflater : (LayoutInflater) -> ImageButtonsBinding {
    override fun invoke(inflater: LayoutInflater): ImageButtonsBinding {
        val rootView = inflater.inflate(R.layout.dialog_fragment_title_popup_image, null, false)
        val btnCancel = rootView.findRequiredViewById<Button>(R.id.btnCancel)
        val btnConfirm = rootView.findRequiredViewById<Button>(R.id.btnConfirm)
        val ivImage = rootView.findRequiredViewById<ImageView>(R.id.iv_image)
        // The result is dropped. This lookup only makes inflation fail when the scroll view is
        // missing.
        rootView.findRequiredViewById<ScrollView>(R.id.sv_content)
        val tvSubTitle = rootView.findRequiredViewById<TextView>(R.id.tv_sub_title)
        val tvTitle = rootView.findRequiredViewById<TextView>(R.id.tv_title)
        // The cast fails unless the layout root is a ConstraintLayout. firstButton is the cancel
        // button and secondButton the confirm button.
        return ImageButtonsBinding(
            rootView as ConstraintLayout,
            btnCancel,
            btnConfirm,
            ivImage,
            tvTitle,
            tvSubTitle,
        )
    }
}
