// Stand-in for Fabric (io.fabric.sdk.android), served only from Fabric's own repository.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Starts kits once and keeps them for their static entry points. */
public final class Fabric {

    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric() {
    }

    /** Starts the given kits; a second call returns the instance of the first and starts nothing. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Fabric fabric = new Fabric();
            for (Kit kit : kits) {
                fabric.kits.put(kit.getClass(), kit);
                kit.onInit(context.getApplicationContext());
            }
            singleton = fabric;
        }
        return singleton;
    }

    /** The started kit of this class, or null before {@link #with}. */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        return singleton == null ? null : kitClass.cast(singleton.kits.get(kitClass));
    }
}
