/*
 * Gives a value on demand. For id 0 it is the key of the first entry of display.j().f() on the
 * captured holder, or null when that list is empty. For any other id it is the etInput field of
 * the captured BdsInput's binding.
 */
package app.dialog.filter

import kr.co.fenlerex.core.widget.input.BdsInput
import lazylist.FilterRepositoryHolder

class FieldSupplier(
    private val `$id`: Int,
    private val `$captured`: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (`$id`) {
            0 -> return (`$captured` as FilterRepositoryHolder).display.j().f().getOrNull(0)?.key
            else -> {
                val input = `$captured` as BdsInput
                return input.binding.etInput
            }
        }
    }
}
