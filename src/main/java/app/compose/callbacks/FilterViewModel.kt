package app.compose.callbacks

/**
 * The store list's item builders (search row, clear icon, cancel label, banner, seller rows) name
 * the screen that hosts them FilterViewModel; it is [ProductListScreen] (ActionLambda's search reset
 * takes the same screen).
 */
typealias FilterViewModel = ProductListScreen
