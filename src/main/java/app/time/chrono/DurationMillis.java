/*
 * Serializable duration that passes its long length to DurationBase; the no-argument form relies
 * on DurationBase's default constructor.
 */
package app.time.chrono;

import java.io.Serializable;

import timebase.DurationBase;

public final class DurationMillis extends DurationBase implements Serializable {
    private static final long serialVersionUID = -5171125899451703815L;

    public DurationMillis() {
    }

    public DurationMillis(long duration) {
        super(duration);
    }
}
