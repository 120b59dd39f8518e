/*
 * Captures every argument of one PretendardText.Text call so the call can be replayed later.
 * invoke casts its first argument to a Composer, unboxes and discards its second, and calls
 * PretendardText.Text with the stored values in constructor order. The two change-flag words pass
 * through e2_2.a, the first with its lowest bit forced on, while defaultFlags goes through
 * unchanged. Fields are final and set only in the constructor, so each replay sees the same
 * values.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p2.e0_2;

import u0.Composer;
import u0.e2_2;

public final class BasicTextContent2 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final p2.z_2 fontStyle;
    public final e0_2 fontFamily;
    public final long textIndent;
    public final v2.i_2 textAlign;
    public final v2.h_2 textDirection;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final k2.z_2 keyboardOptions;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * changedFlags and changedFlags2 are the two flag words handed back to Text on replay. Only
     * changedFlags is altered, by OR-ing in 1, so a stored 6 reaches e2_2.a as 7.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public BasicTextContent2(String text, Modifier modifier, long color, long fontSize, long letterSpacing, p2.z_2 fontStyle, e0_2 fontFamily, long textIndent, v2.i_2 textAlign, v2.h_2 textDirection, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, k2.z_2 keyboardOptions, boolean enabled, boolean readOnly, int changedFlags, int changedFlags2, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.textIndent = textIndent;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match Text's parameter list exactly. Many fields share a type
        // (several longs, ints and booleans), so a swap would still compile.
        PretendardText.Text(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.fontStyle, this.fontFamily, this.textIndent, this.textAlign, this.textDirection, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.keyboardOptions, this.enabled, this.readOnly, composer, e2_2.a(this.changedFlags | 1), e2_2.a(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
