package app.maintenance

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The maintenance screen's exit button: leaves the same way as the back key, which closes the
 * application so that it can be started again once maintenance is over.
 */
class MaintenanceRetryListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
