/*
 * Shows a two-button confirm dialog built from ConfirmDialogParams and returns the choice through
 * the fragment result API. show() makes a request key, stores it with the params in the arguments,
 * shows the dialog under that key and registers the caller's handler on the same key.
 * onViewCreated reads the params once through the lazy dataModel, fills the texts, and hands each
 * button its action together with the params and the dialog.
 */
package app.consent2

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.payback.PaybackComponent
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.ui.extension.postDelayedAction
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kr.co.quavorix.brandi_app.databinding.LoginTwoButtonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * Confirm dialog with a title, a message, a description and up to two buttons. Confirm sends
 * "isResult" = true with the params under "dataModel"; cancel sends "isResult" = false.
 */
class DialogBuilder : BaseDialogFragment<LoginTwoButtonBinding, DefaultCallback>(LoginTwoButtonInflater), KoinComponent {

    override val viewModel: DefaultCallback by viewModel()

    val analytics: PaybackComponent by inject()

    @Suppress("UNCHECKED_CAST")
    val dataModel: ConfirmDialogParams? by lazy(DataModelLambda(this, 0) as () -> ConfirmDialogParams?)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Without params every field takes its default: title, message, description and cancel
        // text are null, so showText hides those views and only the confirm button is left.
        val params = dataModel ?: ConfirmDialogParams()
        binding.tvTitle.showText(params.title)
        binding.tvMessage.showText(params.message)
        if (params.isHighlight) {
            // Passing the current typeface keeps its family and only adds bold.
            binding.tvMessage.setTypeface(binding.tvMessage.typeface, Typeface.BOLD)
        }
        binding.tvDescription.showText(params.description)
        // This is set directly rather than with showText, so the confirm button stays visible even
        // when confirmText is null or empty.
        binding.btnConfirm.text = params.confirmText
        binding.btnCancel.showText(params.cancelText)
        binding.btnConfirm.postDelayedAction(1000L, ClickAction(0, params, this))
        binding.btnCancel.postDelayedAction(1000L, SignUpLambda(params, 0, this) as () -> Unit)
    }

    private fun TextView.showText(value: String?) {
        text = value
        // For example, cancelText = "" hides the cancel button, which leaves a one-button dialog.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object LoginDialogEvents {

        /**
         * Shows the dialog on the fragment's parent FragmentManager; the result bundle goes to
         * resultHandler while the fragment is at least started.
         */
        fun show(fragment: Fragment, dialogParams: ConfirmDialogParams?, resultHandler: ((Bundle) -> Any?)?) {
            // The random UUID makes each call's key distinct, so a handler only receives the
            // result of the dialog it opened; the class name only makes keys readable.
            val requestKey = fragment.javaClass.simpleName + " " + UUID.randomUUID().toString()
            val dialog = DialogBuilder()
            dialog.arguments = Bundle().apply {
                putString("requestKey", requestKey)
                putParcelable("dataModel", dialogParams)
                putBoolean("isCancel", dialogParams?.isCancel ?: false)
            }
            val parentFragmentManager = fragment.parentFragmentManager
            dialog.show(parentFragmentManager, requestKey)
            if (resultHandler != null) {
                // With the fragment as lifecycle owner, the listener is removed once the fragment
                // is destroyed; a later listener on the same key would replace this one.
                parentFragmentManager.setFragmentResultListener(requestKey, fragment) { _, result ->
                    resultHandler(result)
                }
            }
        }

        enum class LoginAction {
            SIGN_UP_CLOSE,
            CART_RESTOCK,
            CART_CHANGE_COUNT_PRODUCT,
            CART_DELETE_PRODUCT,
            APP_REVIEW,
        }

        enum class DialogMediaStore {
            APP_REVIEW,
        }
    }

    /**
     * param1, param2 and deleteItems travel with the dialog for the result handler.
     */
    @Parcelize
    data class ConfirmDialogParams @JvmOverloads constructor(
        val title: String? = null,
        val message: String? = null,
        val description: String? = null,
        val confirmText: String? = null,
        val cancelText: String? = null,
        val isCancel: Boolean = false,
        val loginAction: LoginDialogEvents.LoginAction? = null,
        val dialogMediaStore: LoginDialogEvents.DialogMediaStore? = null,
        val param1: @RawValue Any? = null,
        val param2: @RawValue Any? = null,
        val deleteItems: @RawValue List<Any?>? = null,
        val isHighlight: Boolean = false,
    ) : Parcelable
}
