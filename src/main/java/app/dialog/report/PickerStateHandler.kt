/*
 * Routes one-argument callbacks for a report sheet, a review writing screen and a point list
 * screen. Because target and p1 are cast unchecked, each caller must pair its kind with the
 * matching target type.
 */
package app.dialog.report

import android.os.Bundle

import app.databinding.CoordinatorFormBinding
import app.ui.PriceFormatter

import brandi.response.PointAllData

import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Kind 0 returns the picked reason to the report sheet. Kinds 1 and 2 return an TextFieldValue. Any other
 * kind fills the point summary texts.
 */
internal class PickerStateHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as ReportBottomSheetFragment
                val reasonId = p1 as String?

                val bundle = Bundle()
                // The bundle carries isResult true and the chosen reasonId, which may be null; it
                // is sent before dismiss so the result goes out while the sheet is still attached.
                bundle.putBoolean("isResult", true)
                bundle.putString("reasonId", reasonId)
                fragment.sendResult(bundle)
                fragment.dismiss()

                return Unit
            }

            1 -> {
                val viewModel = target as ReviewWriteViewModel
                val text = viewModel.uiState.reviewText.current(viewModel).text
                // Leading and trailing whitespace is dropped, so "  hi " becomes a TextFieldValue
                // whose text is "hi".
                return TextFieldValue(text = text.trim().toString())
            }

            2 -> {
                val value = target as TextFieldValue
                // Returns target unchanged and ignores p1.
                return value
            }

            else -> {
                val fragment = target as PointListFragment
                val result = p1 as PointAllData?
                val lb = fragment.binding as CoordinatorFormBinding
                // A null result clears both texts rather than leaving earlier amounts on screen.
                if (result == null) {
                    lb.descriptionText.text = ""
                    lb.titleText.text = ""
                } else {
                    val data = result.data
                    // Amounts are formatted with PriceFormatter.format and suffixed with "원".
                    lb.descriptionText.text = PriceFormatter.format(data.userPoint) + "원"
                    lb.titleText.text = PriceFormatter.format(data.extinctionPoint) + "원"
                }
                return Unit
            }
        }
    }
}
