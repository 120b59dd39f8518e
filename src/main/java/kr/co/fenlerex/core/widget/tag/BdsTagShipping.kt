/*
 * Custom FrameLayout that inflates a shipping tag layout into itself, reads the tag text and
 * corner radius type from XML attributes, and paints a rounded R.color.blue10 background. One
 * GradientDrawable is reused for this: init and setTagRadiusType set its corner radius, always for
 * the fixed TagSize.SM size, and assign it to tagContainer. setTagText switches between a text
 * form and a logo form.
 */
package kr.co.fenlerex.core.widget.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.TagShippingBinding
import designsystem.TagRadiusType
import designsystem.TagSize
import logging.AppLogger.logError

/**
 * 배송 Tag 컴포넌트
 */
class BdsTagShipping(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent set to true, so the tag's views become children of this
     * FrameLayout.
     */
    val binding: TagShippingBinding by lazy {
        TagShippingBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    private val tagBackground: GradientDrawable = GradientDrawable()

    private var radiusType = TagRadiusType.DEFAULT

    private val sizeType = TagSize.SM

    private var tagText = ""

    companion object {
        const val DEFAULT_COUNT = 0
    }

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BdsTagShipping, 0, 0)
        try {

            // Indices 1 and 0 are positions in the R.styleable.BdsTagShipping array, so they must
            // match the attribute order there. If a read throws, values read before it are kept
            // and the rest stay at their initial values.
            tagText = ta.getString(1) ?: ""
            radiusType = TagRadiusType.fromValue(ta.getInt(0, DEFAULT_COUNT))

        } catch (e: Exception) {
            logError(e.cause, e.message ?: "")
        } finally {
            ta.recycle()
        }

        // 바인딩 초기화
        binding
        setTagText(tagText)

        tagBackground.setColor(ContextCompat.getColor(context, R.color.blue10))

        val radius = TagSize.getCornerRadius(context, radiusType, sizeType)
        tagBackground.cornerRadius = radius

        binding.tagContainer.background = tagBackground
    }

    fun setTagRadiusType(radiusType: TagRadiusType) {
        val container = binding.tagContainer

        val radius = TagSize.getCornerRadius(context, radiusType, sizeType)
        tagBackground.cornerRadius = radius

        container.background = tagBackground
    }

    fun setTagText(text: String) {
        tagText = text
        // Whitespace-only text counts as blank and shows the logo form.
        if (text.isNotBlank()) {
            binding.ivServiceTagLogo.visibility = GONE
            binding.tvTagTitle.visibility = VISIBLE
            binding.ivTagService.visibility = VISIBLE
            binding.tvTagTitle.text = text
        } else {
            binding.ivServiceTagLogo.visibility = VISIBLE
            binding.tvTagTitle.visibility = GONE
            binding.ivTagService.visibility = GONE
        }
    }
}
