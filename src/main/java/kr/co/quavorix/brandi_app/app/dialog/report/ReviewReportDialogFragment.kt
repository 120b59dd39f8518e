package kr.co.quavorix.brandi_app.app.dialog.report

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingBottomSheet
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentReviewReportBinding
import app.ui.extension.postDelayedAction
import app.model.Result
import app.model.message
import app.util.showActivitySnackbar
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import brandi.response.ReviewReportReasonsData
import app.dialog.report.BottomSheetExpandListener
import app.dialog.report.ProductListViewModel
import app.dialog.report.ReviewReportAdapter
import app.dialog.report.postItemsReport
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReviewReportDialogFragment :
    BaseBindingBottomSheet<BottomDialogFragmentReviewReportBinding, ProductListViewModel>(
        BottomDialogFragmentReviewReportBinding::inflate
    ) {

    internal lateinit var reviewReportDialogAdapter: ReviewReportAdapter
    @JvmField
    var pendingBundle: Bundle? = null
    /**
     * Read from the arguments on first access; null when there are no arguments or no REVIEW_ID
     * entry.
     */
    private val reviewIdLazy: Lazy<String?> = lazy { arguments?.getString(BundleTag.REVIEW_ID) }
    var reviewList: List<ReviewReportReasonsData.ReviewReportReasonsDataBean> = listOf()
    private val reportViewModelLazy: Lazy<ProductListViewModel> = viewModel()
    private val dialogViewModelLazy: Lazy<MainViewModel> = activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetExpandListener())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here and given the id before its observers attach; selectedId
        // may be null.
        createViewModel().selectedId  = reviewIdLazy.value
        // The adapter starts with the list as it is now, empty on first creation; a click
        // records the chosen id in pendingBundle and enables tvOk.
        reviewReportDialogAdapter = ReviewReportAdapter(reviewList) { reviewId, _, _ ->
            pendingBundle = Bundle().apply {
                putString("reasonId", reviewId)
            }
            binding?.tvOk?.isEnabled = true
        }
        createViewModel().messages.observe(
            this, Observer(::handleReviewReportViewEvents)
        )
        createViewModel().loading.observe(
            this, Observer(::handleLoading)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding
        // Views are only set up while the binding is still attached
        if (!arrayOf<Any?>(currentBinding).contains(null)) {
            currentBinding!!.run {
                tvOk.run {
                    // Enabled once a reason is picked.
                    isEnabled = pendingBundle != null
                    rvReport.run {
                        layoutManager = LinearLayoutManager(context)
                        adapter = reviewReportDialogAdapter
                    }
                    // A tap on tvOk posts the report with the picked reason; taps within 1000 ms
                    // of the last one are dropped.
                    postDelayedAction(1000L) {
                        val reasonId = pendingBundle?.getString("reasonId") ?: return@postDelayedAction
                        createViewModel().viewModelScope.launch { createViewModel().postItemsReport(reasonId) }
                    }
                }
            }
        }
        // reviewList is kept equal to the latest items submitted to the adapter; the view model
        // holds null until the reasons arrive.
        createViewModel().items.observe(this, Observer {
            reviewList = it ?: return@Observer
            reviewReportDialogAdapter.submitList(it)
        })
        createViewModel().messages.observe(this, Observer(::handleReportViewEvents))
    }

    fun createViewModel(): ProductListViewModel {
        return reportViewModelLazy.value
    }

    /** The activity the sheet is shown over, null once detached. */
    val hostActivity: FragmentActivity?
        get() = activity

    override val viewModel: ProductListViewModel
        get() = reportViewModelLazy.value

    /**
     * Server errors with their request's tag: when the reasons cannot be loaded, the message is
     * shown and the sheet closes. Other tags are left to handleReportViewEvents.
     */
    private fun handleReviewReportViewEvents(event: Pair<Result.Error, String>?) {
        if (event != null && event.second == "getReportReasons") {
            activity?.showActivitySnackbar(event.first.message)
            dismiss()
        }
    }

    /**
     * A report that could not be posted shows its message and leaves the sheet open.
     */
    private fun handleReportViewEvents(event: Pair<Result.Error, String>?) {
        if (event != null && event.second == "postItemsReport") {
            activity?.showActivitySnackbar(event.first.message)
        }
    }

    /**
     * loading turns true once the report is posted: the caller hears isSuccess and the sheet
     * closes.
     */
    private fun handleLoading(posted: Boolean?) {
        if (posted == true) {
            sendResult(bundleOf("isSuccess" to true))
            dismiss()
        }
    }
}
