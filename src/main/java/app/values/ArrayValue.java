/*
 * A b_2 list of values that also keeps the gp.i0_2 it was built with, passing that same object to
 * the superclass wrapped in a z_2.
 */
package app.values;

import gp.i0_2;

import java.util.List;

import app.values.b_2;
import app.values.g_2;
import app.values.z_2;

public final class ArrayValue extends b_2 {
  public final i0_2 source;

  public ArrayValue(List<?extends g_2<?>> values, i0_2 source) {
    super(values, new z_2(source));
      this.source = source;
  }
}
