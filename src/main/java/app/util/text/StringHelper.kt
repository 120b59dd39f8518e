package app.util.text

object StringHelper {

    /**
     * text, then separator, then tail, so tail always ends the result (callers highlight it from
     * its length). A null text counts as empty.
     */
    fun formatTemplate(text: String?, separator: String, tail: String): String =
        text.orEmpty() + separator + tail
}
