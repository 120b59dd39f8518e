package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Writes into one Bundle, either a new empty one or one supplied by the caller. Serializable,
 * Parcelable and list values pass through the parceler first.
 */
public final class BundleWriter {
    public final zk.a_2 parceler = new zk.a_2();
    public final Bundle bundle;

    public BundleWriter() {
        this(new Bundle());
    }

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
        // A null value skips the parceler and is stored as null under the key.
        if (value != null) {
            target.putSerializable(key, this.parceler.b(value));
        } else {
            target.putSerializable(key, null);
        }
    }

    public final <T extends Parcelable> void putParcelable(String key, T value) {
        Bundle target = this.bundle;
        if (value != null) {
            target.putParcelable(key, this.parceler.b(value));
        } else {
            target.putParcelable(key, null);
        }
    }

    public final <T extends ArrayList<? extends Parcelable>> void putParcelableList(String key, T value) {
        Bundle target = this.bundle;
        if (value != null) {
            target.putParcelableArrayList(key, this.parceler.b(value));
        } else {
            target.putParcelableArrayList(key, null);
        }
    }
}
