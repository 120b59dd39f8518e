package app.base.ui

/**
 * Koin dependency that BaseBindingActivity and BaseBindingBottomSheet inject lazily.
 */
interface ServiceDependencyProvider
