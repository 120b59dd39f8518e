/*
 * Renders a custom Braze in-app message inside a RelativeLayout: the caller fills it through
 * setBackground, setImage or hideImage, setMessage and setCloseClickListener, and Braze treats
 * clContent as the clickable message area. Child views are looked up by ID on each access, and
 * window insets are accepted but not applied.
 */
package kr.co.quavorix.brandi_app.app.base.tracker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat

import com.brandicorp.brandi3.R
import com.braze.ui.inappmessage.views.IInAppMessageView
import com.facebook.drawee.view.SimpleDraweeView

import er.InAppCloseClickListener

import nx.TextUtil

import uq.ImageLoader

class BrazeInAppMessageView(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet), IInAppMessageView {
    /**
     * Each of these getters runs findViewById on every read, so the views must exist in the
     * inflated layout before any setter is called.
     */
    private val clContent: ConstraintLayout
        get() = findViewById(R.id.clContent)
    private val ibtnClose: ImageButton
        get() = findViewById(R.id.ibtnClose)
    private val ivImage: SimpleDraweeView
        get() = findViewById(R.id.ivImage)
    private val tvText: TextView
        get() = findViewById(R.id.tvText)

    override var hasAppliedWindowInsets: Boolean = false

    override val messageClickableView: View?
        get() = clContent

    override fun applyWindowInsets(windowInsets: WindowInsetsCompat) {
        // 특별한 처리가 필요 없다면 구현만 하고 비워 둠
    }

    fun setBackground(resId: Int) {
        clContent.setBackgroundResource(resId)
    }

    fun setImage(url: String) {
        // Visibility is set back to VISIBLE first, so an image shown after hideImage appears
        // again.
        ivImage.visibility = View.VISIBLE
        ImageLoader.load(url, ivImage)
    }

    fun hideImage() {
        ivImage.visibility = View.GONE
    }

    fun setMessage(text: String) {
        tvText.text = TextUtil.toSpanned(text)
    }

    fun setCloseClickListener() {
        ibtnClose.setOnClickListener(InAppCloseClickListener())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
