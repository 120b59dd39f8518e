/*
 * Builds the intents that open the in-app web page and the messenger channel link, and declares
 * the page kinds. Every createIntent path stores the URL, title and type extras that onCreate
 * reads back. The privacy and terms intents take their URL from the injected preferences. The
 * overload with a type and tracker starts from the three-argument intent and then replaces its
 * type.
 */
package kr.co.quavorix.brandi_app.app.page.web_act

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import analytics.payback.NavItem
import app.base2.BaseActivity
import app.base2.BaseNavActivity
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.databinding.ActivityWebBinding
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import java.net.URISyntaxException

//웹 페이지
class WebActivity : BaseNavActivity<ActivityWebBinding>(WebActivityInflater) {

    companion object : KoinComponent {
        /**
         * If the package named in the call is installed, this builds an intent URI that targets
         * that app. A missing package or an unparsable URI is logged, and both fall back to the
         * same web link opened with ACTION_VIEW.
         */
        fun kakaoChannelIntent(context: Context) = context.packageManager.let { pm ->
            try {
                // 카카오톡이 설치되어 있는 경우
                pm.getApplicationInfo("com.kakao.talk", 128)
                // Reached only if getApplicationInfo did not throw.
                Intent.parseUri(
                    "intent://plusfriend/friend/%40%EB%B8%8C%EB%9E%9C%EB%94%94#Intent;scheme=kakaoplus;package=com.kakao.talk;end",
                    Intent.URI_INTENT_SCHEME
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // 카카오톡이 설치되어 있지 않은 경우
                AppLogger.log(e, e.message!!)
                Intent(Intent.ACTION_VIEW, Uri.parse("http://goto.kakao.com/%40%EB%B8%8C%EB%9E%9C%EB%94%94"))
            } catch (e: URISyntaxException) {
                AppLogger.log(e, e.message!!)
                Intent(Intent.ACTION_VIEW, Uri.parse("http://goto.kakao.com/%40%EB%B8%8C%EB%9E%9C%EB%94%94"))
            }
        }

        //웹페이지 호출 Intent
        fun createIntent(context: Context, url: String, title: String) =
            Intent(context, WebActivity::class.java).apply {
                // onCreate requires the "URL" and "title" extras to be present.
                putExtra("URL", url)
                putExtra("title", title)
                // Each intent starts as NONE; the five-argument createIntent overwrites this key.
                putExtra("type", Type.NONE)
            }

        //개인정보처리방침
        fun privacyIntent(context: BaseActivity<*>): Intent {
            // The URL is read when the intent is built, so it is whatever the preferences hold at
            // that moment.
            val url = settings.prefs.getString("privacy_url", "").orEmpty()
            return createIntent(context, url, "개인정보처리방침")
        }

        //이용약관
        fun termsIntent(context: BaseActivity<*>): Intent {
            val url = settings.prefs.getString("terms_url", "").orEmpty()
            return createIntent(context, url, "이용약관")
        }

        //웹페이지 보기
        fun viewPageIntent(context: MainActivity, url: String) = createIntent(context, url, "웹페이지 보기")

        /**
         * A page of the given type (fast-pay add or settings, a tracker page); tracker, when
         * given, is the screen that opened it, passed on under "trackerType".
         */
        fun createIntent(context: Context, url: String, title: String, type: Type, tracker: NavItem?) =
            createIntent(context, url, title).apply {
                // This replaces the NONE stored by createIntent on the line above it.
                putExtra("type", type)
                putExtra("trackerType", tracker)
            }

        //WebActivity 호출
        fun newIntent(context: Context, url: String, title: String) =
            createIntent(context, url, title)

        /**
         * This is resolved lazily through Koin on first access, which means on the first
         * privacyIntent or termsIntent call.
         */
        val settings: AppPreferences by inject()
    }

    //페이지 종류
    enum class Type {
        NONE,
        TRACKER,
        FAST_PAY_ADD,
        FAST_PAY_SETTING,
        GOOGLE_DOCS
    }

    //intent 달 때, title 입력, URL 입력, Type 입력
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate. If the intent has no type, title or URL (one
        // not built through createIntent), these lines throw.
        val type = intent.getSerializableExtra("type") as Type
        val title: String = intent.getStringExtra("title")!!
        val url: String = intent.getStringExtra("URL")!!
        super.onCreate(savedInstanceState)
    }

}
