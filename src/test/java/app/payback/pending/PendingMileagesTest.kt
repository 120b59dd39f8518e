/*
 * Builds a PbPendingMileagesFragment whose arguments hold a pending total and one entry, then asks
 * Koin for a PendingMileagesScreen whose parameters come from PendingMileageArgsProvider wrapping
 * that fragment. It then checks that the screen's presenter reads back the same total and list.
 */
package app.payback.pending

import android.os.Bundle
import brandi.response.UsersMileageData
import kr.co.quavorix.brandi_app.app.page.payback.mileage.pending_mileage.PbPendingMileagesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.ParametersHolder
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import standin.StandInRule

/** J33: the pending-mileage page shows the amount and entries its fragment was opened with. */
@RunWith(RobolectricTestRunner::class)
class PendingMileagesTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun thePageHoldsTheFragmentsPendingMileage() {
        // The same entry object is compared by equality at the end, so the list check passes
        // whether the screen keeps this instance or an equal one.
        val entry = UsersMileageData.PendingMileagesBean(
            "Order", 500, "O1", "S1", "2026.01.02 10:00", null, "Shirt", null, 1, true, true,
        )
        val fragment = PbPendingMileagesFragment()
        fragment.arguments = Bundle().apply {
            putInt("pendingMileage", 500)
            // The checks below pass only if these two keys are the ones the provider reads from
            // the fragment.
            putParcelableArrayList("pendingMileages", arrayListOf(entry))
        }
        // The provider is cast to a Koin parameters function, and generic erasure leaves the cast
        // unchecked at runtime, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val page = KoinPlatform.getKoin().get<PendingMileagesScreen>(
            parameters = PendingMileageArgsProvider(fragment) as () -> ParametersHolder
        )
        assertEquals(500, page.presenter.pendingMileage.get(page))
        assertEquals(listOf(entry), page.presenter.pendingMileages.get(page))
    }
}
