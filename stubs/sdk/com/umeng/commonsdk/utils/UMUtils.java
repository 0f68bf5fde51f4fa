// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import com.umeng.message.PushAgent;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** The push token of this device, or "" before push registration succeeded. */
    public static String getDeviceToken(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
