/*
 * Restart block for ScreenComponents.TextLayout: it stores every TextLayout argument except the
 * Composer and, when invoked, calls TextLayout again with them. Only changed is altered, by
 * setting bit 0 and passing it through ChangedFlags.update. defaultFlags is passed on exactly as
 * stored.
 */
package app.cart.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import text.TextStyle;

final public class TextLayoutLambda implements Function2 {
  public final androidx.compose.ui.e_2 modifier;
  public final String text;
  public final int fontSize;
  public final long color;
  public final long letterSpacing;
  public final int flags;
  public final int changed;
  public final int defaultFlags;
  public final TextStyle textStyle;


  public TextLayoutLambda(androidx.compose.ui.e_2 modifier, String text, long color, int fontSize, TextStyle textStyle,
                          long letterSpacing, int flags, int changed, int defaultFlags) {
    this.modifier = modifier;
    this.text = text;
    this.color = color;
    this.fontSize = fontSize;
    this.textStyle = textStyle;
    this.letterSpacing = letterSpacing;
    this.flags = flags;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    // TextLayout tests bit 0 of this value, together with valid composer defaults, to decide
    // whether to skip recomputing its defaults; that is why the bit is set here.
    int updatedFlags = ChangedFlags.update(this.changed | 1);
    ScreenComponents.TextLayout(this.modifier, this.text, this.color, this.fontSize, this.textStyle, this.letterSpacing, this.flags,
      rc, updatedFlags, this.defaultFlags);

    return Unit.INSTANCE;
  }
}
