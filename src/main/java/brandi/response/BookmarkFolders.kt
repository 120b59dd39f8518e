/*
 * Holds bookmark folder entries and a maximum folder count decoded from JSON.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode as an empty list and zero.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkFolders")
data class BookmarkFolders(
    val infos: List<BookmarkFolderData> = emptyList(),
    @SerialName("max_count")
    val maxCount: Int = 0,
)
