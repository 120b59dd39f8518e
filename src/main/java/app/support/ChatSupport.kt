package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kr.co.quavorix.brandi_app.RootApplication

/** Whether the 1:1 chat inquiry can open now. */
object ChatSupport {

    /**
     * The chat needs a connection that reaches the internet; without one (or before the
     * application has started) the caller shows its retry message instead.
     */
    fun isAvailable(): Boolean {
        val context = RootApplication.instance ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
