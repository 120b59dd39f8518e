/*
 * At index 0 it casts the argument to String? and returns null. At any other index it casts to
 * Bundle and returns Unit.
 */
package newproduct

import android.os.Bundle

class BundleHandler(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (index) {
        0 -> { val intent = p1 as String?; null }
        else -> { val args = p1 as Bundle; Unit }
    }
}
