/*
 * Immutable record of one filter button: nudge type, label and count.
 */
package app.search.result

import app.dialog.filter.NudgeType

data class SearchFilter(val type : NudgeType,
                        val buttonText : String,
                        val count : Int)
