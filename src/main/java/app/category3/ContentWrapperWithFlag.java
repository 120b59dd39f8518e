/*
 * Repeats InspectionDialogs.drawInspectionContent with a stored maintenance response and dismiss
 * callback, using the Composer passed to invoke. changed becomes the mask argument, and flag is
 * passed unaltered as a separate last argument.
 */
package app.category3;

import app.model.dto.MaintenanceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ContentWrapperWithFlag implements Function2 {
    public final MaintenanceResponse maintenanceResponse;
    public final Function0 onDismiss;
    public final int changed;
    public final int flag;

    public ContentWrapperWithFlag(MaintenanceResponse maintenanceResponse, Function0 function0, int i, int i2) {
        this.maintenanceResponse = maintenanceResponse;
        this.onDismiss = function0;
        this.changed = i;
        this.flag = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // For changed = 2 the mask sent through e2_2.a is 2 | 1 = 3.
        int i = e2_2.a(this.changed | 1);
        InspectionDialogs.drawInspectionContent(this.maintenanceResponse, this.onDismiss, (Composer) obj, i, this.flag);
        return Unit.INSTANCE;
    }
}
