/*
 * Builds the spacer and text item values once, on first use of the object.
 */
package app.search.result

object SearchComposables {
    val itemSpacer = c1.a_2(false, -1917882394, SpacerItemContent)
    val itemText = c1.a_2(false, 1125014200, TextItemContent)
}
