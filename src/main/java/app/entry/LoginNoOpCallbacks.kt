package app.entry

import app.base.EmptyLifecycleViewModel

/**
 * LoginActivity's own view model does nothing on load or clear; it is the empty lifecycle view
 * model.
 */
typealias LoginNoOpCallbacks = EmptyLifecycleViewModel
