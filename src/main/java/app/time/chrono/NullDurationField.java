/*
 * ChronologyBase subclass whose M0 and N0 both return the instance itself, whatever argument is
 * passed, while i0 returns null and toString gives the fully qualified class name.
 */
package app.time.chrono;

import chronobase.ChronologyBase;

public final class NullDurationField extends ChronologyBase {
    private static final long serialVersionUID = -3128740902654445468L;

    @Override
    public final androidx.datastore.preferences.protobuf.g_2 M0() {
        return this;
    }

    @Override
    public final androidx.datastore.preferences.protobuf.g_2 N0(ZoneInfo type) {
        return this;
    }

    @Override
    public final ZoneInfo i0() {
        return null;
    }

    @Override
    public final String toString() {
        return NullDurationField.class.getName();
    }
}
