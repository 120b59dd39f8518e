/*
 * Runs a stored callback and returns Unit. Type 0 requires the callback, while any other type
 * allows null.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
  public final int type;

  public final Function0 callback;

  /**
   * The callback comes before the type here, which is the reverse of the field order.
   */
  public InvokeCallbackAction(Function0 callback, int type) {
    super();
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        // A null callback throws NullPointerException here.
        this.callback.invoke();
        return Unit.INSTANCE;
      default: {
        // The callback is optional here.
        Function0 callback = this.callback;
        if (callback != null) {
          callback.invoke();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
