package app.callback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base2.BaseActivity

/**
 * Dialog base that inflates its binding with bindingInflater. The "isCancel" argument (default
 * true) decides whether the dialog can be cancelled; results go to the parent FragmentManager
 * under the "requestKey" argument.
 */
abstract class BaseDialogFragment<B : ViewBinding, VM : ViewModel>(
    private val bindingInflater: (LayoutInflater) -> B,
) : DialogFragment() {

    abstract val viewModel: VM

    var binding: B? = null
        private set

    var trackable: BaseActivity<*>? = null

    @Suppress("UNCHECKED_CAST")
    private val isCancel: Boolean by lazy(BindingFunction(0, this) as () -> Boolean)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackable = context as? BaseActivity<*>
    }

    override fun onDetach() {
        super.onDetach()
        trackable = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = bindingInflater(inflater)
        this.binding = binding
        isCancelable = isCancel
        dialog?.setOnKeyListener(BackKeyConsumer(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Back closes the dialog only when it is cancellable.
     */
    open fun onBackPressed(): Boolean {
        if (isCancel) {
            dismiss()
        }
        return true
    }

    fun sendResult(result: Bundle) {
        val requestKey = arguments?.getString("requestKey") ?: tag.orEmpty()
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }
}
