package app.search.result

import androidx.compose.runtime.internal.composableLambdaInstance

object SearchComposables {
    /**
     * Each entry pairs a fixed number with its item content object.
     */
    val itemSpacer = composableLambdaInstance(-1917882394, false, SpacerItemContent)
    val itemText = composableLambdaInstance(1125014200, false, TextItemContent)
}
