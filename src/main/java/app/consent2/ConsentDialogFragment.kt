package app.consent2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.ConsentBinding
import app.ui.extension.postDelayedAction
import app.util.strikeThrough
import analytics.payback.PaybackComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConsentDialogFragment : BaseDialogFragment<ConsentBinding, DefaultCallback>(ConsentBinding::inflate), KoinComponent {

    override val viewModel: DefaultCallback by viewModel()
    private val repository: PaybackComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Runs SignUpFlagLambda with this fragment on first read, and only once. The agree and
     * disagree actions read it too.
     */
    @JvmField
    val isInitialized: Lazy<Boolean> = lazy(SignUpFlagLambda(this))

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvAddInfo?.strikeThrough()
        // tvAddInfo sends an empty result under the dialog's request key to the activity instead
        // of dismissing the dialog. All three actions pass 1000 ms to postDelayedAction.
        binding?.tvAddInfo?.postDelayedAction(1000L) {
            requireActivity().supportFragmentManager.setFragmentResult(
                arguments?.getString("requestKey") ?: tag.orEmpty(), Bundle.EMPTY
            )
        }
        binding?.tvCancel?.postDelayedAction(1000L) {
            dismiss()
        }
        binding?.tvConfirm?.postDelayedAction(1000L) {
            sendResult(bundleOf("isResult" to true))
            dismiss()
        }
    }

    /**
     * onCreate runs before onViewCreated, so the flag is computed before any view or click action
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the flag forces the lazy value to be computed here.
        isInitialized.value
    }
}
