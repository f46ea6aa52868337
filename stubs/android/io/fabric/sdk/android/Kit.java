package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: the base of what Fabric.with starts (here Crashlytics).
 */
public abstract class Kit {
}
