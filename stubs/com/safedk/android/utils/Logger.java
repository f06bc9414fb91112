// Stand-in for SafeDK's call logger, which the ad SDKs' call sites report to: it logs.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
