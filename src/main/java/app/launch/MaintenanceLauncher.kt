/*
 * Runnable that opens the maintenance screen by intent action. It adds three flags, attaches
 * maintenanceData as a parcelable extra under "maintenanceData", and starts the activity from the
 * application instance, which must be non-null.
 */
package app.launch

import android.content.Intent
import app.model.dto.MaintenanceData
import app.util.putParcelableExtra
import kr.co.quavorix.brandi_app.RootApplication

class MaintenanceLauncher(val maintenanceData: MaintenanceData) : Runnable {
    override fun run() {
        val intent: Intent = Intent("kr.co.quavorix.maintanance_view")
        intent.addFlags(1073741824)
        intent.addFlags(268435456)
        intent.addFlags(67108864)
        intent.putParcelableExtra("maintenanceData", maintenanceData)
        RootApplication.instance!!.startActivity(intent)
        return
    }
}
