/*
 * Checks that the account API refuses the users/self profile while no session token is set, and
 * returns the member's profile once a login token is stored. start() builds the Koin graph by hand
 * before each test. ApiServices supplies the member Retrofit, which creates both services, and
 * AccountApi is resolved from them. The test reads AccountApi and CashReceiptData from that same
 * global Koin, so writing the token into the CashReceiptData singleton is what changes the second
 * call's result.
 */
package market.repository

import android.app.Application
import api.CertificationService
import api.UserService
import api2.AccountApi
import app.data.CashReceiptData
import app.di.AppModuleDefinition
import app.di2.ThreeDependencyServiceDefinition
import app.model.Result
import app.network.ApiServices
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInRule

/** My Page's profile (users/self) through AccountApi as Koin builds it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyProfileTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Before
    fun start() {
        // StandInRule's after() calls stopKoin, so each test's startKoin here begins from an empty
        // global context instead of colliding with the last one.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                AppModuleDefinition().invoke(this)
                single { ApiServices() }
                single { get<ApiServices>().memberApi.create(UserService::class.java) }
                single { get<ApiServices>().memberApi.create(CertificationService::class.java) }
                // The definition's result is cast, so a wrong type fails at resolution with a
                // ClassCastException.
                single<AccountApi> { ThreeDependencyServiceDefinition().invoke(this, it) as AccountApi }
            })
        }
    }

    @Test
    fun aSignedInMemberLoadsTheirProfileAndAGuestIsRefused() = runBlocking {
        val koin = org.koin.mp.KoinPlatform.getKoin()
        val account = koin.get<AccountApi>()

        // first() takes only the first emission, so each call checks a single answer.
        val refused = account.getUserSelf().first()
        assertTrue(refused is Result.Error)

        // login gives the token that the account calls read from this singleton session.
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val profile = account.getUserSelf().first()
        assertEquals("Kim Minji", (profile as Result.Success).data.data?.name)
    }
}
