package kr.co.quavorix.brandi_app.app.page.web_act

import android.content.Context
import android.content.Intent
import app.base2.BaseActivity

/**
 * The web pages that My Page's menus open (MyPageEventRouter). The terms and point pages use the
 * URLs the intro stores in the app preferences (ConfigCollector), a URL never stored opening as "";
 * the fast-pay page has a fixed address.
 */

/** The terms of use page, as the settings list's "이용약관" row opens it. */
fun WebActivity.Companion.createWebIntent(context: BaseActivity<*>): Intent = termsIntent(context)

/** The fast-pay page that registers a payment method, as a FAST_PAY_ADD page. */
fun WebActivity.Companion.createPaymentIntent(context: Context): Intent =
    createIntent(
        context,
        "https://api.store.example/v1/bpay/payments/add?device_type=AOS",
        "",
        WebActivity.Type.FAST_PAY_ADD,
        null
    )

/** The page that brings points in from outside as mileage ("import_point_url"). */
fun WebActivity.Companion.createMileageIntent(context: Context): Intent {
    val url = settings.prefs.getString("import_point_url", "").orEmpty()
    return createIntent(context, url, "포인트 가져오기")
}
