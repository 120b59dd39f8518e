package action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The answer of a confirm dialog shown from a fragment. Kind 2 is the app review prompt: "네"
 * (isResult) opens the app's page in the store; with no activity attached nothing is started.
 * The prompt is the only kind shown through this class.
 */
class DialogActionLambda(private val kind: Int, private val fragment: Fragment) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        if (kind == 2 && result.getBoolean("isResult", false)) {
            val activity = fragment.activity ?: return
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        }
    }
}
