package app.passwordpage

import dq.f_2
import app.viewport.d_2
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import l1.x_2

class ResultEffectHandler(val scope: f_2, val dialogState: d_2): (x_2) -> Unit {
    override fun invoke(stateAsAny: x_2) {
        val isSuccess = stateAsAny.e()
        if(isSuccess) {
            // Returns at once; the call fires 100 ms later, only when the flag is true.
            scope.async {
                delay(100L)
                dialogState.a(null)
            }
        }
    }
}
