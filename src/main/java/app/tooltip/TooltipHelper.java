/*
 * Small helpers. formatTemplate puts value in place of placeholder in text via TextValidator,
 * closeGroups makes a fixed run of eight E and F calls on the composer, and get returns 2.
 */
package app.tooltip;

import app.text.TextValidator;

import ha.j_2;

import u0.k_2;

public final class TooltipHelper implements j_2 {
    public static String formatTemplate(String text, String value, String placeholder) {
        return new TextValidator(text).replace(placeholder, value);
    }

    /**
     * The call order is fixed: E, F, three E, F, two E.
     */
    public static void closeGroups(k_2 composer) {
        composer.E();
        composer.F();
        composer.E();
        composer.E();
        composer.E();
        composer.F();
        composer.E();
        composer.E();
    }

    @Override
    public Object get() {
        return 2;
    }
}
