package colors

import androidx.compose.ui.graphics.Color

/** The colour a scrolling row fades into at its edges: the white of the bookmark folder header. */
val EdgeColor: Color get() = Color.White
