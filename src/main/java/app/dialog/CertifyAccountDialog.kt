/*
 * Shows which existing account a verification matched, using the first entry of the join list
 * passed in the arguments, and wires two buttons. The message depends on the join's type id. When
 * the list is empty or missing, the text is left as the layout defines it. The certify button
 * triggers LambdaAction with id 0 and the login button triggers ResultDismissAction, and both go
 * through postDelayedAction with 1000.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.callback.LambdaAction
import app.callback.ResultDismissAction
import brandi.response.VerificationData
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.DialogCertifyAccountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CertifyAccountDialog :
    BaseDialogFragment<DialogCertifyAccountBinding, DefaultCallback>(CertifyAccountInflater) {

    override val viewModel: DefaultCallback by viewModel()

    /**
     * The "join" argument; null when arguments or that entry are absent.
     */
    private val accountInfo by lazy {
        arguments?.getParcelable<VerificationData.DataBean.Join>("join")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val joins = accountInfo?.joinIds.orEmpty()
            if (joins.isNotEmpty()) {
                val join = joins[0]
                val email = join.name
                val type = join.type
                // The comparison ignores case, so "b" and "B" both show the email; any other id
                // shows the SNS type name instead.
                val message = if (type.id.equals("B", true)) {
                    "가입된 이메일 계정 : $email"
                } else {
                    "가입된 SNS 계정 : ${type.name}"
                }
                it.tvContents.text = message
            }
            it.btnCertifyAccount.postDelayedAction(1000L, LambdaAction(0, this))
            it.btnLogin.postDelayedAction(1000L, ResultDismissAction(this))
        }
    }
    companion object {
        val CertifyAccountInflater: (LayoutInflater) -> DialogCertifyAccountBinding = {
            DialogCertifyAccountBinding.inflate(it)
        }
    }
}
