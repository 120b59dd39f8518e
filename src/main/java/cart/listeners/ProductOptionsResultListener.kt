/*
 * Restores the option sheet when a fragment result arrives: it picks the menu view, refreshes it,
 * restarts a countdown that is still running, and syncs the today filter controls. The request key
 * and bundle are not read.
 */
package cart.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.databinding.RecyclerScreenBinding
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.newProductTimerCoroutine
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel

class ProductOptionsResultListener(
  val fragment: ProductOptionDialogFragment
) : (String, Bundle) -> Unit {
  override fun invoke(
    requestKey: String,
    bundle: Bundle
  ) {
    // Without a binding the whole handler returns early, so pending selections and view state stay
    // untouched.
    val binding: RecyclerScreenBinding = fragment.binding ?: return
    val vm: ProductOptionViewModel = fragment.viewModel
    val currentView: MutableLiveData<ProductOptionViewModel.CurrentView> = vm.currentViewLiveData
    vm.pendingSelections.clear()
    // The selected menu needs both a loaded option list and at least one selection. Otherwise the
    // selecting menu shows.
    if (vm.options.isNotEmpty() && vm.selectedOptions.isNotEmpty()) {
      currentView.value = ProductOptionViewModel.CurrentView.SELECTED_OPTION_MENU
    } else {
      currentView.value = ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU
    }
    vm.updateView()
    val timerState = vm.timerState
    if (timerState != null) {
      val endTime: Long = timerState.endTime
      val running: Boolean = timerState.running
      // Times are in epoch seconds. For example, endTime 1000 with now at 990 gives a diff of 10,
      // so a running timer restarts with about 10 seconds left. A diff of 0 or less starts
      // nothing.
      val now: Long = System.currentTimeMillis() / 1000L
      val diff: Long = endTime - now
      if (running && diff > 0L) {
        val remaining: Long = endTime - System.currentTimeMillis() / 1000L
        AppLogger.log("startNewProductTimer >> ${remaining}")
        // The countdown runs in viewModelScope, so it is cancelled when the view model is cleared.
        vm.viewModelScope.launch(
          vm.launchContext,
          block = { newProductTimerCoroutine(remaining, vm) }
        )
      }
    }
    // The today filter button mirrors the filter (as ActionRunner3 does) and shows only when some
    // option can be delivered today.
    binding.buttonFourth.isSelected = vm.selected
    binding.layoutH.visibility = if (vm.secondOptionState.value.isNullOrEmpty()) View.GONE else View.VISIBLE
  }
}
