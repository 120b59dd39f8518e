package kr.co.quavorix.brandi_app.app

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.util.Base64
import app.base.BooleanPrefs
import app.base.StringPrefs
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import app.eventweb.TwoButtonDialog
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity
import logging.AppLogger
import app.text.AppLoginManager
import org.koin.android.ext.android.inject
import app.util2.Secrets
import app.data.CashReceiptData
import app.data.OrderSessionStore
import app.base2.BaseNavActivity

class DummyActivity : BaseNavActivity<ActivityDummyBinding>(ActivityDummyBinding::inflate) {
    private val preferencesLazy = inject<OrderSessionStore>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // signing certificate key hash
        var sign: String? = null
        try {
            val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
                val signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                if (signingInfo == null) {
                    null
                } else if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }
            if (signatures != null) {
                for (signature in signatures) {
                    try {
                        val md = MessageDigest.getInstance("SHA")
                        md.update(signature.toByteArray())
                        val keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                        AppLogger.log("SignHashKeyUtils KeyHash", keyHash)
                        sign = keyHash.trim().replace("\n", "")
                        break
                    } catch (e: NoSuchAlgorithmException) {
                        AppLogger.log("SignHashKeyUtils KeyHash", "Unable to get MessageDigest. signature=$signature", e)
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val cert = String(Secrets.keyChars)
        var checkSign=false
        if(sign!=null&& sign==cert){
            checkSign=true
        }
        if(checkSign){
            // root check: known su paths, then "which su"
            val rootPaths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su"
            )
            var isRooted = rootPaths.any { File(it).exists() }
            if (!isRooted) {
                var process: Process? = null
                isRooted = try {
                    process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                } catch (t: Throwable) {
                    false
                } finally {
                    process?.destroy()
                }
            }
            if(isRooted) {
                TwoButtonDialog.createTwoButtonDialog(this,"알림",null,"루팅 되어진 디바이스로는 서비스를 이용 하실 수 없습니다.",null,"확인",false,object:
                    TwoButtonDialog.ConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                })
            }else {
                val action = intent.action
                var dataString = intent.dataString
                AppLogger.d("dummy > action > $action")
                AppLogger.d("dummy > dataString > $dataString")
                val tracker = trackerService
                val isAppOpen = dataString?.contains("braze_push")==true
                AppLogger.log("appOpen $isAppOpen")
                val ins: RootApplication =
                    RootApplication.instance!!
                if (!isAppOpen) {
                    tracker.appsFlyerTracker.logEvent("af_app_opened", HashMap())
                }
                // facebook app open event, guarded by the SDK's crash handler
                tracker.facebookLogger.logger.logEvent("fb_app_opened")
                // 첫 실행 일때만 실행 데이터 저장
                if (dataManager.appPreferences.prefs.getBoolean("is_show_onboarding", true)) {
                    BooleanPrefs.savePrefBoolean(
                        dataManager.appPreferences.prefs,
                        "is_show_onboarding",
                        false
                    )
                    // TODO 최초 실행 로그 남기기
                }
                if (Intent.ACTION_VIEW.equals(action, ignoreCase = true)) {
                    if (dataString != null) {
                        AppLogger.print("recipeId $dataString")
                        // is toss
                        if(dataString.startsWith("brandiapplication://tosslink/")) {
                            AppLogger.log("TOSS PATH : $dataString")
                            val sharedPref = preferencesLazy.value.prefs
                            val p = Pattern.compile("^(brandiapplication?):\\/\\/([^:\\/\\s]+)(:([^\\/]*))?((\\/[^\\s/\\/]+)*)?\\/([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?\$")
                            val matcher = p.matcher(dataString)
                            if(matcher.matches()) {
                                val querystring = matcher.group(9)
                                querystring?.also {
                                    val path = matcher.group(7)
                                    if(path != null) {
                                        // path key
                                        sharedPref.edit().putString("toss_token", path).commit()
                                    }
                                    // key value
                                    it.split("&".toRegex()).toTypedArray().forEach {
                                        val values = it.split("=".toRegex()).toTypedArray()
                                        if(values != null && values.size == 2) {
                                            val key = values[0]
                                            val value = values[1]
                                            AppLogger.d("key $key, value $value")
                                            if(key.equals("status", true)) {
                                                StringPrefs.savePrefString(sharedPref, "toss_status", value)
                                            } else if(key.equals("orderNo", true)) {
                                                // order no
                                                StringPrefs.savePrefString(sharedPref, "toss_order_no", value)
                                            }
                                        }
                                    }
                                }
                                for (i in 0..matcher.groupCount()) {
                                    AppLogger.d("group($i) = " + matcher.group(i))
                                }
                            } else {
                                AppLogger.d("not found")
                            }
                        } else {
                            var targetUrl: String? = null
                            // is kakao
                            if(dataString.startsWith(getString(R.string.kakao_scheme))) {
                                AppLogger.log("KAKAO PATH : "+dataString)
                                var newUrl = dataString.substring(dataString.indexOf("?") + 1, dataString.length)
                                targetUrl = "brandiapplication://applink/$dataString"
                                AppLogger.print("recipeId remove targetUrl $dataString")
                            }
                            else if (dataString.contains("af_dp")) {
                                AppLogger.log("af_dp PATH : $dataString")
                                try {
                                    val decoded = URLDecoder.decode(dataString, "UTF-8")
                                    val regex = "af_dp" + "=([^&]+)"
                                    val p = Pattern.compile(regex)
                                    val m = p.matcher(decoded)
                                    val branchDeepLink: String?
                                    if (m.find()) {
                                        branchDeepLink = m.group(1)
                                    } else {
                                        branchDeepLink = null
                                    }
                                    targetUrl = branchDeepLink
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                            }
                            if (targetUrl == null && dataString.contains("?")) {
                                AppLogger.log("기존 oneLink PATH : $dataString")
                                var recommendCode:String?=null
                                var newUrl = dataString.substring(0, dataString.indexOf('?'))
                                if(newUrl.contains("products") && dataString.contains("af_sub1")) {
                                    val queryParam = dataString.substring(dataString.indexOf("?"))
                                    val param = queryParam.split("&").toTypedArray().firstOrNull { it.contains("af_sub1") }
                                    if(param != null) {
                                        recommendCode = param.substring(param.indexOf("=") + 1)
                                        newUrl+="/${recommendCode}"
                                    }
                                } else if(dataString.contains("af_sub2")) {
                                    val temp = dataString.split("&").toTypedArray().firstOrNull { it.contains("af_sub2") }
                                    if(temp != null) {
                                        recommendCode=temp.substring(temp.indexOf("=")+1)
                                        newUrl+="/${recommendCode}"
                                    }
                                    AppLogger.print("recipeId recommendCode $recommendCode")
                                }

                                targetUrl = newUrl
                                AppLogger.print("recipeId remove targetUrl $targetUrl")
                            }

                            if (targetUrl == null) {
                                //딥링크 규격대로 오지 않은 경우
                                AppLogger.log("Not Find PATH : $dataString")
                            } else {
                                dataString = targetUrl
                            }
                            AppLogger.log("Find PATH : $dataString")
                            val data by inject<CashReceiptData>()
                            data.saveDeepLink(dataString)

                            val mainActivity = ins.getActivity()
                            AppLogger.d("mainActivity > $mainActivity")
                            if (mainActivity != null) {
                                val ins by inject<RootApplication>()
                                ins.broadcastDeepLink()//딥링크 이동
                            } else {
                                val appMode = AppLoginManager.Mode.INTRO
                                val manager = AppLoginManager(appMode)
                                val intent11 = Intent(  this, IntroActivity::class.java)
                                intent11.putExtra("appLoginManager", manager)
                                startActivity(intent11)
                            }
                        }
                    } else {
                        AppLogger.print("all null")
                        val appMode = AppLoginManager.Mode.INTRO
                        val manager = AppLoginManager(appMode)
                        val intent11 = Intent(this, IntroActivity::class.java)
                        intent11.putExtra("appLoginManager", manager)
                        startActivity(intent11)
                    }
                } else {
                    AppLogger.print("all null")
                    val appMode = AppLoginManager.Mode.INTRO
                    val manager = AppLoginManager(appMode)
                    val intent11 = Intent(this, IntroActivity::class.java)
                    intent11.putExtra("appLoginManager", manager)
                    startActivity(intent11)
                }
                finish()
            }
        }else{
            TwoButtonDialog.createTwoButtonDialog(this,"알림",null,"정상적이지 않은 설치파일로 설치된 앱 입니다. 서비스를 이용 하실 수 없습니다.",null,"확인",false,object:
                TwoButtonDialog.ConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
}
