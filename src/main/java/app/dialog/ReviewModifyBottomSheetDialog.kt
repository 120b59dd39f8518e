package app.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.databinding.RelativeRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * The menu of a review: modify or delete. The picked option goes back to the caller under
 * "modifyData" (ResultHandler1 kind 0), then the sheet closes.
 */
class ReviewModifyBottomSheetDialog : BaseBindingBottomSheet<RelativeRecyclerBinding, DefaultCallback>(
    ReviewModifyBindingFactory::inflate,
) {
    override val viewModel: DefaultCallback by viewModel()

    /** The options of the menu, in the order the sheet lists them. */
    enum class ModifyData(val text: String) : Serializable {
        MODIFY("수정"),
        DELETE("삭제"),
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.list?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ReviewModifyAdapter().apply {
                items = ModifyData.values().toList()
                itemClickListener = { ResultHandler1(0, this@ReviewModifyBottomSheetDialog).invoke(it) }
            }
        }
    }
}
