/*
 * Abstract g_2 specialised to Object, passing the wrapped value straight to the g_2 constructor.
 */
package app.values;

import app.values.g_2;

public abstract class WrappedValue
extends g_2<Object> {
  public WrappedValue(Object value) {
    super(value);
  }
}
