/*
 * Screen state wrapping a single paged list of seller entries.
 */
package app.storelist

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import brandi.response.BookMarkRoute

internal data class State(val storeList: PagedListState<BookMarkRoute.Seller>) : PagerScreenState
