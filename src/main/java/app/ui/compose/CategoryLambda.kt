/*
 * Runs one of two zero-argument actions picked by kind: 0 reads the category data from the
 * fragment's arguments and wraps it, and any other kind fires the chip view holder's click
 * callback with its chip model.
 */
package app.ui.compose

import android.os.Parcelable
import brandi.response.CategoryData
import kr.co.quavorix.brandi_app.app.page.main_category_frag.category_frag.CategoryListFragment

class CategoryLambda(
    val kind: Int,
    val receiver: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The !! throws if the fragment was created without categoryDataEntity.
            0 -> return ArgumentWrapper.wrap<CategoryData>((receiver as CategoryListFragment).requireArguments().getParcelable<Parcelable>("categoryDataEntity")!! as CategoryData)
            else -> {
                val holder = receiver as ChipAdapter.ChipViewHolder
                val onChipClick = holder.onChipClick
                val chipModel = holder.chipModel
                if (onChipClick != null && chipModel != null) {
                    onChipClick.invoke(chipModel)
                }
                return Unit
            }
        }
    }
}
