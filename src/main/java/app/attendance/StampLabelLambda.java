/*
 * Function over a Composer and an Integer that renders SectionTitle with the stored text, then
 * returns Unit.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls SectionTitle again with the captured text.
 */
public final class StampLabelLambda implements Function2 {

  public final String text;

  /**
   * The int argument is not stored, so it has no effect on rendering.
   */
  public StampLabelLambda(String text, int i) {
    this.text = text;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    n.getClass();
    // Flags always come from updateChangedFlags(7), whatever value was passed in.
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
    SectionTitle.SectionTitle(text, c, flags);
    return Unit.INSTANCE;
  }
}
