// Stand-in for the Fabric crash-report service SDK (io.fabric.sdk.android): it starts the given
// kits locally and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static final String TAG = "Fabric";

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /**
     * Starts each kit once, in the order given.
     */
    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "Starting kit " + kit.getIdentifier());
            kit.onStart();
        }
        return new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
    }

    public List<Kit> getKits() {
        return kits;
    }
}
