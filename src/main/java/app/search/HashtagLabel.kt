/*
 * Formats a hashtag item for display by prefixing its text with "#".
 */
package app.search

import ui.tag.TagUiState

class HashtagLabel : (TagUiState.Item.Hashtag) -> String {
    override fun invoke(hashtag: TagUiState.Item.Hashtag): String = "#" + hashtag.text

}
