/*
 * Runs a checkout inside a WebView. onCreate reads the checkout id, chosen pay method and optional
 * fast-pay data from the activity intent, and onViewCreated builds a request URL from them and
 * loads it through loadUrlWithAuth. PaymentWebViewClient inspects every navigation: success and
 * fail redirect paths set the activity result and finish, listed schemes and intent URLs go to
 * external apps, and anything else loads in the WebView. The bank-transfer scheme stores userKey
 * and niceBankUrl before launching the bank app for a result, and onActivityResult then uses them
 * with postUrl to post the outcome or reload the page. Fast-pay pages report events back through
 * the FastPayScript JavaScript bridge, whose calls run on the main thread.
 */
package kr.co.quavorix.brandi_app.app.page.payment_act

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import app.base2.BaseFragment
import logging.AppLogger
import app.consent2.DialogBuilder
import app.ui.extension.postDelayedAction
import app.ui.extension.showToast
import analytics.payback.NavItem
import kr.co.quavorix.brandi_app.databinding.FragmentPaymentActivityBinding
import brandi.response.FastPayData
import brandi.response.DeliveryBeans
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentBaseFragment
import payment.PaymentResultHandler

import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap

import com.brandicorp.brandi3.R

/**
 * 결제 페이지에서 쓸 Fragment
 */
class PaymentFragment : BaseFragment<FragmentPaymentActivityBinding, PaymentBaseFragment>(R.layout.fragment_payment_activity) {

    /**
     * Set in onCreate from the "checkOutId" intent extra; reading it earlier throws
     * UninitializedPropertyAccessException. It goes into every request URL and into the result
     * extras.
     */
    lateinit var checkOutId: String
    /**
     * Null until onCreate; it picks the URL branch, the settlement code, the direct_payment value,
     * the provider path segment and the back-press result.
     */
    var paymentType: DeliveryBeans.DataEntity.PayMethod? = null // 선택한 결제방식

    /**
     * Binds the inflated layout through PaymentBindFunction so binding.webView and the toolbar
     * views are reachable.
     */
    override val bind: (View) -> FragmentPaymentActivityBinding = PaymentBindFunction()

    // keys to verify the url
    val appScheme = "brandiapplication://"

    /**
     * The first request URL, stored at the end of onViewCreated and null when the activity had no
     * intent. onActivityResult reloads it on failure codes, and loadUrlWithAuth sends the token
     * only to its host.
     */
    var postUrl: String? = null

    /**
     * Provided by Koin; onCreate copies the intent's fastPayData into it for the fast-pay URL.
     */
    override val viewModel: PaymentBaseFragment by viewModel()

    /**
     * Receives the result of the bank app started with request code 1; the request code is not
     * checked, so any result carrying data goes this way, and a null data intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // Both reads use extras!!, so a result intent with no extras throws here.
            val resVal = it.extras!!.getString("bankpay_value")
            val resCode = it.extras!!.getString("bankpay_code")
            AppLogger.d("resCode : $resCode")
            AppLogger.d("resVal : $resVal")
            AppLogger.d("postUrl : $postUrl")
            AppLogger.d("NICE_BANK_URL : $niceBankUrl")

            // With no stored request URL there is nothing to reload, so every code, including the
            // success code, stops here.
            if (postUrl == null) {
                return
            }
            // Each listed failure code shows its toast and reloads the first request URL; a code
            // not listed matches no branch and leaves the page as it is.
            when (resCode) {
                "030" -> { // 인증모듈 초기화 오류
                    showToast(activity, "인증모듈 초기화 오류")
                    binding.webView.loadUrl(postUrl!!)
                }
                "040" -> { // OTP/보안카드 처리 실패
                    showToast(activity, "OTP/보안카드 처리 실패")
                    binding.webView.loadUrl(postUrl!!)
                }
                "050" -> { // 전자서명 실패
                    showToast(activity, "전자서명 실패")
                    binding.webView.loadUrl(postUrl!!)
                }
                "060" -> { // 타임아웃
                    showToast(activity, "타임아웃")
                    binding.webView.loadUrl(postUrl!!)
                }
                "091" -> { // 취소
                    showToast(activity, "계좌이체 결제를 취소하였습니다.")
                    binding.webView.loadUrl(postUrl!!)
                }
                "000" -> {
                    try {
                        // Builds the form body from the user key taken from the bank-scheme URL
                        // plus the returned code and value, each URL-encoded as EUC-KR; a null key
                        // or value becomes empty. For code "000" and value "abc" with key "k1" the
                        // body is "callbackparam2=k1&bankpay_code=000&bankpay_value=abc".
                        val postData = "callbackparam2=" + URLEncoder.encode(userKey.orEmpty(), "euc-kr") +
                            "&bankpay_code=" + URLEncoder.encode(resCode, "euc-kr") +
                            "&bankpay_value=" + URLEncoder.encode(resVal.orEmpty(), "euc-kr")
                        val encodePostData = postData
                        // niceBankUrl starts as "" and becomes null only when the scheme URL had
                        // no callbackparam1, so the post is skipped just in that case.
                        if (niceBankUrl != null) {
                            // URLEncoder output is plain ASCII, so the UTF-8 bytes equal the
                            // encoded text; this POST carries no Authorization header.
                            binding.webView.postUrl(niceBankUrl!!, encodePostData.toByteArray(charset("UTF-8")))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // ISP
    val ispMarketUrl = "market://details?id=kvp.jjy.MispAndroid320"

    // BankPay
    val bankpayMarketUrl = "market://details?id=com.kftc.bankpay.android"
    /**
     * userKey and niceBankUrl are written by the bank-scheme branch of shouldOverrideUrlLoading
     * and read only in onActivityResult, so that branch must run before the bank app returns.
     */
    var userKey:String? = ""
    var niceBankUrl: String? = ""

    /**
     * Tells the base fragment which page to record for tracking.
     */
    override val pageTrackerType: NavItem
        get() = NavItem.PaymentPage

    /**
     * For FAST_PAY only, replaces the pending result with a canceled one carrying a toast message;
     * other methods keep the canceled result with checkoutId set in onViewCreated.
     */
    override fun onBackPressed(): Boolean {
        activity?.let {
            if (paymentType == DeliveryBeans.DataEntity.PayMethod.FAST_PAY) {
                Intent().apply {
                    putExtra("activity_result_toast_message", "결제가 취소되었습니다.")
                    it.setResult(Activity.RESULT_CANCELED, this)
                }
            }
        }

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the "checkOutId" extra a precondition; a missing extra or absent activity
        // throws.
        checkOutId = activity?.intent?.getStringExtra("checkOutId")!!
        // The cast to a non-null PayMethod throws when the "paymentType" extra is missing or of
        // another type.
        paymentType = activity?.intent?.getSerializableExtra("paymentType") as DeliveryBeans.DataEntity.PayMethod
        (activity?.intent?.getSerializableExtra("fastPayData") as? FastPayData)?.let { viewModel.fastPayData = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 툴바 버튼 클릭 시 뒤로가기
        binding.ibtnAdvice.postDelayedAction(1000L) {
            // The toolbar button runs the same back handling as the system back press, so the
            // FAST_PAY cancel message applies here too.
            onBackPressed()
        }

        // 글자 사이즈 고정
        val setting = binding.webView.settings
        // Fixing text zoom at 100 stops the system font-size setting from scaling the payment
        // page.
        setting.textZoom = 100

        binding.webView.webChromeClient = WebChromeClient()
        // Routes every navigation through PaymentWebViewClient, which decides between redirects,
        // external apps and in-page loads.
        binding.webView.webViewClient = PaymentWebViewClient()

        // JavaScript must be on for the payment pages and for the FastPayScript bridge added
        // below.
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        val cookieManager = CookieManager.getInstance()
        // Cookies, third-party ones included, are accepted for this WebView so payment-gateway
        // pages can keep their sessions.
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // This local postUrl shadows the field; it is copied into the field once the URL is built.
        val postUrl: String? = if (activity?.intent != null) {
            // Presets a canceled result with the checkout id, so any exit before a success
            // redirect reports cancellation; the success branch later overwrites it with
            // RESULT_OK.
            Intent().apply {
                putExtra("checkoutId", checkOutId)
                activity?.setResult(Activity.RESULT_CANCELED, this)
            }

            // 사용자 선택한 결제 방법에 따라 url 세팅
            if (paymentType == DeliveryBeans.DataEntity.PayMethod.FAST_PAY) {
                // Fast-pay pages run without the app bar.
                binding.appBar.visibility = View.GONE

                var fastPayBaseUrl = "https://shop-api.example/v1/"
                var fastPayUrl = fastPayBaseUrl
                // When no fastPayData was passed, the URL stays at the bare base URL.
                viewModel.fastPayData?.let {
                    val cashReceiptNum = it.cashReceiptNumber
                    val cashReceiptType = it.cashReceiptType
                    val companyCode = it.companyCode
                    val cardCompany = it.cardCompany
                    val discountCode = it.discountCode
                    // This local paymentType is FastPayData's string value and shadows the
                    // PayMethod field in the checks below.
                    val paymentType = it.paymentType
                    // For checkout "C1", type "card", method id 7, installment 0 and empty codes
                    // the result is
                    // ".../v1/bpay/payments/request/C1?payment_type=card&method_id=7&device_type=AOS&installment=0";
                    // values are appended without URL encoding.
                    fastPayUrl += "bpay/payments/request/$checkOutId"
                    fastPayUrl += "?payment_type=$paymentType"
                    fastPayUrl += "&method_id=${it.methodId}"
                    fastPayUrl += "&device_type=AOS"
                    // Card adds only the non-empty discount, card company and company code plus
                    // the installment every time; account adds only the non-empty cash receipt
                    // fields; any other type gets just the common parameters.
                    if (paymentType == "card") {
                        if (discountCode.isNotEmpty())
                            fastPayUrl += "&discount_code=$discountCode"
                        if (cardCompany.isNotEmpty())
                            fastPayUrl += "&card_company=$cardCompany"
                        if (companyCode.isNotEmpty())
                            fastPayUrl += "&company_code=$companyCode"
                        fastPayUrl += "&installment=${it.installment}"
                    } else if (paymentType == "account") {
                        if (cashReceiptType.isNotEmpty())
                            fastPayUrl += "&cash_receipt_type=$cashReceiptType"
                        if (cashReceiptNum.isNotEmpty())
                            fastPayUrl += "&cash_receipt_number=$cashReceiptNum"
                    }
                }

                // Exposes FastPayScript to page scripts as window.BrandiPay, and only on the
                // fast-pay page.
                binding.webView.addJavascriptInterface(FastPayScript(), "BrandiPay")

                fastPayUrl
            } else {

                // 결제 방법별 settlement_code
                val settlementCode = when (paymentType) {
                    // Maps the pay method to a settlement code; methods not listed, KAKAO_PAY
                    // included, get null and the parameter is left out.
                    DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY,
                    DeliveryBeans.DataEntity.PayMethod.NICE_PAYCO,
                    DeliveryBeans.DataEntity.PayMethod.NICE_KAKAO_PAY,
                    DeliveryBeans.DataEntity.PayMethod.TOSS_PAY,
                    DeliveryBeans.DataEntity.PayMethod.CARD -> "CR"
                    DeliveryBeans.DataEntity.PayMethod.PHONE -> "HS"
                    DeliveryBeans.DataEntity.PayMethod.BANK -> "NA"
                    else -> null
                }

                // post url에 쓸 데이터
                val fastPayPostUrlData =
                    if (paymentType == DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY) {
                        "?checkout-id=$checkOutId" + if (settlementCode != null) "&settlement_code=$settlementCode" else ""
                    } else {
                        "?checkout-id=$checkOutId" + if (settlementCode != null) "&settlement_code=$settlementCode" else ""
                    }

                "https://shop-api.example/v1/checkout/${getPaymentProvider()}/request$fastPayPostUrlData".run {
                    AppLogger.d("postData : $fastPayPostUrlData")
                    // For NICE_KAKAO_PAY and checkout "C1" the final URL is
                    // ".../v1/checkout/nicepay/request?checkout-id=C1&settlement_code=CR&direct_payment=nicepay_kakao";
                    // for KAKAO_PAY it is ".../v1/checkout/kakaopay/request?checkout-id=C1".
                    val tempPostUrl = this

                    // direct_payment 타입 추가
                    if (getDirectPaymentType().isNotEmpty()) {
                        // Appended with "&" because the query already starts with checkout-id.
                        val directPaymentUrlData = tempPostUrl.plus("&direct_payment=${getDirectPaymentType()}")
                        directPaymentUrlData
                    } else {
                        this
                    }
                }
            }
        } else {
            // Without an intent there is nothing to pay for, so the activity finishes with a
            // canceled result and a message, and the null URL means nothing is loaded.
            activity?.run {
                Intent().apply {
                    putExtra("activity_result_toast_message", "잘못된 결제 요청입니다.")
                    setResult(Activity.RESULT_CANCELED, this)
                }
                finish()
            }

            null
        }
        // Stored before the first load because loadUrlWithAuth compares each URL's host with this
        // field.
        this.postUrl = postUrl
        // The first load goes through loadUrlWithAuth so the access token reaches the API host.
        postUrl?.let { loadUrlWithAuth(it) }
    }

    inner class FastPayScript {
        @Keep
        @JavascriptInterface
        fun eventJavaScriptHandler(type: String, value: String) {
            // 메인 스레드에서 처리
            Handler(Looper.getMainLooper()).post(
                PaymentResultHandler(
                    resultJson = value,
                    eventName = type,
                    fragment = this@PaymentFragment
                )
            )
        }
    }

    /**
     * Value of the direct_payment parameter; the empty string for other methods makes the caller
     * leave it out.
     */
    fun getDirectPaymentType(): String =
        when (paymentType) {
            DeliveryBeans.DataEntity.PayMethod.NICE_KAKAO_PAY -> "nicepay_kakao"
            DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY -> "nicepay_naver"
            DeliveryBeans.DataEntity.PayMethod.NICE_PAYCO -> "nicepay_payco"
            DeliveryBeans.DataEntity.PayMethod.TOSS_PAY -> "nicepay_toss"
            else -> ""
        }

    /**
     * Path segment for both the checkout request URL and the success and fail redirect checks, so
     * both must agree.
     */
    fun getPaymentProvider(): String {
        return if (paymentType == DeliveryBeans.DataEntity.PayMethod.KAKAO_PAY) "kakaopay" else "nicepay"
    }

    /**
     * 결제 중 이동하는 url에 따라 결제 성공/실패를 처리하고 외부 결제 앱을 실행한다
     */
    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Returning true means the WebView does not load the URL itself. Matching uses contains,
         * so a redirect path anywhere in the URL counts, and success is tested before fail.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            AppLogger.d("NicePay shouldOverrideUrlLoading : $url")

            if (url.contains("/v1/checkout/${getPaymentProvider()}/redirect/success") || url.contains("/v1/bpay/redirect/success")) {
                AppLogger.d("결제 성공")
                val data = Intent()
                // Replaces the canceled result preset in onViewCreated with RESULT_OK and an empty
                // intent.
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            } else if (url.contains("/v1/checkout/${getPaymentProvider()}/redirect/fail") || url.contains("/v1/bpay/redirect/fail")) {
                AppLogger.e("결제 실패")

                // A fast-pay failure leaves the page with the server's message and asks the caller
                // to scroll to the payment-type section.
                if (url.contains("/v1/bpay/redirect/fail")) {
                    var decodedFailedMsg = "결제에 실패했습니다.\n다시 시도해 주세요."
                    if (url.contains("message=")) {
                        // Takes the text after the last "?" and splits it into key/value pairs;
                        // "...fail?code=1&message=abc" gives a map with code "1" and message
                        // "abc".
                        val argsList = url.substring(url.lastIndexOf("?") + 1, url.length).split("&")
                        val argsMap = argsList.associate {
                            it.split("=")[0] to it.split("=")[1]
                        }
                        var paymentFailedMsg = argsMap["message"] ?: ""

                        try {
                            paymentFailedMsg = URLDecoder.decode(paymentFailedMsg, "utf-8")
                        } catch (e: Exception) {
                            AppLogger.error(e, e.message ?: "exception")
                        }

                        // Trimming every character up to space strips control characters too, so a
                        // blank message keeps the default text.
                        if (paymentFailedMsg.trim { it <= ' ' }.isNotEmpty()) {
                            decodedFailedMsg = paymentFailedMsg
                        }
                    }

                    activity?.run {
                        Intent().apply {
                            putExtra("activity_result_toast_message", decodedFailedMsg)
                            putExtra("checkoutId", checkOutId)
                            putExtra("isScrollToPaymentType", true)
                            setResult(Activity.RESULT_CANCELED, this)
                        }
                        finish()
                    }
                    return true
                }

                // A checkout failure with a message keeps the user on the page: it takes the text
                // after the first "message=" up to the next "&", shows it in a dialog and reloads
                // the current page on confirm.
                if (url.contains("message=")) {
                    var decodedFailedMsg = url.substringAfter("message=").substringBefore("&")

                    try {
                        decodedFailedMsg = URLDecoder.decode(decodedFailedMsg, "utf-8")
                    } catch (e: Exception) {
                        AppLogger.error(e, e.message ?: "exception")
                    }

                    // A blank or whitespace-only message falls back to a generic failure text.
                    if (decodedFailedMsg.trim { it <= ' ' }.isEmpty()) {
                        decodedFailedMsg = "결제를 실패하였습니다."
                    }

                    // 에러 알리고 페이지 재로딩하다
                    DialogBuilder.show(
                        this@PaymentFragment,
                        DialogBuilder.ConfirmDialogParams(
                            title = "결제 실패",
                            message = decodedFailedMsg,
                            confirmText = "확인"
                        )
                    ) {
                        binding.webView.url?.let { webUrl ->
                            loadUrlWithAuth(webUrl)
                        }
                    }
                    return true
                }

                // A checkout failure with no message ends the activity with a canceled result;
                // control then reaches the final return true.
                activity?.run {
                    Intent().apply {
                        putExtra("activity_result_toast_message", "결제를 실패하였습니다.")
                        setResult(Activity.RESULT_CANCELED, this)
                    }
                    finish()
                }
            } else {
                // ISP 앱 설치 여부 확인 후 실행
                if (url.startsWith("ispmobile")) {
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, which leads to the install dialog instead of launching the
                        // URL.
                        activity!!.packageManager.getPackageInfo("kvp.jjy.MispAndroid320", PackageManager.GET_ACTIVITIES)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage("ISP결제를 하기 위해서는 ISP앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?")
                        builder.setTitle("ISP 설치")
                        builder.setPositiveButton("확인", ExternalLinkListener(this@PaymentFragment))
                        // Declining reloads the current page with auth so the user can pick
                        // another method.
                        builder.setNegativeButton("아니요", CancelReloadListener2(this@PaymentFragment))
                        builder.show()
                        return true
                    }

                    // When the app is installed, the scheme URL is handed to the system for it to
                    // open.
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }

                // BankPay 앱 설치 여부 확인 후 계좌이체 요청 정보 전달
                if (url.startsWith("kftc-bankpay")) {
                    try {
                        // Same install check as above, for the package launched explicitly below.
                        activity!!.packageManager.getPackageInfo("com.kftc.bankpay.android", PackageManager.GET_ACTIVITIES)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage("계좌이체 결제를 하기 위해서는 BANKPAY 앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?")
                        builder.setTitle("계좌이체 BANKPAY 설치")
                        builder.setPositiveButton("확인", ExternalAppLaunchListener(this@PaymentFragment))
                        builder.setNegativeButton("아니요", CancelReloadListener(this@PaymentFragment))
                        builder.show()
                        return true
                    }

                    // Drops the first 22 characters of the scheme URL and treats the rest as a
                    // URL-encoded query string.
                    var requestInfo = url.substring(22)
                    try {
                        // If decoding fails on the charset, the raw text is kept.
                        requestInfo = URLDecoder.decode(requestInfo, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    val params = requestInfo.split("&").toTypedArray()
                    val paramMap = HashMap<String, String>()
                    for (param in params) {
                        try {
                            val keyValue = param.split("=").toTypedArray()
                            paramMap[keyValue[0]] = keyValue[1]
                        } catch (e: Exception) {
                            // 형식이 맞지 않는 파라미터는 건너뛴다
                        }
                    }
                    // Saved so onActivityResult can post the bank app's result back to this
                    // callback URL.
                    userKey = paramMap["user_key"]
                    niceBankUrl = paramMap["callbackparam1"]

                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.component = ComponentName(
                        "com.kftc.bankpay.android",
                        "com.kftc.bankpay.android.activity.MainActivity"
                    )
                    // Passes the decoded request string to the explicitly named activity; its
                    // result arrives in onActivityResult.
                    intent.putExtra("requestInfo", requestInfo)
                    startActivityForResult(intent, 1)
                    return true
                }

                // URLs matching any of these fragments are not loaded in the WebView but handed to
                // another app.
                if (url.contains("vguard")
                    || url.contains("droidxantivirus")
                    || url.contains("lottesmartpay")
                    || url.contains("smshinhancardusim://")
                    || url.contains("shinhan-sr-ansimclick")
                    || url.contains("v3mobile")
                    || url.endsWith(".apk")
                    || url.contains("smartwall://")
                    || url.contains("appfree://")
                    || url.contains("market://")
                    || url.contains("ansimclick://")
                    || url.contains("ansimclickscard")
                    || url.contains("ansim://")
                    || url.contains("mpocket")
                    || url.contains("mvaccine")
                    || url.contains("market.android.com")
                    || url.startsWith("intent://")
                    || url.contains("samsungpay")
                    || url.contains("droidx3web://")
                    || url.contains("supertoss://pay")
                    || url.contains("http://m.ahnlab.com/kr/site/download")
                    || url.contains("liivbank://")
                    || url.contains("supertoss://")
                    || url.contains("newliiv://")
                    || url.contains("kbbank://")
                ) {
                    try {
                        val intent: Intent
                        try {
                            // Parses the URL as an intent URI; bad syntax returns false, which
                            // lets the WebView try to load the URL itself.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            AppLogger.d("intent getDataString +++===>" + intent.dataString)
                        } catch (e: URISyntaxException) {
                            AppLogger.error(e, "Bad URI $url:" + e.message)
                            return false
                        }

                        if (url.startsWith("intent")) {
                            val info: ResolveInfo? = activity?.packageManager?.resolveActivity(intent, 0)
                            if (info == null) {
                                intent.getPackage()?.let {
                                    val uri = Uri.parse("market://search?q=pname:$it")
                                    activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    return true
                                }
                            }

                            // Otherwise opens the intent's data URI with ACTION_VIEW rather than
                            // the parsed intent; a failure here, such as no app to handle it, goes
                            // to the catch below.
                            val uri = Uri.parse(intent.dataString)
                            activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            return true
                        }

                        val uri = Uri.parse(url)
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        return true
                    } catch (e: Exception) {
                        AppLogger.error(e, e.message!!)

                        return when {
                            url.contains("supertoss://pay") -> {
                                try {
                                    activity?.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=viva.republica.toss")
                                        )
                                    )
                                } catch (app: ActivityNotFoundException) {
                                    activity?.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=viva.republica.toss")
                                        )
                                    )
                                }

                                true
                            }
                            else -> false
                        }
                    }
                } else if (url.startsWith(appScheme)) {
                    val requestUrl = url.substring(appScheme.length)
                    view.loadUrl(requestUrl)
                } else {
                    // Other URLs are loaded here without headers and pass through this method
                    // again as a new navigation.
                    view.loadUrl(url)
                    return true
                }
            }

            return true
        }
    }

    /**
     * ISP 앱 없을 때 앱 설치 유도
     */
    private class ExternalLinkListener(private val fragment: PaymentFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Opens the store page for the missing app; the dialog then closes and the WebView
            // stays where it was.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.ispMarketUrl))
            fragment.activity?.startActivity(intent)
        }
    }

    /**
     * ISP 앱 없을 때 앱 설치 유도 > "아니요" 누른 경우(결제 페이지 reload)
     */
    private class CancelReloadListener2(private val fragment: PaymentFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Reloads whatever the WebView shows now; with no current URL nothing happens.
            fragment.binding.webView.url?.let { webUrl ->
                fragment.loadUrlWithAuth(webUrl)
            }
        }
    }

    /**
     * BankPay 없을 때 앱 설치 유도
     */
    private class ExternalAppLaunchListener(private val fragment: PaymentFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Opens the store page for the missing bank app.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.bankpayMarketUrl))
            fragment.activity?.startActivity(intent)
        }
    }

    /**
     * BankPay 없을 때 앱 설치 유도 > "아니요" 누른 경우(결제 페이지 reload)
     */
    private class CancelReloadListener(private val fragment: PaymentFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Reloads the current page with auth, as the other decline listener does.
            fragment.binding.webView.url?.let { webUrl ->
                fragment.loadUrlWithAuth(webUrl)
            }
        }
    }

    fun loadUrlWithAuth(url: String) {
        val authToken = dataManager.filterDataSource.accessToken.orEmpty()
        val headers = HashMap<String, String>()
        val host = Uri.parse(url).host
        if (host != null && host == postUrl?.let { Uri.parse(it).host }) {
            headers["Authorization"] = authToken
        }

        binding.webView.loadUrl(url, headers)
    }
}
