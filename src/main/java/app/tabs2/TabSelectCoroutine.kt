package app.tabs2

import j0.n0_2

internal class TabSelectCoroutine(
    private val tabState: n0_2,
    private val index: Int,
    private val onSelected: ((Int) -> Unit)?
) {


    suspend fun run() {
        // Scroll the pager to the selected tab, then notify the listener
        n0_2.u(tabState, index)
        onSelected?.invoke(index)
    }
}
