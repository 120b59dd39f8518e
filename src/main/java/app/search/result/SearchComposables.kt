package app.search.result

import androidx.compose.runtime.internal.composableLambdaInstance

object SearchComposables {
    /**
     * Each entry pairs a fixed number with its item content object.
     */
    val itemSpacer = composableLambdaInstance(false, -1917882394, SpacerItemContent)
    val itemText = composableLambdaInstance(false, 1125014200, TextItemContent)
}
