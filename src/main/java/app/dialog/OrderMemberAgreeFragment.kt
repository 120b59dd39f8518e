/*
 * Shows a bottom sheet built by OrderMemberAgreeBindingFactory. Each of its three images gets a
 * click handler with index 0, debounced by 1000 ms. The second and third handlers open a web page
 * and then dismiss the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.databinding.ImageGridBinding
import app.ui.extension.clickDebounced
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderMemberAgreeFragment : BaseBindingBottomSheet<ImageGridBinding, DefaultCallback>(
    OrderMemberAgreeBindingFactory::inflate,
) {
    override val viewModel: DefaultCallback by viewModel()

    /**
     * The initializer runs on first access, not when the fragment is built. AgreementClickHandler0
     * reads this value as the URL for the third image.
     */
    val lazyClickHandler = lazy(ThirdPartyUrlSupplier(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, no click handlers are attached.
        binding?.run {
            imageOne.clickDebounced(1000L, DialogClickAction(0, this@OrderMemberAgreeFragment))

            imageTwo.clickDebounced(1000L, ClickHandler0(0, this@OrderMemberAgreeFragment))

            imageThree.clickDebounced(1000L, AgreementClickHandler0(0, this@OrderMemberAgreeFragment))
        }
    }
}
