package app.common

import androidx.fragment.app.Fragment

/**
 * A fragment that can take events now: it exists, is added to its activity, is not being removed
 * and has its view.
 */
fun isActiveFragment(fragment: Fragment?): Boolean =
    fragment != null && fragment.isAdded && !fragment.isRemoving && fragment.view != null
