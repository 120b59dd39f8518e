package kr.co.quavorix.brandi_app.app.dialog.filter

import android.os.Bundle
import android.view.View
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.compose.filter.FilterActionDispatcher
import app.di.ScopeLookup
import app.orderfilter.OrderFilterAdapter
import kr.co.quavorix.brandi_app.app.page.filter_act.model2.ProductFilter2
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentOrderFilterBinding

class OrderFilterDialogFragment : BaseBindingBottomSheet<BottomDialogFragmentOrderFilterBinding, DefaultCallback>(BottomDialogFragmentOrderFilterBinding::inflate) {

    /**
     * Resolved from this fragment's scope on first access. getCallback then always returns that
     * same instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeLookup.scopeOf(this).get(DefaultCallback::class, null, null) as DefaultCallback
    }
    override fun getCallback(): DefaultCallback = viewModel

    private lateinit var adapter: OrderFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is opened without arguments or without a "productFilter"
        // parcelable.
        val originFilter = requireArguments().getParcelable<ProductFilter2>("productFilter")!!
        val context = requireContext()
        // Built once per fragment, so it survives view re-creation. It is attached in
        // onViewCreated and detached in onDestroyView.
        adapter =
            OrderFilterAdapter(context, originFilter, ::sendFirebaseEvent, ::selectSort, FilterActionDispatcher(1, this))

    }

    private fun sendFirebaseEvent(eventName: String) {
        trackerService.eventTracker.track(null, eventName)
    }

    /**
     * The result is sent before dismiss(). It carries "isResult" and the chosen filter under the
     * same "productFilter" key used for the arguments.
     */
    private fun selectSort(mProductFilter: ProductFilter2) {
        val result = Bundle().apply {
            putBoolean("isResult", true)
            putParcelable("productFilter", mProductFilter)
        }
        sendResult(result)
        dismiss()
    }

    override fun onDestroyView() {
        binding?.let {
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
}
