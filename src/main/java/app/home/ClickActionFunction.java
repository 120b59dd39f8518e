/*
 * Returns null for each kind, ignoring the argument; kind only picks which branch runs.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class ClickActionFunction implements Function1 {
    /**
     * Kind 0 takes the first branch and every other value takes the default; both return null.
     */
    public final int kind;

    public ClickActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            case 0:
                // Ignores its HomeData.TodayDataBean argument.
                return null;
            default:
                // Ignores its MaintenanceResponse argument.
                return null;
        }
    }
}
