package app.product.compose

/**
 * The trash view model names its screen state TrashState; it is State (the trashed product ids and
 * the trashed products).
 */
typealias TrashState = State
