package kr.co.quavorix.brandi_app.app.page.config_frag.config

import app.data.CashReceiptData
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import app.consent2.DialogBuilder
import standin.await
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel
import org.robolectric.RuntimeEnvironment
import standin.signInMember
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.brandicorp.brandi3.R
import standin.awaitClickable
import standin.awaitUntil
import standin.startMainActivity

/** Settings: a member turns SMS marketing on and off (POST / DELETE users/push) through ConfigListViewModel as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ConfigListViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberTurnsSmsMarketingOnAndOff() {
        val koin = KoinPlatform.getKoin()
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val model = koin.get<ConfigListViewModel>()
        val sms = model.pushSettingKeys.isUseSmsNotification
        val member = api.state.members.first()

        model.onEvent(ConfigItem.AlarmConfig.PushItem.PostPush(AlarmType.POST_MARKETING_PUSH, PushChannel.SMS))
        idleUntil { sms.get(model) }
        assertEquals(true, sms.get(model))
        assertEquals(true, member.push["is_push_marketing_sms"])

        model.deletePush(AlarmType.DELETE_MARKETING_PUSH, PushChannel.SMS)
        idleUntil { !sms.get(model) }
        assertEquals(false, sms.get(model))
        assertEquals(false, member.push["is_push_marketing_sms"])
    }

    /** Logout, as the settings' dialog calls the app's: the sign-in is dropped and My Page is a guest's again. */
    @Test
    fun logoutReturnsToTheGuestState() {
        val session = api.signInMember()
        (RuntimeEnvironment.getApplication() as RootApplication).logout()
        assertTrue(session.isGuest())
        val myPage = KoinPlatform.getKoin().get<MyPageViewModel>()
        assertTrue(myPage.readState(myPage.uiState.isGuest))
    }

    /** J29: the 로그아웃 dialog's 취소 keeps the member signed in; its 로그아웃 signs them out. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLogoutDialogsCancelKeepsTheMemberSignedIn() {
        val session = api.signInMember()
        val (main, nav) = startMainActivity()
        nav.navigate(R.id.action_global_configListFragment)
        fun answer(confirm: Boolean) {
            awaitClickable(main.window.decorView, "로그아웃").config[SemanticsActions.OnClick].action!!.invoke()
            val ask = await { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogBuilder>().firstOrNull()?.binding }
            Thread.sleep(1100)
            (if (confirm) ask.btnConfirm else ask.btnCancel).performClick()
            awaitUntil(2) { session.isGuest() }
        }
        answer(confirm = false)
        assertFalse(session.isGuest())
        answer(confirm = true)
        assertTrue(session.isGuest())
    }

    /** The settings page draws its sections: a member's 비밀번호 변경 row opens the password page (J4). */
    @Test
    fun theSettingsPageOpensPasswordChange() {
        api.signInMember()
        val (main, nav) = startMainActivity()
        nav.navigate(R.id.action_global_configListFragment)
        awaitClickable(main.window.decorView, "비밀번호 변경").config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { main.getNavController()?.currentDestination?.id == R.id.changePasswordFragment }
        assertEquals(R.id.changePasswordFragment, main.getNavController()?.currentDestination?.id)
    }

    /** The settings rows take a finger's tap: the 비밀번호 변경 row is not drawn disabled. */
    @Test
    fun theSettingsRowsTakeTaps() {
        api.signInMember()
        val (main, nav) = startMainActivity()
        nav.navigate(R.id.action_global_configListFragment)
        assertFalse(SemanticsProperties.Disabled in awaitClickable(main.window.decorView, "비밀번호 변경").config)
    }
}
