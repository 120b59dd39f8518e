package kr.co.quavorix.brandi_app.app.base.push.fcm

import app.inject.JavaInjector
import logging.AppLogger
import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.data.CashReceiptData
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.info("onMessageReceived Push From FCM")
        val data = remoteMessage.data
        // Cast to an untyped Map so the JSONObject(Map) constructor accepts it. The result is used
        // only for logging.
        val json = JSONObject(data as Map<*, *>)
        AppLogger.info("FCM JSON_OBJECT :$json")

        // appsFlyer 에서 보낸 push 메시지인지 확인한다.
        if(data.containsKey("af-uinstall-tracking")) {
            AppLogger.debug("af-uinstall-tracking")
            return
        }

        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(applicationContext, remoteMessage)
    }

    /**
     * Called if the FCM token is updated.
     */
    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        AppLogger.info("FCM Refreshed token: $fcmToken")
        // AppsFlyer FCM 토큰을 갱신 해줍니다.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, fcmToken)

        val value = JavaInjector.inject(CashReceiptData::class.java).value
        val session = value as CashReceiptData
        // The comparison ignores case. The session token is cleared only when the new token
        // differs from the stored one and no user is logged in.
        if (!session.prefs.getString("fcm_token", "").equals(fcmToken, ignoreCase = true)
            && !session.isLoggedIn) {
            session.fcmToken = ""
        }
    }

}
