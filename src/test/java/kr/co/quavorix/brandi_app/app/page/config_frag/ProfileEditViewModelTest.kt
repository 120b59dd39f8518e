/*
 * Covers the account pages: profile load and save through ProfileEditViewModel, the withdrawal
 * page's WebView, the loading overlay once the profile has loaded, and the failure image
 * ImageLoader gives a drawee view. The view-model test puts the api login's token straight into
 * CashReceiptData and then polls the model's value properties with idleUntil. The page tests host
 * fragments either in AttendanceTest.Host or in the activity from startMainActivity. They then
 * search the view tree or the fragment managers for what they check.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.data.CashReceiptData
import app.image.ImageLoader
import com.facebook.drawee.drawable.FadeDrawable
import com.facebook.drawee.drawable.ForwardingDrawable
import com.facebook.drawee.view.SimpleDraweeView
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceTest
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.idleUntil
import org.junit.Rule
import standin.StandInRule
import com.brandicorp.brandi3.R
import standin.await
import standin.signInMember
import standin.startMainActivity

/** My account: a member loads their profile (users/self) and saves an edit (users/modify) through ProfileEditViewModel as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberEditsTheirProfile() {
        val koin = KoinPlatform.getKoin()
        // Sets the login's token on CashReceiptData directly instead of calling signInMember,
        // before Koin builds the model.
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val model = koin.get<ProfileEditViewModel>()
        // getUserProfile only starts the load, so userProfile is polled until it is set.
        model.getUserProfile()
        idleUntil { model.userProfile.value != null }
        val profile = model.userProfile.value?.data!!
        assertEquals("Kim Minji", profile.name)
        // The seeded size is height 163 and weight 50, compared as a pair.
        assertEquals(163 to 50, profile.height to profile.weight)

        // The edit changes the height from 163 to 165 and adds a mobile number; weight,
        // certifyType and certifyValue are sent empty.
        model.modifyProfile(
            userName = profile.email!!, birthday = "1995-04-12", sex = "F", height = "165", weight = "",
            email = profile.email!!, mobile = "010-1234-5678", certifyType = "", certifyValue = "",
            photoPath = null, name = "Kim Minji",
        )
        idleUntil { model.modifyResult.value != null }
        // The saved result carries height 165 back. In the api's member record, the mobile lands
        // in telephone and the height lands in the size map as the JSON number 165, not a string.
        assertEquals(165, model.modifyResult.value?.data?.height)
        val member = api.state.members.first()
        assertEquals("010-1234-5678", member.telephone)
        assertEquals(JsonPrimitive(165), member.size["height"])
    }

    /** Withdrawal: the member site's withdrawal page runs its script, which talks to the app through the bridge. */
    @Test
    fun theWithdrawalPageRunsItsScript() {
        api.signInMember()
        // Reuses AttendanceTest's bare host and gives the content view a NavController before the
        // withdrawal page is added.
        val activity = Robolectric.buildActivity(AttendanceTest.Host::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), NavController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, UnregisterFragment()).commitNow()
        // The WebView appears only after the fragment is added, so the tree is polled until one is
        // found.
        idleUntil { webView(activity.window.decorView) != null }
        assertTrue(webView(activity.window.decorView)!!.settings.javaScriptEnabled)
    }

    /**
     * Returns the first WebView in a depth-first walk of the view tree, or null.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Once the profile has loaded, the loading layer is gone and the form can be used. */
    @Test
    fun theLoadedProfileIsNotCoveredByTheLoadingLayer() {
        api.signInMember()
        // Starts the main activity and navigates through the global action, so the page runs
        // inside the activity's own nav host.
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_profileEditFragment)
        // The page sits in a child fragment manager of a top-level fragment; await polls until it
        // exists and its profile is set.
        val page = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ProfileEditFragment>().firstOrNull()?.takeIf { it.profile != null }
        }
        assertEquals(View.GONE, page.loadingHolder!!.layout.overlay.visibility)
    }

    /** The phone-advice sheet's guide image: a failed load shows the sheet's own failure image, not the error icon. */
    @Test
    fun theGuideImageKeepsItsOwnFailureImage() {
        // Loads a URL into a new drawee view with the sheet's own image as the failure drawable.
        val view = SimpleDraweeView(RuntimeEnvironment.getApplication())
        ImageLoader.loadCachedImage("https://image.example/guide.png", view, null, R.drawable.blockinfo_join_aos)
        // Takes the drawable at layer 5 of the top-level FadeDrawable and unwraps
        // ForwardingDrawable layers until a plain drawable remains.
        var failure: Drawable? = (view.hierarchy.topLevelDrawable.current as FadeDrawable).getDrawable(5)
        while (failure is ForwardingDrawable) failure = failure.current
        val own = view.context.getDrawable(R.drawable.blockinfo_join_aos) as BitmapDrawable
        // sameAs compares the two bitmaps pixel by pixel.
        assertTrue((failure as BitmapDrawable).bitmap.sameAs(own.bitmap))
    }
}
