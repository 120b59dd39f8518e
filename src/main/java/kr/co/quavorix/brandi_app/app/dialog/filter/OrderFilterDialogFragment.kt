/*
 * Bottom sheet that lists sort choices for a ProductFilter passed in its arguments. onCreate
 * builds the list adapter once, giving it two small callback objects that lead back into this
 * sheet. The list is given that adapter in onViewCreated and cleared in onDestroyView. A chosen
 * sort is sent back as a result bundle, and then the sheet closes.
 */
package kr.co.quavorix.brandi_app.app.dialog.filter

import android.os.Bundle
import android.view.View
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.compose.filter.FilterActionDispatcher
import app.orderfilter.OrderFilterAdapter
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentOrderFilterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderFilterDialogFragment : BaseBindingBottomSheet<BottomDialogFragmentOrderFilterBinding, DefaultCallback>(BottomDialogFragmentOrderFilterBinding::inflate) {

    override val viewModel: DefaultCallback by viewModel()
    fun getCallback(): DefaultCallback = viewModel

    private lateinit var adapter: OrderFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a ProductFilter under "productFilter" in the arguments; if it is missing, the
        // non-null assertion throws.
        val originFilter = requireArguments().getParcelable<ProductFilter>("productFilter")!!
        val context = requireContext()
        // Built before any view exists, so the same adapter is reused if the view is recreated
        // while the fragment lives.
        adapter =
            OrderFilterAdapter(context, originFilter, SendEventAdapter(this), SelectSortAdapter(this), FilterActionDispatcher(1, this))

    }

    private fun sendFirebaseEvent(eventName: String) {
        trackerService.eventTracker.track(null, eventName)
    }

    private fun selectSort(mProductFilter: ProductFilter) {
        val result = Bundle().apply {
            // Sends back the filter under the same "productFilter" key the sheet was opened with,
            // plus an isResult flag set to true.
            putBoolean("isResult", true)
            putParcelable("productFilter", mProductFilter)
        }
        sendResult(result)
        dismiss()
    }

    override fun onDestroyView() {
        binding?.let {
             // Clears the adapter from the list being destroyed; onViewCreated sets it again on
             // the next view.
             it.lvFilter.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.lvFilter.adapter = adapter
        }
    }

    /** Sends a row's analytics event through this sheet (the popular-sort tooltip tap). */
    class SendEventAdapter(private val fragment: OrderFilterDialogFragment) : (String) -> Unit {
        override fun invoke(eventName: String) = fragment.sendFirebaseEvent(eventName)
    }

    /** Hands the filter with the tapped sort to this sheet, which returns it and closes. */
    class SelectSortAdapter(private val fragment: OrderFilterDialogFragment) : (ProductFilter) -> Unit {
        override fun invoke(filter: ProductFilter) = fragment.selectSort(filter)
    }
}
