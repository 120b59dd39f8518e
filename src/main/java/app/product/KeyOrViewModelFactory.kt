/*
 * Factory whose result depends on kind. Kind 0 returns "BestProduct" plus the Int in p1. Any other
 * kind resolves an AccountApi from the Koin Scope in p1 and builds an AttendanceViewModel. p2 is
 * never read.
 */
package app.product

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import org.koin.core.scope.Scope

class KeyOrViewModelFactory(private val kind: Int) : (Any?, Any?) -> Any {

    override operator fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            "BestProduct" + (p1 as Int)
        }
        else -> {
            AttendanceViewModel(
                (p1 as Scope).get<AccountApi>()
            )
        }
    }
}
