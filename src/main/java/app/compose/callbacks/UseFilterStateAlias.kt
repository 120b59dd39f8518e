package app.compose.callbacks

/** The store list's item builders name the store list state UseFilterState; it is [State]. */
typealias UseFilterState = State
