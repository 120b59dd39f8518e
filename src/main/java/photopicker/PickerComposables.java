package photopicker;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PickerComposables {

    /**
     * Single shared holder around PickerComposableLambda.INSTANCE, created once at class load.
     */
    public static final ComposableLambdaImpl pickerLambda = new ComposableLambdaImpl(false, 873105676, PickerComposableLambda.INSTANCE);
}
