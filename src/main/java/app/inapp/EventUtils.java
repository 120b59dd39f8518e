package app.inapp;

import u0.k_2;

public final class EventUtils {
    public EventUtils() {
    }

    /**
     * Appends the four strings in argument order. A null argument is appended as "null".
     */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void invokeSequence(k_2 target) {
        target.E();
        target.E();
        target.F();
        target.E();
        target.E();
    }
}
