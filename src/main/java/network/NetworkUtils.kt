package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kr.co.quavorix.brandi_app.RootApplication

/** Connectivity checks on the application context. */
object NetworkUtils {

    /**
     * Whether the active network can reach the internet. Before the application is created there
     * is no context and the answer is false.
     */
    fun isNetworkAvailable(): Boolean {
        val context = RootApplication.appContext ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
