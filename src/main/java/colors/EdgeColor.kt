package colors

import androidx.compose.ui.graphics.Color

/** The colour the bookmark folder row fades into at its scrolled edges: the header's white. */
val EdgeColor: Color get() = Color.White
