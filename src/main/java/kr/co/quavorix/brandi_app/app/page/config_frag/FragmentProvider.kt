/*
 * Supplies one fixed fragment as a zero-argument function, returning that same instance every
 * call.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import androidx.fragment.app.Fragment

@Suppress("ClassName")
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
