/*
 * Abstract duration unit that adds multiples of itself to instants, measures the difference
 * between two instants, and compares to other duration fields.
 */
package app.time.chrono;

public abstract class DurationField implements Comparable<DurationField> {
    public abstract DurationKind getType();

    public abstract boolean isSupported();

    public abstract boolean isPrecise();

    public abstract long getUnitMillis();

    public abstract long add(long instant, int value);

    public abstract long getDifference(long minuendInstant, long subtrahendInstant);
}
