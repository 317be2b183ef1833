// Stand-in for the Fabric crash-report service SDK (io.fabric.sdk.android), which cannot be had
// here: a kit is one feature handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
