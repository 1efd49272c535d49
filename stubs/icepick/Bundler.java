// Stand-in for Icepick (frankiesardo/icepick), which no Maven registry here serves.
package icepick;

import android.os.Bundle;

/** Writes and reads one value of a type that a Bundle does not know. */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
