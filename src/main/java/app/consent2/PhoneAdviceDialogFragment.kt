/*
 * Bottom sheet that shows one image and a close button. A flag picks which saved preference
 * supplies the image address and which drawables are passed as fallbacks. The flag is computed
 * lazily, once, on its first read in onViewCreated.
 */
package app.consent2

import android.os.Bundle
import android.view.View
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.RoundDraweeBinding
import app.image.ImageLoader
import app.ui.extension.postDelayedAction
import app.compose.filter.SignUpFlagOrAction
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneAdviceDialogFragment : BaseBindingBottomSheet<RoundDraweeBinding, DefaultCallback>(RoundDraweeBinding::inflate) {

    override val viewModel: DefaultCallback by viewModel()

    /**
     * The result of SignUpFlagOrAction is cast to Boolean, so a non-Boolean result throws
     * ClassCastException on this first read.
     */
    private val isSignAdvice: Boolean by lazy { SignUpFlagOrAction(1, this).invoke() as Boolean }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ibtnClose?.postDelayedAction(1000L) {
            dismiss()
        }
        binding?.ivImage?.let {
            // When true, it loads the sign preference with null as the third argument; when false,
            // it loads the common preference with the default drawable in both drawable slots.
            // Either way, an unset preference yields an empty string.
            if(isSignAdvice)
                ImageLoader.loadCachedImage(
                    viewModel.session.appPreferences.prefs.getString("block_reception_sign_aos_img", ""),
                    it,
                    null,
                    R.drawable.blockinfo_join_aos
                )
            else
                ImageLoader.loadCachedImage(
                    viewModel.session.appPreferences.prefs.getString("block_reception_common_aos_img", ""),
                    it,
                    R.drawable.blockinfo_default_aos,
                    R.drawable.blockinfo_default_aos
                )
        }
    }
}
