// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    static String appKey, channel;
    static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
