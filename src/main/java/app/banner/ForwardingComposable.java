/*
 * Re-enters BannerRowKt.renderRow with the eight values captured at construction plus the Composer
 * supplied as the first call argument, then returns Unit. The stored change and default bit masks
 * are passed along with those values.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.MutableState;

public final class ForwardingComposable implements Function2 {
    public final String title;

    public final String subtitle;

    public final String description;

    public final String hint;

    public final Boolean enabled;

    public final MutableState content;

    public final MutableState textStyle;

    public final Function2 extraContent;

    /**
     * This holds the change bits from the earlier call. OR-ing in 1 before updateChangedFlags sets
     * the lowest bit on every replay, so a stored 4 is passed on as 5.
     */
    public final int changed;

    /**
     * Handed to renderRow unchanged on every invocation.
     */
    public final int defaultBits;

    public ForwardingComposable(String title, String subtitle, String description, String hint, Boolean enabled,
            MutableState content, MutableState textStyle, Function2 extraContent, int changed, int defaultBits) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.hint = hint;
        this.enabled = enabled;
        this.content = content;
        this.textStyle = textStyle;
        this.extraContent = extraContent;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        BannerRowKt.renderRow(this.title, this.subtitle, this.description, this.hint, this.enabled, this.content, this.textStyle,
                this.extraContent, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
