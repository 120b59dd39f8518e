/*
 * Fragment base that, when composeScreen() returns a screen, shows it in a ComposeView in place of
 * the bound layout; with no screen, the view, current tab, tracker type and printTracker come from
 * BaseFragment. composeScreen() runs only once, lazily, so its result, null included, holds for
 * the fragment's life.
 */
package app.base.ui

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import tracking.BreadcrumbSource

abstract class ComposeScreenFragment<V : ViewBinding, VM : PagedComposeViewModel>(layoutResId: Int) : BaseFragment<V, VM>(layoutResId) {

    private val composeScreenDelegate by lazy { composeScreen() }
    val composeScreen: BaseComposeScreen?
        get() = composeScreenDelegate

    abstract fun composeScreen(): BaseComposeScreen?

    /**
     * @return the current tab of a pager screen, 0 for any other screen
     */
    override fun currentTab(): Int {
        // Example: a screen that is not an IncParentsPagerScreen gives tab 0, while a null screen
        // defers to BaseFragment.
        return if (composeScreen == null) {
            super.currentTab()
        } else {
            if (composeScreen is IncParentsPagerScreen) {
                (composeScreen as IncParentsPagerScreen).page
            } else {
                return 0
            }
        }
    }

    override val pageTrackerType: BreadcrumbSource? get() {
        return if (composeScreen == null) {
            super.pageTrackerType
        } else {
            // Pager screens report their status; other screens report their events value.
            if (composeScreen is IncParentsPagerScreen) {
                (composeScreen as IncParentsPagerScreen).status
            } else {
                composeScreen?.events
            }
        }
    }

    @Composable
    open fun InitCommonEffect() {
        // override for common use
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (composeScreen == null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            ComposeView(requireContext()).apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, so
                // content does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Runs first in the same composition, as a hook for effects shared by a
                    // subclass's screens.
                    InitCommonEffect()
                    composeScreen!!.composeContentWithFlags()
                }
            }
        }
    }

    override fun printTracker() {
        if (composeScreen == null) {
            super.printTracker()
        } else {
            // With a compose screen, this clears the screen instead of running BaseFragment's
            // printTracker.
            composeScreen!!.clear()
        }
    }
}
