// Stand-in for the Fabric crash-report service SDK (io.fabric.sdk.android): it takes the given
// kits and starts nothing, so nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
