/*
 * Hosts the review filter bottom sheet, whose grid is built by a controller sharing the
 * Koin-provided ReviewFilterViewModel. onCreate connects the view model's live data (the category
 * item, both size lists, the selections and the height positions) to setter objects holding this
 * fragment. onViewCreated lays out and sizes the recycler view, attaches the reset and confirm
 * actions, and requests a model build if nothing is shown yet. onDestroyView detaches the adapter,
 * and updateSelectedState compares the current filter values with their defaults.
 */
package reviewfilter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingBottomSheet
import app.compose.filter.FilterSheetActionLambda
import app.compose.filter.ListSelectLambda
import app.compose.filter.ResultBundleLambda
import app.ui.ScreenMetrics
import app.ui.extension.postDelayedAction
import app.dialog.postDelayedAction
import org.koin.core.parameter.ParametersHolder
import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentReviewFilterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewFilterBottomDialogFragment :
    BaseBindingBottomSheet<BottomDialogFragmentReviewFilterBinding, ReviewFilterViewModel>(
        ReviewFilterBindingInflater,
    ) {

    object ReviewFilterBindingInflater : Function1<LayoutInflater, BottomDialogFragmentReviewFilterBinding> {
        override fun invoke(inflater: LayoutInflater): BottomDialogFragmentReviewFilterBinding {
            val binding = BottomDialogFragmentReviewFilterBinding.inflate(inflater)

            return binding
        }
    }

    /**
     * Parameters come from ReviewFilterArgsProvider for this fragment and are resolved when the
     * view model is first accessed.
     */
    override val viewModel: ReviewFilterViewModel by viewModel<ReviewFilterViewModel>(
        parameters = { ReviewFilterArgsProvider(this).invoke() as ParametersHolder },
    )

    fun createViewModel(): ReviewFilterViewModel {
        return viewModel
    }

    /**
     * Lazy, so the controller is created on first use and shares the fragment's single view model
     * instance.
     */
    private val epoxyController: ReviewFilterBottomDialogController by lazy {
        ReviewFilterBottomDialogController(createViewModel())
    }

    fun getController(): ReviewFilterBottomDialogController = epoxyController

    /**
     * Observers use the fragment as lifecycle owner, so they are registered once per fragment
     * rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = createViewModel()

        viewModel.filterTypeItem.observe(
            this,
            ReviewCategoryFilterSetter(this)::invoke,
        )

        viewModel.shirtSizeItems.observe(
            this,
            ShirtSizeListSetter(this)::invoke,
        )

        viewModel.pantsSizeItems.observe(
            this,
            PantsSizeListSetter(this)::invoke,
        )

        viewModel.shirtSizeSelections.observe(
            this,
            ListSelectLambda(1, this)::invoke,
        )

        viewModel.pantsSizeSelections.observe(
            this,
            ResultBundleLambda(1, this)::invoke,
        )

        viewModel.minHeightPosition.observe(
            this,
            MinHeightPositionSetter(this)::invoke,
        )

        viewModel.maxHeightPosition.observe(
            this,
            MaxHeightPositionSetter(this)::invoke,
        )
    }

    override fun onDestroyView() {
        // The controller outlives each view through the lazy property, so the adapter is detached
        // before the view is torn down.
        binding?.recyclerView?.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            recyclerView.apply {
                // The column count and the number of columns each model spans both come from the
                // controller.
                layoutManager = GridLayoutManager(context, this@ReviewFilterBottomDialogFragment.epoxyController.spanSize).apply {
                    spanSizeLookup = this@ReviewFilterBottomDialogFragment.epoxyController.spanSizeLookup
                }
                adapter = this@ReviewFilterBottomDialogFragment.epoxyController.adapter

                this@apply.layoutParams = this@apply.layoutParams.apply {
                    // The grid gets 70% of the screen height minus ScreenMetrics.dpToPx(142f). On
                    // a 2000px screen where that call returns 284, the height is 1400 - 284 =
                    // 1116px.
                    this@apply.height = (resources.displayMetrics.heightPixels * 0.7).toInt() - ScreenMetrics.dpToPx(142f)
                }
            }

            tvResetAll.postDelayedAction(1000, ResetFiltersAction(this@ReviewFilterBottomDialogFragment))
            btnConfirm.postDelayedAction(1000, FilterSheetActionLambda(1, this@ReviewFilterBottomDialogFragment))
        }

        // A build is requested only when the adapter shows zero items. If the binding is null, the
        // comparison is false and no build happens.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            if (binding?.recyclerView?.adapter?.itemCount == 0) {
                epoxyController.requestModelBuild()
            }
        }
    }

    // Marks the reset button as selected while any filter differs from its default value.
    fun updateSelectedState() {
        val viewModel = createViewModel()

        // Defaults are all four lists null or empty, a minimum height position of 0 and a maximum
        // of 16. A null height position therefore counts as non-default.
        val isDefaultSelected = viewModel.shirtSizeItems.value.isNullOrEmpty() &&
            viewModel.pantsSizeItems.value.isNullOrEmpty() &&
            viewModel.shirtSizeSelections.value.isNullOrEmpty() &&
            viewModel.pantsSizeSelections.value.isNullOrEmpty() &&
            viewModel.minHeightPosition.value == 0 &&
            viewModel.maxHeightPosition.value == 16

        binding?.tvResetAll?.apply {
            this.isSelected = !isDefaultSelected
        }
    }
}
