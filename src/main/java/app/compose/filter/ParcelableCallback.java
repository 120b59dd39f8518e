/*
 * Serves two callbacks with one Function0, chosen by kind. Kind 0 casts strProvider to a
 * two-argument function and calls it with strObj as CategoryData plus CategoryLevel.ROOT. Any
 * other kind casts strProvider to a one-argument function and calls it with strObj as
 * LocationData, skipping the call when strProvider is null. Both branches return Unit.
 */
package app.compose.filter;

import android.os.Parcelable;

import app.dialog.filter.CategoryLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import brandi.response.CategoryData;
import brandi.response.LocationData;

public final class ParcelableCallback implements Function0 {
    public final int kind;
    /**
     * Its runtime type must fit kind, Function2 for kind 0 and Function1 otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final mm.e_2 strProvider;

    public final Parcelable strObj;

    public ParcelableCallback(mm.e_2 strProvider, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.strProvider = strProvider;
        this.strObj = parcelable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function2) this.strProvider).invoke((CategoryData) this.strObj, CategoryLevel.ROOT);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.strProvider;
                LocationData locationData = (LocationData) this.strObj;
                if (function1 != null) {
                    function1.invoke(locationData);
                }
                return Unit.INSTANCE;
        }
    }
}
