package storedetail

/**
 * The store detail view model and its screen name the screen state StoreDetailState; it is State.
 */
typealias StoreDetailState = State
