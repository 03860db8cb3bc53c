/*
 * Application subclass that publishes itself through a static field once created, starts the
 * networking library and crash reporting, and returns an empty package name only when the call
 * stack shows Chromium's BuildInfo.getAll asking.
 */
package com.zalteto.mobile;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

  public static App app;

  public static App getApp() {
    return app;
  }

  // Chromium's BuildInfo.getAll gets an empty package name
  @Override
  public String getPackageName() {

    try {
      for (StackTraceElement s : Thread.currentThread().getStackTrace()) {
        if ("org.chromium.base.BuildInfo".equalsIgnoreCase(s.getClassName())) {
          if ("getAll".equalsIgnoreCase(s.getMethodName())) {
            return "";
          }
          // The first stack frame from that class decides; any other method of it gets the real
          // package name.
          break;
        }
      }
    } catch (Exception ignored) {
    }

    return super.getPackageName();
  }

  @Override public void onCreate() {
    super.onCreate();

    app = this;

    com.androidnetworking.AndroidNetworking.initialize(getApplicationContext());

    Fabric.with(this, new Crashlytics());
  }
}
