/*
 * Shows a one-button dialog whose title, body and button text come from a TitleData that the
 * opener parceled into the arguments and that is read lazily once. The texts are filled only when
 * both the binding and the data are present. The confirm button is wired to ResultDismissAction
 * through postDelayedAction in either case.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.callback.ResultDismissAction
import app.ui.extension.postDelayedAction
import kotlinx.parcelize.Parcelize
import kr.co.quavorix.brandi_app.databinding.DialogFragmentTitleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TitleDialog : BaseDialogFragment<DialogFragmentTitleBinding, DefaultCallback>(TitleDialogInflater) {

    override val viewModel: DefaultCallback by viewModel()

    private val titleData: TitleData? by lazy {
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        titleData.let {
            // Putting both values in one array lets a single contains(null) check cover them, so
            // the !! lines that follow cannot throw once the check passes.
            if (!arrayOf(binding, it).contains(null)) {
                binding!!;
                it!!;
                binding.tvTitle.text = it.titleText
                binding.tvContents.text = it.contentsText
                binding.btnConfirm.text = it.confirmText
            }
        }
        this.binding?.btnConfirm?.postDelayedAction(1000L, ResultDismissAction(this))
    }

    companion object {
        val TitleDialogInflater: (LayoutInflater) -> DialogFragmentTitleBinding = {
            DialogFragmentTitleBinding.inflate(it)
        }
    }

    /**
     * Parcelize generates the Parcelable code, which lets the model travel in the fragment
     * arguments under "dataModel".
     */
    @Parcelize
    data class TitleData(
        val titleText: String,
        val contentsText: String,
        val confirmText: String,
        val isCancel: Boolean
    ) : Parcelable

    /** The model the opener put under "dataModel" in the arguments, or null when none was given. */
    @Suppress("DEPRECATION")
    private fun getData(): TitleData? = arguments?.getParcelable("dataModel")
}
