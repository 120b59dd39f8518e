/*
 * Maps a value by type: type 0 returns its Integer argument as it is, and any other type returns
 * null.
 */
package app.compose.filter;

import kotlin.jvm.functions.Function1;

public final class IdentityOrNullMapper implements Function1 {
  public final int type;

  public IdentityOrNullMapper(int type) {
    super();
    this.type = type;
  }

  @Override
  public final Object invoke(Object value) {
    switch (type) {
      case 0:
        // A value that is neither null nor an Integer throws ClassCastException.
        return (Integer) value;
      default:
        return null;
    }
  }
}
