package kr.co.quavorix.brandi_app.app.util.material_ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The star rating bar of the review and product layouts; callers set fractional ratings on it.
 */
class MaterialRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs)
