/*
 * Immutable set of display flags plus three linked option sets: base, leading and trailing. The
 * constructor takes every value plus a bit mask, and each set bit replaces the matching argument
 * with a default. DEFAULT is built on top of a fully defaulted instance, which serves as its base.
 */
package app.model2;

public final class DisplayOptions {
    public static final DisplayOptions DEFAULT;
    public final boolean animated;
    public final boolean clipped;
    public final boolean dimmed;
    public final boolean enabled;
    public final DisplayOptions base;
    public final DisplayOptions leading;
    public final boolean outlined;
    public final boolean showSubtitle;
    public final boolean showTitle;
    public final DisplayOptions trailing;

    /**
     * Bits 1 and 2 force the title flags to true. Bits 4, 8 and 16 force clipped, dimmed and
     * outlined to false. Bit 32 clears base, bit 64 forces enabled to true, and bits 128 and 256
     * copy base into leading and trailing.
     */
    public DisplayOptions(boolean showTitle, boolean showSubtitle, boolean clipped, boolean dimmed, boolean outlined, DisplayOptions base, boolean enabled, DisplayOptions leading, DisplayOptions trailing, int mask) {
        if ((mask & 1) != 0) {
            showTitle = true;
        }
        if ((mask & 2) != 0) {
            showSubtitle = true;
        }
        if ((mask & 4) != 0) {
            clipped = false;
        }
        if ((mask & 8) != 0) {
            dimmed = false;
        }
        if ((mask & 16) != 0) {
            outlined = false;
        }
        if ((mask & 32) != 0) {
            base = null;
        }
        boolean resolvedEnabled = (mask & 64) != 0 ? true : enabled;
        // Leading and trailing are copied from base after bit 32 may already have cleared it. So
        // with bits 32 and 128 both set, leading is null.
        DisplayOptions resolvedLeading = (mask & 128) != 0 ? base : leading;
        DisplayOptions resolvedTrailing = (mask & 256) != 0 ? base : trailing;
        // No argument feeds animated, so bit 512 alone decides it: set means false, clear means
        // true.
        boolean resolvedAnimated = (mask & 512) == 0;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.clipped = clipped;
        this.dimmed = dimmed;
        this.outlined = outlined;
        this.base = base;
        this.enabled = resolvedEnabled;
        this.leading = resolvedLeading;
        this.trailing = resolvedTrailing;
        this.animated = resolvedAnimated;
    }

    static {
        // 1023 sets all ten bits. The result has title and subtitle true; clipped, dimmed and
        // outlined false; base, leading and trailing null; enabled true; and animated false.
        DisplayOptions displayOptions = new DisplayOptions(false, false, false, false, false, null, false, null, null, 1023);
        // 988 is 4+8+16+64+128+256+512. The flags keep their false arguments, enabled becomes true
        // and animated false. Base, leading and trailing all point at the instance above.
        DEFAULT = new DisplayOptions(false, false, false, false, false, displayOptions, false, null, null, 988);
    }
}
