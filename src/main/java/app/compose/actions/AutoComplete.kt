/*
 * Data holder pairing a name with an isStore flag and nullable Seller.
 */
package app.compose.actions

import brandi.response.BookMarkRoute

data class AutoComplete(
    val name: String,
    val isStore: Boolean,
    val store: BookMarkRoute.Seller?
)
