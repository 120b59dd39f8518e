package app.tooltip;

import app.text.TextValidator;

import ha.j_2;

import androidx.compose.runtime.Composer;

public final class TooltipHelper implements j_2 {
    /**
     * Inside text, placeholder is replaced by value. The parameter order differs from the order
     * passed to replace.
     */
    public static String formatTemplate(String text, String value, String placeholder) {
        return new TextValidator(text).replace(placeholder, value);
    }

    /**
     * The order and count of these E and F calls are fixed. Changing either changes the sequence
     * the composer receives.
     */
    public static void closeGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    @Override
    public Object get() {
        return 2;
    }
}
