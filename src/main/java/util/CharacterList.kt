package util

import java.text.BreakIterator

/**
 * Splits text into the characters a reader sees, so an emoji or a letter with combining marks
 * stays one entry. An empty text gives an empty list.
 */
fun toCharacterList(text: String): List<String> {
    val result = ArrayList<String>()
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(text)
    var start = iterator.first()
    var end = iterator.next()
    while (end != BreakIterator.DONE) {
        result.add(text.substring(start, end))
        start = end
        end = iterator.next()
    }
    return result
}
