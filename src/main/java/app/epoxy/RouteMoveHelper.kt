package app.epoxy

import android.content.Context
import android.content.Intent
import kr.co.quavorix.brandi_app.app.page.MainActivity

/**
 * Goes back to the app's main screen (the bottom-tab activity), as the cancel-complete buttons do.
 * The bottom tab ids are passed as null by their callers: the main screen opens on its current tab.
 */
object RouteMoveHelper {
    fun openBottomNavApp(context: Context, selectBottomNavigationId: Int?, flag: Int) {
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(flag))
    }

    fun openBottomTabApp(context: Context, selectedBottomNavigationId: Int?) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }
}
