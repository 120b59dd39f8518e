/*
 * Captures the ten arguments of NoticeContent. When invoked with a Composer, it calls
 * NoticeContent again with them in the same order, so the notice content can be recomposed from
 * the stored values.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import text.FontWeights;

public final class TextStyleInvoker implements Function2
{
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;
    public final long color;
    public final FontWeights fontWeight;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int changed;

    public TextStyleInvoker(String title, String subtitle, String label, String description, long color, FontWeights fontWeight, float width, float height, Function0 onClick, int changed)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.color = color;
        this.fontWeight = fontWeight;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o1)
    {
        // changed | 1 sets the lowest bit before conversion, so a stored 6 is passed on as 7; the
        // other arguments go through unchanged.
        NoticeScreenKt.NoticeContent(title, subtitle, label, description, color, fontWeight, width, height, onClick, (Composer)o, ChangedFlags.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
