package app.entry

import app.data.DatabaseRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule

/** The sign-in screen's view model (as RootApplication's Koin builds it) loads the entry texts the screen shows (GET text). */
@RunWith(RobolectricTestRunner::class)
class EntryViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theSignInScreenStoresItsEntryTexts() {
        val koin = KoinPlatform.getKoin()
        koin.get<EntryViewModel>()
        val prefs = koin.get<DatabaseRepository>().appPreferences.prefs
        idleUntil { prefs.getString("login_entry_text", null) != null }
        assertEquals("and see your benefits", prefs.getString("login_entry_text", null))
        assertEquals("Sign up for a 3,000 off coupon", prefs.getString("signup_entry_text", null))
    }
}
