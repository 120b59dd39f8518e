/*
 * Host activity for the Navigation component. It finds the NavHostFragment in R.id.container and
 * exposes that host's controller and primary navigation fragment to BaseActivity's back and
 * navigation handling.
 */
package app.base2

import android.content.Intent
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.base.ui.ComposeScreenFragment
import com.brandicorp.brandi3.R

abstract class BaseNavActivity<B : ViewBinding>(
    inflate: (LayoutInflater) -> B,
) : BaseActivity<B>(inflate) {
    val containerId = R.id.container
    final override fun currentFragment(): ComposeScreenFragment<*, *>? {
        val container = supportFragmentManager.findFragmentById(R.id.container)
        val current =
            container?.childFragmentManager?.primaryNavigationFragment
        // Gives null unless the primary navigation fragment is a ComposeScreenFragment.
        return if (current != null && current is ComposeScreenFragment<*, *>) {
            current
        } else null
    }

    override fun onBackPressed() {
        (currentFragment() as? BaseFragment<*, *>)?.let {
            // A BaseFragment can veto back handling by returning false; any other fragment gets
            // the default handling.
            if (it.onBackPressed()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()

    }

    final override fun getNavController(): NavController? {
        // Throws rather than returning null when the container holds no NavHostFragment.
        return (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
    }

    // Every launch goes through startActivityForResult so results reach onActivityResult
    final override fun startActivity(intent: Intent) {
        // 999 is the request code that onActivityResult receives for these launches.
        startActivityForResult(intent, 999)
    }
}
