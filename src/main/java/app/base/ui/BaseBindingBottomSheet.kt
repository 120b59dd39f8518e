package app.base.ui

import analytics.payback.PaybackComponent
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseBindingBottomSheet<B : ViewBinding, V: BaseViewModel>(
    private val inflate: (LayoutInflater) -> B
) : BottomSheetDialogFragment() {

    abstract val viewModel: V

    /** Set from onCreateView and cleared in onDestroyView. */
    @JvmField
    var binding: B? = null

    val trackerService: PaybackComponent by inject()

    /**
     * Delivers the result to the parent FragmentManager under the "requestKey" argument, or under
     * this sheet's tag when no key was passed.
     */
    fun sendResult(result: Bundle) {
        val requestKey = arguments?.getString("requestKey") ?: tag.orEmpty()
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** Lets a sheet take the back press itself; false leaves it to the dialog. */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        if (isShowingProgress) {
            (activity as? BaseBindingActivity<*, *>)?.dismissProgress()
            isShowingProgress = false
        }
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key events on the dialog itself go to BackKeyDismissListener.
        dialog.setOnKeyListener(BackKeyDismissListener(this))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 하위 시트의 뷰모델 이벤트 구독
        val events = viewModel.loadingState
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        events.observe(
            this,
            ObserverAdapter(owner = ::onLoadingChanged)
        )

    }

    /** Whether this sheet's loading put up the host activity's progress dialog. */
    private var isShowingProgress = false

    /**
     * The sheet's view model loading state shows the host activity's progress dialog, and hides it
     * again only when this sheet showed it, so a sheet that starts idle leaves other progress alone.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        val host = activity as? BaseBindingActivity<*, *> ?: return
        if (isLoading) {
            host.showProgress("잠시만 기다려주세요.")
            isShowingProgress = true
        } else if (isShowingProgress) {
            host.dismissProgress()
            isShowingProgress = false
        }
    }
}
