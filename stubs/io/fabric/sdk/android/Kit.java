// Stand-in for the Fabric crash-report service SDK (io.fabric.sdk.android), which cannot be had
// here: a kit is one feature handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {

    /**
     * Short name of the kit, used in the log.
     */
    public abstract String getIdentifier();

    /**
     * Called once by Fabric.with when the kit is handed over. Does nothing unless overridden.
     */
    protected void onStart() {
    }
}
