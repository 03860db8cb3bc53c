// Stand-in for the crash-reporting SDK's kit type (io.fabric.sdk.android.Kit), which no registry here serves.
// Written from the project's caller (App): a kit is only handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
