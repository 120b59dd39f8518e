/*
 * Runs one of two actions chosen by kind. Kind 0 calls target as a Function0 and returns Unit. Any
 * other value treats target as a PhotoPickerBottomSheet and returns a ParametersHolder built from
 * its arguments.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photopicker.PhotoPickerBottomSheet;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class DualModeFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();

                return Unit.INSTANCE;
            default: {
                // requireArguments throws IllegalStateException if the fragment has no arguments
                // Bundle. The "photo" parcelable and the "selectedPhotoList" list go into the
                // holder's list in that order.
                PhotoPickerBottomSheet ff = (PhotoPickerBottomSheet) target;

                return
                        new ParametersHolder(
                                ArraysKt.toMutableList(
                                        new Object[]{
                                                ff.requireArguments().getParcelable("photo"),
                                                ff.requireArguments().getParcelableArrayList("selectedPhotoList")
                                        }
                                ), null
                        );
            }
        }
    }

    public DualModeFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
