/*
 * Wraps a ResetButton call as a (Composer, Int) function, replaying the stored modifier and
 * content with the stored change flags, lowest bit set, passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentInvoker(private val modifier: Modifier, private val content: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ResetButton(modifier, content, composer, updateChangedFlags(changed or 1))
    }

}
