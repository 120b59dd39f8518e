/*
 * Shows report reasons from the fragment arguments in a bottom-sheet list and sends the picked
 * reason back as a result bundle. The adapter is built in onCreate with a PickerStateHandler bound
 * to this fragment. It is attached to the list in onViewCreated and detached in onDestroyView, so
 * it outlives each view while the list widget does not. The binding is built by hand, and the view
 * model is resolved lazily from the Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialog.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.databinding.ImageListBinding
import app.dialog.postDelayedAction
import app.ui.extension.postDelayedAction

import brandi.response.ReviewReportReasonsData.ReviewReportReasonsDataBean

import com.brandicorp.brandi3.R

import org.koin.android.ext.android.getKoinScope

class ReportBottomSheetFragment :
    BaseBindingBottomSheet<ImageListBinding, DefaultCallback>(BindingInflater) {
    object BindingInflater : Function1<LayoutInflater, ImageListBinding> {
        override fun invoke(inflater: LayoutInflater): ImageListBinding {
            val view = inflater.inflate(R.layout.bottom_dialog_fragment_report, null, false)
            val layout = view as ConstraintLayout
            // missingId tracks the view currently being looked up, so the exception names the
            // first one not found; tv_title is checked but is not kept in the binding.
            var missingId = R.id.iv_close
            val closeButton = view.findViewById<ImageView>(R.id.iv_close)
            if (closeButton != null) {
                missingId = R.id.lv_report
                val reportList = view.findViewById<ListView>(R.id.lv_report)
                if (reportList != null) {
                    missingId = R.id.tv_title
                    if (view.findViewById<TextView>(R.id.tv_title) != null) {
                        return ImageListBinding(layout, closeButton, reportList)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun createViewModel(): DefaultCallback {
        return viewModel
    }

    /**
     * Resolved on first access and cached, so createViewModel always returns the same instance.
     */
    override val viewModel: DefaultCallback by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<DefaultCallback>() }

    private lateinit var adapter: ReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // A missing reasonList argument yields an empty list rather than an error, so the sheet
        // shows no rows.
        val reasonList =
            args.getParcelableArrayList<ReviewReportReasonsDataBean>("reasonList") ?: emptyList()

        adapter = ReportAdapter(
            requireContext(),
            reasonList,
            PickerStateHandler(0, this),
        )
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the list's hold on it before the view is destroyed, while the
        // fragment keeps the adapter for the next view.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.list?.adapter = adapter

        binding?.image?.postDelayedAction(1000, ActionCallback(0, this))
    }
}
