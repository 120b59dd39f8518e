package app.base2

import android.content.Intent
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import app.base.ui.ComposeScreenFragment
import com.brandicorp.brandi3.R

abstract class BaseNavActivity<B : s5.a_2>(
    override val inflate: (LayoutInflater) -> B,
) : BaseActivity<B>(inflate) {
    val containerId = R.id.container
    final override fun createPresenter(): ComposeScreenFragment<*, *>? {
        // Returns null when the container is missing or its current child is not a
        // ComposeScreenFragment.
        val container = supportFragmentManager.B(R.id.container)
        val current =
            container?.childFragmentManager?.y
        return if (current != null && current is ComposeScreenFragment<*, *>) {
            current
        } else null
    }

    override fun onBackPressed() {
        (createPresenter() as? BaseFragment<*, *>)?.let {
            if (it.onBackPressed()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()

    }

    final override fun getNavController(): d5.j_2? {
        // Throws if R.id.container does not hold a NavHostFragment.
        return (supportFragmentManager.B(containerId) as NavHostFragment).g()
    }

    // Every launch goes through startActivityForResult so results reach onActivityResult
    final override fun startActivity(intent: Intent) {
        // Every launch uses the same request code, 999.
        startActivityForResult(intent, 999)
    }
}
