// Stand-in for the GDT (Tencent) ad SDK, which no registry here serves; written from the app's calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
