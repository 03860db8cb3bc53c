// Stand-in for the crash-reporting kit (com.crashlytics.android.Crashlytics), which no registry here serves.
// Written from the project's caller (App.onCreate): a kit that does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
