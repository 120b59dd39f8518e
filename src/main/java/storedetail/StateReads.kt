package storedetail

import app.base.ui.PagedListState
import app.base.ui.SavedValueState

/** A store detail state value as the given reader (the screen or its view model) sees it. */
internal fun <T> SavedValueState<T>.getOn(reader: Any): T = get(reader)

/** A store detail list as the given reader (the screen or its view model) sees it. */
internal fun <T> PagedListState<T>.getOn(reader: Any): List<T> = get(reader)

/** A store detail state value as this screen sees it. */
internal fun <T> StoreDetailScreen.valueOf(state: SavedValueState<T>): T = state.get(this)
