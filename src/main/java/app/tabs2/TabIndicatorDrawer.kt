package app.tabs2

import com.google.android.gms.internal.measurement.x9_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import q0.p7
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding

internal class TabIndicatorDrawer(
    private val tabState: PagerState,
    private val tabPadding: PaddingValues,
    private val indicatorColor: Long
) : (List<*>, Composer, Int) -> Unit {
    override fun invoke(tabPositions: List<*>, composer: Composer, changed: Int) {
        // With an empty position list nothing is drawn, and neither x9_2.a nor p7.a.a is called.
        if (tabPositions.isNotEmpty())
            p7.a.a(
                x9_2.a(tabState, tabPositions).padding(tabPadding),
                2f,
                indicatorColor,
                composer,
                0,
                0
            )
    }
}
