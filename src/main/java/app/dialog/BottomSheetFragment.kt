/*
 * Shows a bottom sheet whose layout comes from a binder that runs lazily on first access, then
 * wires four areas to actions. onCreateView and onViewCreated both read the same lazy binding, so
 * they share one inflated layout. The image dismisses the sheet, and the three containers forward
 * to the optional listener. Each action is registered through postDelayedAction with the same 1000
 * argument.
 */
package app.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import style.ButtonStyle
import style.IconShape
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.GridBinding

class BottomSheetFragment : BottomSheetDialogFragment() {

  /**
   * This is public and nullable so callers can set it after creating the sheet; while it is null,
   * the three container actions do nothing.
   */
  @JvmField var listener: Callback? = null

  /**
   * The binder's untyped result is cast to GridBinding, and the lazy keeps a single instance for
   * each fragment object.
   */
  private val binding = lazy { BottomDialogBinder(0, this).invoke() as GridBinding }
  private val sizeMode = ButtonStyle.DEFAULT

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialogFragment)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return binding.value.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding.value) {
      // The background is set only while the fragment has a context.
      context?.let {
        // Only the top corners are rounded
        footerContainer.background = GradientDrawable().apply {
          val cornerRadius = IconShape.cornerRadius(it, sizeMode, IconShape.XL)
          // Radii come as x/y pairs for each corner, clockwise from top-left, so the first four
          // values round the two top corners and the zeros keep the bottom corners square.
          cornerRadii =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
          setColor(ContextCompat.getColor(it, R.color.white))
        }
      }

      image.postDelayedAction(1000) {
        this@BottomSheetFragment.dismiss()
      }
      firstContainer.postDelayedAction(1000) {
        listener?.onCancel()
      }
      thirdContainer.postDelayedAction(1000) {
        listener?.onClose()
      }
      secondContainer.postDelayedAction(1000) {
        listener?.onConfirm()
      }
    }
  }

  interface Callback {

    fun onCancel()
    fun onClose()
    fun onConfirm()
  }
}
