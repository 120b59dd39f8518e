/*
 * Shows question types in a fully expanded bottom sheet and returns the chosen type as a fragment
 * result. The list and the preselected id are read lazily from the arguments. onCreate marks the
 * matching item and builds the adapter, and onViewCreated later attaches that adapter to the
 * recycler view, so the adapter exists before the view does. Picking an item sends its id and
 * closes the sheet.
 */
package app.consent

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.BottomDialogQaTypeBinding
import brandi.response.QnAListDataWithTotalCount.DataBean.InquiryTypesData
import org.koin.androidx.viewmodel.ext.android.viewModel

class QaTypeBottomSheet :
    BaseBindingBottomSheet<BottomDialogQaTypeBinding, DefaultCallback>(
        BottomDialogQaTypeBinding::inflate,
    ) {
    override val viewModel: DefaultCallback by viewModel()

    private val qnaTypeList: ArrayList<InquiryTypesData> by lazy(FragmentArgsProvider(this))
    private val selectedQnaTypeId: String? by lazy { SelectedIdArgument(this).invoke() as String? }

    var adapter: QnaTypeAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .also { dialog ->
                dialog.setOnShowListener(BottomSheetShowListener())
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = qnaTypeList
        if (selectedQnaTypeId != null) {
            // Only the first entry with a matching id is marked, and if nothing matches, every
            // entry stays unselected. The entry is changed in place on the same list object that
            // is handed to the adapter.
            qnaTypeList.find { it.id == selectedQnaTypeId }?.selected = true
        }
        adapter = QnaTypeAdapter(list, FragmentResultCallback(this))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null here, no layout manager or adapter is set.
        binding?.rvQnaType?.setup()
    }

    private fun RecyclerView.setup() {
        layoutManager = LinearLayoutManager(context)
        // The qualified this refers to the sheet's adapter field rather than the RecyclerView's
        // own adapter property, which is the one being assigned.
        adapter = this@QaTypeBottomSheet.adapter
    }
}
