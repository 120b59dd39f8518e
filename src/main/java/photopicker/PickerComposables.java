/*
 * Holds a shared c1.a_2 wrapping the PickerComposableLambda singleton with a fixed integer.
 */
package photopicker;

public final class PickerComposables {

    public static final c1.a_2 pickerLambda = new c1.a_2(false, 873105676, PickerComposableLambda.INSTANCE);
}
