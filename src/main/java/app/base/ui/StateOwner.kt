package app.base.ui

/**
 * Marks the view models that own screen state: they read a state holder's working copy, while
 * any other reader gets the displayed copy.
 */
interface StateOwner
