/*
 * Epoxy model for a single title row. Chained builder calls set the HTML title, row height, text
 * size, weight and side padding, and bind applies them to the container and text view. Background,
 * text color and max lines are fixed values. Height and padding are stored in pixels, so bind does
 * no dp conversion.
 */
package app.epoxy

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.ScreenMetrics
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.FItemTitleBinding

abstract class TitleItem : BindingEpoxyModel<TitleItem.TitleViewHolder>() {
    @JvmField
    var html: String? = null
    @JvmField
    var isBold: Boolean = false
    /**
     * Fixed white background and black text, parsed with Color.parseColor on each bind.
     */
    @JvmField
    val backgroundColor: String = "#ffffff"
    /**
     * Stored in pixels. The 52dp default is converted when the model is created.
     */
    @JvmField
    var heightPx: Int = ScreenMetrics.dpToPx(52F)
    @JvmField
    var textSize: Float = 12F
    @JvmField
    val textColor: String = "#000000"
    /**
     * Left and right padding in pixels, defaulting to 12dp. defaultSidePadding raises it to 16dp,
     * and top and bottom padding stay 0.
     */
    @JvmField
    var paddingPx: Int = ScreenMetrics.dpToPx(12F)
    @JvmField
    val maxLines = Int.MAX_VALUE

    /**
     * Chained builder setters, as the order cancel list calls them: the title (HTML), the row
     * height in dp, the text size, bold text and the 16dp side padding.
     */
    override fun id(id: CharSequence?): TitleItem = apply { super.id(id) }

    fun title(title: String?): TitleItem = apply { html = title }

    /**
     * Takes dp and stores pixels.
     */
    fun backgroundHeight(heightDp: Int): TitleItem = apply { heightPx = ScreenMetrics.dpToPx(heightDp.toFloat()) }

    fun titleSize(size: Float): TitleItem = apply { textSize = size }

    fun bold(): TitleItem = apply { isBold = true }

    fun defaultSidePadding(): TitleItem = apply { paddingPx = ScreenMetrics.dpToPx(16F) }

    override fun unbind(holder: TitleViewHolder) {
    }

    final override fun createNewHolder(parent: ViewParent): TitleViewHolder = TitleViewHolder()

    final override fun bind(holder: TitleViewHolder) {
        val binding = holder.binding
        with(binding.contentLayout) {
            setBackgroundColor(Color.parseColor(backgroundColor))

            // The height is written straight into the container's existing layout params.
            layoutParams.height = heightPx

            setPadding(paddingPx, 0, paddingPx, 0)
        }

        with(binding.tvTitle) {
            text = Html.fromHtml(html)
            // textSize is applied in sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, this@TitleItem.textSize)
            setTextColor(Color.parseColor(textColor))
            // Both branches set the style, so a reused view that was bold returns to normal.
            if (isBold) {
                setTypeface(typeface, Typeface.BOLD)
            } else {
                typeface = Typeface.create(typeface, Typeface.NORMAL)
            }
        }

        binding.ivMore.visibility = View.GONE

        // Int.MAX_VALUE means the title is never cut to a fixed number of lines.
        binding.tvTitle.maxLines = maxLines
    }

    class TitleViewHolder : ViewBindingHolder<FItemTitleBinding>(FItemTitleBinding::bind) {
        override fun initView() {
            binding.root.postDelayedAction(1000L) {
            }
        }
    }
}
