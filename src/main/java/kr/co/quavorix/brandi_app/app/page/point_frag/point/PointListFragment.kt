/*
 * Fragment for the points page. It shows the point balance and extinguished points, the point
 * history list and a coupon-code field. onCreate observes the view model with the fragment as
 * owner: point data fills the two amount texts, errors go to a snackbar, and loading toggles the
 * progress dialog. A finish event closes the page, and list changes are passed to the controller.
 * onViewCreated wires the list, swipe-to-refresh and coupon submission, by the search key or the
 * send button. applyCoupon shows progress and launches postCouponsPointCoroutine in the view
 * model's scope, whose results come back through those observers.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.point

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import app.ui.extension.postDelayedAction
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.ActivityPointListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.PriceFormatter
import app.model.Result
import app.model.message
import app.util.showFragmentSnackbar
import point.viewmodel.PointListViewModel
import point.viewmodel.postCouponsPointCoroutine

class PointListFragment : BaseFragment<ActivityPointListBinding, PointListViewModel>(R.layout.activity_point_list){


    override val pageTrackerType: NavItem
        get() = NavItem.Points
    override val bind = ActivityPointListBinding::bind
    override val viewModel by viewModel<PointListViewModel>()
    /**
     * Created lazily, on first use, with the injected view model, and kept across view recreation.
     */
    private val controller by lazy { PointListController(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Amounts are formatted with PriceFormatter and suffixed with "원".
        viewModel.pointData.observe(this, Observer {
            binding.tvPointCount.text = PriceFormatter.format(viewModel.pointData.value!!.data.pointCount) + "원"
            binding.tvExtinguishedPoints.text = PriceFormatter.format(viewModel.pointData.value!!.data.extinguishedPoints) + "원"
        })
        viewModel.errorEvent.observe(
            this,
            Observer { showError(it.first.message, it.first) })
        viewModel.loadingEvent.observe(
            this,
            Observer {
                loading(it)
            })
        // Closes the keyboard, goes back, hides the progress dialog, and then shows the error only
        // if the event carries one.
        viewModel.finishEvent.observe(
            this,
            Observer { errors ->
                activity?.hideKeyboard()
                onBackPress()
                hideProgress()
                errors?.let { errorEvent -> showError(errorEvent.message, errorEvent.error) }
            })
        viewModel.listChanged.observe(
            this,
            Observer {
                controller.setData(it)
            })
    }

    /**
     * Rebuilds from the data the controller already holds, without a new request.
     */
    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        activity?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.includeRecyclerView.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            // Stores the list in the base fragment's field.
            this@PointListFragment.recyclerView = this
            EpoxyVisibilityTracker().attach(this)
        }
        binding.includeRecyclerView.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        // Only the search action submits; returning false for other actions leaves them to the
        // default handling.
        binding.etCoupon.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    applyCoupon(binding.etCoupon.text.toString())
                    true
                }
                else -> false
            }
        }
        // The button submits the same text as the search key.
        binding.btnSend.postDelayedAction(1000L) {
            applyCoupon(binding.etCoupon.text.toString())
        }
        // The observers above are bound to the fragment, not its view, so a recreated view gets no
        // new callback for data already loaded. The texts are therefore filled here directly.
        if(viewModel.pointData.value != null) {
            binding.tvPointCount.text = PriceFormatter.format(viewModel.pointData.value!!.data.pointCount) + "원"
            binding.tvExtinguishedPoints.text = PriceFormatter.format(viewModel.pointData.value!!.data.extinguishedPoints) + "원"
        }else{
            binding.tvPointCount.text =""
            binding.tvExtinguishedPoints.text =""
        }
    }


    fun applyCoupon(code:String) {
        activity?.hideKeyboard()
        // Only an empty code is skipped, so a code of spaces is still sent; the keyboard is hidden
        // either way.
        if (code.isNotEmpty()) {
            activity?.showProgress("잠시만 기다려주세요.")
            viewModel.viewModelScope.launch {
                postCouponsPointCoroutine(viewModel, code)
            }
        }
    }

    /**
     * Shows a failed request's message (the error's own when no message is given); nothing is shown
     * when neither has one.
     */
    fun showError(message: String?, error: Result.Error?) {
        // Falls back to the error's own message when none is given.
        val text = message ?: error?.message
        if (!text.isNullOrEmpty()) {
            showFragmentSnackbar(text)
        }
    }

    /** Shows the progress dialog while a request of this page runs. */
    fun loading(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /** Leaves the page as the back key does. */
    fun onBackPress() {
        activity?.onBackPressed()
    }
}
