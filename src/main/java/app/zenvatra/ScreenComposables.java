/*
 * Holds a shared c1.a_2 wrapping the ScreenComposableLambda singleton with a fixed integer.
 */
package app.zenvatra;

public final class ScreenComposables {
    public static final c1.a_2 screenLambda = new c1.a_2(false, -955427531, ScreenComposableLambda.INSTANCE);
}
