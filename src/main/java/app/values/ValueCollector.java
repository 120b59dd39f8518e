/*
 * Type that implements gp.j1_2 and declares no members of its own.
 */
package app.values;

import gp.j1_2;

public final class ValueCollector
implements j1_2 {
}
