/*
 * Thin write-only wrapper over an Android Bundle. Every put method writes straight into the single
 * Bundle held in the final field, so several calls accumulate into the same object. putObject
 * picks the Bundle method by the runtime type of its value.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Writes into one Bundle, either a new empty one or one supplied by the caller.
 */
public final class BundleWriter {
    public final Bundle bundle;

    /**
     * Starts from a fresh empty Bundle, so nothing written through this writer is shared with
     * other code until the bundle field is read.
     */
    public BundleWriter() {
        this(new Bundle());
    }

    /**
     * Writes land in the caller's own Bundle, so the caller sees them at once, and existing keys
     * are overwritten.
     */
    public BundleWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void putBoolean(String key, boolean value) {
        this.bundle.putBoolean(key, value);
    }

    public final void putString(String key, String value) {
        this.bundle.putString(key, value);
    }

    public final <T extends Serializable> void putSerializable(String key, T value) {
        Bundle target = this.bundle;
        // Both branches call the same Bundle method. A null value still stores an entry, replacing
        // any earlier value under that key.
        if (value != null) {
            target.putSerializable(key, value);
        } else {
            target.putSerializable(key, null);
        }
    }

    public final <T extends Parcelable> void putParcelable(String key, T value) {
        Bundle target = this.bundle;
        if (value != null) {
            target.putParcelable(key, value);
        } else {
            target.putParcelable(key, null);
        }
    }

    public final <T extends ArrayList<? extends Parcelable>> void putParcelableList(String key, T value) {
        Bundle target = this.bundle;
        if (value != null) {
            // Takes an ArrayList subtype only, because putParcelableArrayList requires an
            // ArrayList, not any List.
            target.putParcelableArrayList(key, value);
        } else {
            target.putParcelableArrayList(key, null);
        }
    }

    /**
     * Stores a value of whichever kind it is: Parcelable, Serializable or String; null is stored
     * as a null String. Any other kind is refused.
     */
    public final void putObject(String key, Object value) {
        // Checked first because instanceof is false for null; null is stored as a String entry
        // under the key.
        if (value == null) {
            this.bundle.putString(key, null);
        } else if (value instanceof Parcelable) {
            this.bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof String) {
            this.bundle.putString(key, (String) value);
        } else if (value instanceof Serializable) {
            this.bundle.putSerializable(key, (Serializable) value);
        } else {
            // Example message: an Object under key "k" gives Illegal value type java.lang.Object
            // for key "k". Classes without a canonical name show null.
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
    }
}
