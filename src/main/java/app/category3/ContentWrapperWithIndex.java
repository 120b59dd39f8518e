/*
 * Repeats InspectionDialogs.showInspectionDialog with the stored maintenance response and dismiss
 * callback and the Composer supplied to invoke. It keeps one mask and passes no extra flag
 * argument.
 */
package app.category3;

import app.model.dto.MaintenanceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ContentWrapperWithIndex implements Function2 {
    public final MaintenanceResponse maintenanceResponse;
    public final Function0 onDismiss;
    public final int changed;

    public ContentWrapperWithIndex(MaintenanceResponse maintenanceResponse, Function0 function0, int i) {
        this.maintenanceResponse = maintenanceResponse;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Setting the low bit means a stored mask of 0 reaches e2_2.a as 1.
        int i = e2_2.a(this.changed | 1);
        InspectionDialogs.showInspectionDialog(this.maintenanceResponse, this.onDismiss, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
