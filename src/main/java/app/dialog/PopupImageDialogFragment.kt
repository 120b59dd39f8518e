/*
 * Shows an image popup with one confirm button, configured by a parcelable model passed in the
 * fragment arguments. The launcher builds those arguments, shows the dialog under a per-fragment
 * key and registers the caller's callback for results under that same key. onViewCreated reads the
 * model back and fills in the button and the image, while onResume caps the scroll area's height
 * on tall screens.
 */
package app.dialog

import analytics.payback.PaybackComponent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.image.ImageLoader
import app.ui.ScreenMetrics
import app.ui.extension.postDelayedAction
import app.ui.fragment.uniqueTag
import androidx.core.os.bundleOf
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.DialogFragmentPopupImageBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PopupImageDialogFragment :
    BaseDialogFragment<DialogFragmentPopupImageBinding, DefaultCallback>(DialogFragmentPopupImageBinding::inflate) {

    object PopupImageDialogLauncher {
        @JvmStatic
        fun show(
            fragment: Fragment,
            dataModel: PopupImageDataModel,
            resultCallback: (String, Bundle) -> Any?
        ) {
            // One key serves as the dialog's tag, the "requestKey" argument and the result
            // listener's key.
            val requestKey = fragment.uniqueTag()
            val dialog = PopupImageDialogFragment()
            val args = bundleOf("requestKey" to requestKey).apply {
                // onViewCreated reads the model back from "dataModel".
                putParcelable("dataModel", dataModel)
                putBoolean("isCancel", dataModel.isCancel)
            }
            dialog.arguments = args
            val parentFragmentManager = fragment.parentFragmentManager
            dialog.show(parentFragmentManager, requestKey)
            // The listener sits on the parent manager, where the dialog is shown, with the calling
            // fragment as lifecycle owner. OrderDialogCallback forwards each result to
            // resultCallback.
            parentFragmentManager.setFragmentResultListener(
                requestKey,
                fragment,
                OrderDialogCallback(resultCallback)
            )
        }
    }

    data class PopupImageDataModel(
        val imageUrl: String?,
        val confirmText: String = "확인",
        val buttonBackground: Int = R.drawable.sel_dialog_background_round_bottom_000000_242424,
        val isCancel: Boolean = true,
        val isTodayDeliveryPopup: Boolean = false,
        val referral: String? = null
    ) : Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them: two strings, the
         * background id, the two flags as 0/1 ints, then referral. confirmText is never null when
         * written, hence the !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(confirmText)
            parcel.writeInt(buttonBackground)
            parcel.writeInt(if (isCancel) 1 else 0)
            parcel.writeInt(if (isTodayDeliveryPopup) 1 else 0)
            parcel.writeString(referral)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PopupImageDataModel> {
            override fun createFromParcel(parcel: Parcel): PopupImageDataModel {
                return PopupImageDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PopupImageDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val dependency: PaybackComponent by inject()
    override val viewModel: DefaultCallback by viewModel()
    /**
     * This is null when there are no arguments or no "dataModel" entry, and onViewCreated then
     * returns before filling anything in.
     */
    private val dataModel: PopupImageDataModel? by lazy {
        arguments?.getParcelable("dataModel")
    }

    override fun onResume() {
        super.onResume()

        // On tall screens the scroll area is capped at 464dp
        if (ScreenMetrics.getScreenHeight() * 0.65 > ScreenMetrics.dpToPx(520f)) {
            val layoutParams = binding?.nsView?.layoutParams
            if (layoutParams != null) {
                val maxHeight = ScreenMetrics.dpToPx(464f)
                // Only an explicit height above the cap is lowered. MATCH_PARENT and WRAP_CONTENT
                // are negative constants, so they never pass this test.
                if (layoutParams.height > maxHeight) {
                    binding?.nsView?.layoutParams?.height = maxHeight
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding or a model, the dialog shows with nothing filled in and no dismiss
        // hookup on the button.
        val binding = binding ?: return
        val dataModel = dataModel ?: return

        binding.btnConfirm.text = dataModel.confirmText
        binding.btnConfirm.setBackgroundResource(dataModel.buttonBackground)
        ImageLoader.loadCachedImage(dataModel.imageUrl, binding.ivImage, null, null)
        binding.btnConfirm.postDelayedAction(1000) {
            dismiss()
        }

        if (dataModel.isTodayDeliveryPopup) {
            JSONObject().put("리퍼럴-1D", dataModel.referral)
        }
    }
}
