/*
 * Describes navigation for a screen to perform; BaseMviViewModel.routeEvent builds these from
 * NavigationEffect2.ActivityEffect events and emits them on commonEffectFlow.
 */
package app.base.ui

import android.content.Intent
import app.base2.NavigationAction

/**
 * Navigation related side effects emitted by ViewModels.
 */
sealed class NavigationEffect : Tagged {
    data class Activity(val intent: Intent) : NavigationEffect()
    data class ActivityForResult(val intent: Intent, val requestCode: Int) : NavigationEffect()
    /**
     * Built from ShowFragment, carrying its container as given.
     */
    data class Fragment(val baseNavFragmentContainer: NavigationAction) : NavigationEffect()
}
