// Stand-in for the crash-reporting SDK's entry point (io.fabric.sdk.android.Fabric), which no registry here serves.
// Written from the project's caller (App.onCreate): with() only keeps the kits; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
