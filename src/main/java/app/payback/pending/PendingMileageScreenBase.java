/*
 * Declares an empty abstract base type whose only addition is the Tagged interface.
 */
package app.payback.pending;

import app.base.ui.Tagged;

public abstract class PendingMileageScreenBase implements Tagged {
}
