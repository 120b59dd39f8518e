package app.tracking

/** A tap on a listed product: its product number and its place in the list, from 0. */
data class ClickEvent(
    val productNo: String,
    val position: Int,
)
