// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** 1 = night: ad views are drawn dark. */
    int themeStatus;

    public void setThemeStatus(int status) {
        themeStatus = status;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
