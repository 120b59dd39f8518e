/*
 * Opens an email composer addressed to the given email. The body is prefilled with user, device,
 * OS and app version details so a reply can be matched to the sender. The body is built first,
 * then the intent goes out through a chooser. A snackbar reports when no app can take it.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.data.CashReceiptData
import app.util.showContextSnackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object FeedbackMailer : KoinComponent {
    fun sendFeedbackEmail(context: FragmentActivity, email: String?) {
        // Resolved from Koin only when the body first calls describe, not when the function is
        // entered.
        val cashReceiptData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CashReceiptData>() }

        val i = Intent(Intent.ACTION_SENDTO)
        val bodyText = StringBuffer(
            "\n\n" +
            "답변을 위한 나의 정보 입니다."
        ).apply {
            append("\nUser : " + cashReceiptData.describe())
            append("\nDevice : " + Build.BRAND + " " + Build.MODEL)
            append("\nOS version : " + Build.VERSION.RELEASE)
            // If the package lookup fails, the version line is left out and the rest of the body
            // is still appended.
            try {
                append(
                    "\nLumora version : " + context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).versionName
                )
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            append("\n\n\n" + "나의 Android에서 보냄")
        }

        // With ACTION_SENDTO, the mailto: data limits the matching apps to those that handle mail
        // links.
        i.data = Uri.parse("mailto:")
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        i.putExtra(Intent.EXTRA_SUBJECT, "")
        i.putExtra(Intent.EXTRA_TEXT, bodyText.toString())

        try {
            context.startActivity(Intent.createChooser(i, "연결 프로그램"))
        } catch (e: ActivityNotFoundException) {
            context.showContextSnackbar("설치된 메일 앱을 발견하지 못했습니다.")
        }
    }
}
