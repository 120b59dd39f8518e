package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.view.View
import android.view.ViewTreeObserver
import app.databinding.MainScreenBinding
import brandi.response.BookMarkRoute

/**
 * Checks once, after the benefit description is laid out, whether its text was cut short. The
 * benefit icon shows only then, while the description still holds this benefit's text.
 */
class InfoLayoutListener(
    private val binding: MainScreenBinding,
    private val benefitInfo: BookMarkRoute.BenefitInfo,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val descriptionView = binding.benefitDescriptionText
        // Removed first so the check runs only once, not on every layout pass.
        descriptionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layout = descriptionView.layout
        val lineCount = layout?.lineCount ?: 0
        val ellipsized = lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
        binding.benefitIcon.visibility =
            if (ellipsized && descriptionView.text.toString() == benefitInfo.description) View.VISIBLE else View.GONE
    }
}
