/*
 * Immutable holder for a single long value, timeMillis, fixed at construction.
 */
package app.select;

public final class TimeStamp {
    public final long timeMillis;

    public TimeStamp(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
