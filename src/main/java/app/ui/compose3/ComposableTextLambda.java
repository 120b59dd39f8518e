/*
 * Holds a text, a font size and a letter spacing. When invoked with a composer and change flags,
 * it either calls PretendardText.Text with them or skips to the group end.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Renders the captured text with PretendardText.Text only when the change flags masked with 11
 * differ from 2 or composer.getSkipping() is false.
 */
public final class ComposableTextLambda implements Function2 {

    public final String text;
    public final long fontSize;
    public final long letterSpacing;

    public ComposableTextLambda(String text, long fontSize, long letterSpacing) {
        this.text = text;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Only text, fontSize and letterSpacing come from this object; every other argument is
            // null, zero or false. The last constant sits in the position that BasicTextContent2
            // fills with defaultFlags.
            PretendardText.Text(this.text, null, this.fontSize, 0L, this.letterSpacing, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, false, false, composer, 0, 0, 524266);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
