/*
 * Hosts the maintenance screen. The base activity builds its layout through
 * MaintenanceActivityInflater, and pressing back exits the application through the injected
 * ActivityHost instead of navigating back.
 */
package kr.co.quavorix.brandi_app.app.page.maintenance_act

import android.os.Bundle
import app.base2.BaseNavActivity
import app.model.dto.MaintenanceData
import kr.co.quavorix.brandi_app.databinding.ActivityMaintenanceBinding
import app.base.ui.ActivityHost
import app.util.getParcelableExtra as getParcelableExtraCompat
import org.koin.android.ext.android.inject

class MaintenanceActivity : BaseNavActivity<ActivityMaintenanceBinding>(MaintenanceActivityInflater) {

    private val navViewModel: Lazy<ActivityHost> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the base setup runs; the value itself is not used here
        val maintenanceData = intent.getParcelableExtraCompat("maintenanceData", MaintenanceData::class.java)
        super.onCreate(savedInstanceState)
    }


    /**
     * Does not call super, so the default back handling never runs. The host is resolved lazily,
     * on the first press.
     */
    override fun onBackPressed() {
        (navViewModel.value as ActivityHost).getApplication().exit()
    }
}
