/*
 * Builds one term row per entry of the list held here, rebuilding whenever a new list is assigned.
 * Link taps go straight to the callback passed in, and a row's selection is written back into the
 * view model's items at that row's index.
 */
package kr.co.quavorix.brandi_app.app.dialog.sign_in

import epoxy.signUpTermEpoxyItem
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.consent2.ConsentListViewModel
import signin.TermsAndConditionsDataModel
import app.ui.ScreenMetrics

class TermsAndConditionsBottomDialogController(
    val viewModel: ConsentListViewModel,
    private val onOpenTermLinkModelListener: (String, String) -> Unit,
) : BasePagedEpoxyController(viewModel) {
    var termTermsAndConditionsDataModelList: ArrayList<TermsAndConditionsDataModel>? = null
        set(value) {
            // Only assigning a new list reaches requestModelBuild, so changing the list's contents
            // in place does not rebuild the rows.
            field = value
            requestModelBuild()
        }

    override fun addModel() {
        termTermsAndConditionsDataModelList?.let { data ->
            data.forEachIndexed { index, dataModel ->
                signUpTermEpoxyItem {
                    // Ids come from the position alone, so rows are matched by index, not by
                    // content.
                    id("signUpTermEpoxyItem $index")
                    item(dataModel)
                    position(index)
                    margin = ScreenMetrics.dpToPx(7)
                    onOpenTermLinkModelListener(this@TermsAndConditionsBottomDialogController.onOpenTermLinkModelListener)
                    dialogController(::onSelectDataModelListener)
                }
            }
        }
    }

    private fun onSelectDataModelListener(
        dataModel: TermsAndConditionsDataModel,
        index: Int,
    ) {
        // Nothing is stored while itemsLiveData holds null; otherwise the entry is replaced in
        // place, without assigning a new value.
        viewModel.itemsLiveData.value?.let { allItems ->
            allItems[index] = dataModel
        }
    }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("")

    override val spanSize: Int = 1
}
