/*
 * Plain value holder for a title, an Int image value and button text, which default to empty or
 * zero.
 */
package app.model.dto

data class ErrorHolderData(
    val title: String = "",
    val image: Int = 0,
    val buttonText: String = ""
)
