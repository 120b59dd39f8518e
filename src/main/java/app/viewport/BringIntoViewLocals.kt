package app.viewport

object BringIntoViewLocals {
    // Modifier local through which a parent is provided to child nodes; empty by default.
    val localKey: b2.k_2<RelocationParent?> = b2.k_2(Default)

    /**
     * Returns null, so a node with no provided parent falls back to its own responder.
     */
    object Default : () -> RelocationParent? {
        override fun invoke(): RelocationParent? = null
    }
}
