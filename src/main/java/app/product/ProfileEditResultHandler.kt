/*
 * Two-argument callback whose behavior is set by the constructor used. The list constructor sets
 * kind 0 and renders the style list with p1 cast to a Composer. The fragment constructor sets kind
 * 1 and reads p2 as a Bundle. The shared id field holds either the list or the fragment and is
 * cast back according to kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class ProfileEditResultHandler : (Any?, Any?) -> Unit {

    private val kind: Int
    private val id: Any?

    constructor(unused: Int, style: List<String>) {
        // The Int argument is ignored; only the list is kept.
        kind = 0
        id = style
    }

    constructor(view: ProfileEditFragment) {
        kind = 1
        id = view
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                StyleListSection.showStyleList(
                    id as List<String>,
                    p1 as Composer,
                    updateChangedFlags(73),
                )
            }
            else -> {
                val view = id as ProfileEditFragment
                val bundle = p2 as Bundle
                // A missing isResult key counts as false, so handleEditResult runs only when the
                // bundle explicitly carries true.
                if (bundle.getBoolean("isResult", false)) {
                    view.handleEditResult()
                }
            }
        }
    }
}
