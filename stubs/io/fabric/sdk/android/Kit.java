// Stand-in for Fabric (io.fabric.sdk.android), served only from Fabric's own repository.
package io.fabric.sdk.android;

import android.content.Context;

/** A service that {@link Fabric#with} starts. */
public abstract class Kit {
    protected abstract void onInit(Context context);
}
