package app.intro

import app.ui.extension.showToast
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class FragmentKeyForwarder(
    private val fragment: IntroFragment,
    private val holder: Ref.ObjectRef<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The holder must hold a String by now, or the cast throws.
        fragment.showToast(holder.element as String)
    }
}
