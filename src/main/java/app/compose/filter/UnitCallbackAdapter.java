/*
 * Turns a no-argument callback into one that always returns Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter implements Function0 {
  public final Function0 callback;

  public UnitCallbackAdapter(Function0 callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // The callback's own result is thrown away.
    callback.invoke();
    return Unit.INSTANCE;
  }
}
