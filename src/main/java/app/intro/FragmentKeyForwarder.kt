/*
 * Ignores its argument and toasts the String in holder.element, which is read at call time, not at
 * construction.
 */
package app.intro

import app.ui.extension.ViewExtensions
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class FragmentKeyForwarder(
    private val fragment: IntroFragment,
    private val holder: Ref.ObjectRef<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ViewExtensions.showFragmentToast(fragment, holder.element as String)
    }
}
