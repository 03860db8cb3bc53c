// Stand-in for the networking library's set-up class (com.androidnetworking.AndroidNetworking), which no registry
// here serves. Written from the project's caller (App): the requests need no set-up, so initialize keeps nothing.
package com.androidnetworking;

import android.content.Context;

public class AndroidNetworking {

    public static void initialize(Context context) {
    }
}
