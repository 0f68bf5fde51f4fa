// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
