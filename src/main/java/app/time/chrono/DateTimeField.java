/*
 * Abstract calendar field that reads, sets, adds to, rounds and formats a field value on
 * millisecond instants, giving text forms for a locale and the duration fields for its unit and
 * range.
 */
package app.time.chrono;

import java.util.Locale;

public abstract class DateTimeField {
    public abstract FieldType getType();

    public abstract String getName();

    public abstract DurationField getDurationField();

    public abstract DurationField getRangeDurationField();

    public abstract boolean isLenient();

    public abstract boolean isSupported();

    public abstract int get(long instant);

    public abstract String getAsText(long instant, Locale locale);

    public abstract String getAsText(int fieldValue, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract String getAsShortText(int fieldValue, Locale locale);

    public abstract long add(long instant, int value);

    public abstract long set(long instant, int value);

    /**
     * Defaults to plain set, so the same range rules apply unless a subclass overrides this.
     */
    public long setExtended(long instant, int value) {
        return this.set(instant, value);
    }

    public abstract long set(long instant, String text, Locale locale);

    public abstract int getMaximumTextLength(Locale locale);

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    /**
     * Falls back to the fixed getMaximumValue.
     */
    public int getMaximumValueAt(long instantLocal) {
        return this.getMaximumValue();
    }

    /**
     * Ignores fieldValue and defers to getMaximumValueAt, so overriding getMaximumValueAt alone
     * changes both per-instant maximums.
     */
    public int getMaximumValueFor(long instant, int fieldValue) {
        return this.getMaximumValueAt(instant);
    }

    public abstract long roundFloor(long instant);

    public abstract long roundCeiling(long instant);

    public abstract boolean isLeap(long instant);

    public abstract DurationField getLeapDurationField();
}
