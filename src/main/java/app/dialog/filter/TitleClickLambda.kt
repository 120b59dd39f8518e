/*
 * Starts DelayedSelectAction in a new coroutine on the captured scope, passing the captured values
 * and the clicked section type. The call returns without waiting for that coroutine.
 */
package app.dialog.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TitleClickLambda(
    private val `$context`: CoroutineScope,
    private val `$node`: d2.g5_2,
    private val `$cancellation`: l1.j_2,
    private val `$container`: BottomFilterScreen
) : Function1<FilterSectionType, Unit> {
    override fun invoke(it: FilterSectionType) {
        `$context`.launch(
            block = BottomFilterScreen.DelayedSelectAction(`$node`, `$cancellation`, `$container`, it, null)
        )
    }
}
