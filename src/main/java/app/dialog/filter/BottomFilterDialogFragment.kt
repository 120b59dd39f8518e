/*
 * Bottom sheet that shows the product filter screen as Compose content, with a view model resolved
 * lazily through Koin from the fragment's arguments. The content view starts at maxHeight. onStart
 * installs a KeyboardVisibilityWatcher on the dialog window, using the display height minus the
 * navigation bar, and onStop detaches that watcher's layout listener. onViewCreated expands the
 * sheet and re-expands it whenever a drag starts. FilterAnimatorEndListener runs after a height
 * animation. It asks for the price section while a price or percent field is focused, and 100 ms
 * later resets the view height to match its parent.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialog.filter

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingBottomSheet
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.ui.KeyboardVisibilityWatcher
import app.filter.ProductFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.ui.ScreenMetrics
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class BottomFilterDialogFragment : BaseBindingBottomSheet<FragmentDummyBinding, BottomFilterDialogViewModel>(
    FragmentFilterInflater,
) {
  /**
   * Set in onStart and cleared in onStop, which reads it to remove the watcher's listener from the
   * decor view.
   */
  private var layoutWatcher: KeyboardVisibilityWatcher? = null
  /**
   * Resolved on first read rather than at construction, because requireArguments and the view
   * model store need an attached fragment.
   */
  private val viewModelLazy: Lazy<BottomFilterDialogViewModel>
  /**
   * Initial pixel height of the Compose content view, read by onCreateView.
   */
  @JvmField
  val maxHeight: Int

  override val viewModel: BottomFilterDialogViewModel
    get() = viewModelLazy.value

  /** Closes the sheet once the applied filter has been handed back. */
  fun clear() = dismiss()

  init {
    // The view model's parameters come from the arguments its opener put: the search keyword (none
    // outside a search), the filter and whether the preview count shows.
    val action: () -> ParametersHolder = {
      val args = requireArguments()
      parametersOf(args.getString("searchQuery").orEmpty(), args.getParcelable<ProductFilter>("productFilter")!!, args.getBoolean("isShowPreview"))
    }
    // View model resolved from the fragment's own store and DI scope
    viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
      val store = this.viewModelStore
      val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras
      val scope = this.getKoinScope()
      resolveViewModel(BottomFilterDialogViewModel::class, store, null, defaultViewModelCreationExtras, null, scope, action)
    }
    // Three quarters of ScreenMetrics.getScreenHeight(), truncated. For example, 2400 gives 1800,
    // and 2401 gives 1800.75, which becomes 1800.
    maxHeight = (ScreenMetrics.getScreenHeight() * 0.75).toInt()
  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is a ComposeView, and its composition is disposed when the view tree's
        // lifecycle is destroyed, so it lives with the fragment view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The view starts at maxHeight. AnimatorHeightUpdater later overwrites this height,
            // and FilterAnimatorEndListener resets it to -1.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                maxHeight
            )
            setContent {
                // openFilterSection must hold a NudgeType, since the value is cast without a null
                // check.
                BottomFilterScreen(
                    tracker = trackerService,
                    viewModel = createViewModel(),
                    fragment = this@BottomFilterDialogFragment,
                    filterType = requireArguments()
                        .getSerializable("openFilterSection") as NudgeType
                ).MainContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // With no dialog window, no keyboard watcher is installed for this start.
        val window = dialog?.window ?: return
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().getSystemService("window") as WindowManager
        // getRealMetrics reports the full display height including system bars, which is why the
        // navigation bar height is subtracted below.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // The platform dimension is looked up by name. An id of 0 means it is not defined, and the
        // bar then counts as 0 px.
        val navigationBarHeight = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeightValue = if (navigationBarHeight > 0) {
            resources.getDimensionPixelSize(navigationBarHeight)
        } else {
            0
        }

        // For example, a 2400 px display with a 126 px navigation bar gives the watcher 2274 px.
        val availableHeight = displayMetrics.heightPixels - navigationBarHeightValue
        layoutWatcher = KeyboardVisibilityWatcher(
            window,
            availableHeight,
            HeightAnimationAction(this),
            // A closed keyboard sets the keyboard height to 0; the view model then closes the sheet
            // unless a section scroll is under way.
            { createViewModel().onEvent(FilterIntent.SetKeyboardHeight(0, false)) }
        )
    }

    override fun onStop() {
        // The field is copied so that the null check and the removal see the same watcher. Without
        // the removal, the decor view would keep calling the listener after the fragment stops.
        val watcher = layoutWatcher
        if (watcher != null) {
            watcher.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(watcher.layoutListener)
        }
        layoutWatcher = null
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        val safeBottomSheet = bottomSheet ?: return

        val bottomSheetBehavior = BottomSheetBehavior.from(safeBottomSheet)
        // 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
        bottomSheetBehavior.setState(3)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
                // State 1 is the library's dragging state, and each drag re-applies setState(3), as set
                // on creation.
                if (newState == 1) {
                    bottomSheetBehavior.setState(3)
                }
            }
        })
    }

  /**
   * Every call returns the one instance held by viewModelLazy, which is resolved on the first
   * call.
   */
  fun createViewModel(): BottomFilterDialogViewModel = viewModelLazy.value

  /**
   * Supplies FragmentDummyBinding inflation to BaseBindingBottomSheet's constructor.
   */
  object FragmentFilterInflater : Function1<LayoutInflater, FragmentDummyBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentDummyBinding {
      return FragmentDummyBinding.inflate(inflater)
    }
  }

  companion object {
    const val NO_FLAGS = 0
  }

  /**
   * End listener for a height animation of this fragment's view. Of its callbacks, only
   * onAnimationEnd acts.
   */
  class FilterAnimatorEndListener(
      private val animator: ValueAnimator,
      private val fragment: BottomFilterDialogFragment
  ) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
      // onAnimationEnd also runs after a cancel, so the price section may be brought into view
      // then too: it is, while a price or discount field has the focus.
      val viewModel = this.fragment.createViewModel()
      val state = viewModel.state
      if (state.firstPriceFocus.get(viewModel) || state.secondPriceFocus.get(viewModel) || state.isPercentFocused.get(viewModel)) {
        viewModel.dispatch { ListUpdate.Provide }
      }
      // The reset runs in the view lifecycle scope, so it is cancelled if the view is destroyed
      // during the 100 ms delay.
      fragment.viewLifecycleOwner.lifecycleScope.launch {
          delay(100)
          // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view stops holding the
          // last animated pixel height.
          val layoutParams = fragment.view?.layoutParams?.apply { height = -1 }
          fragment.view?.layoutParams = layoutParams
      }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
  }
}
