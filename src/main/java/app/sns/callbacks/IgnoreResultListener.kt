/*
 * A Bundle callback that discards whatever arguments it receives.
 */
package app.sns.callbacks

import android.os.Bundle

internal class IgnoreResultListener : (Bundle) -> Unit {
  override fun invoke(args: Bundle) {
    // Intentionally empty.
  }
}
