// Stand-in for MMKV: the served AAR needs its Android native library, which cannot load on the JVM
// (UnsatisfiedLinkError: no mmkv); written from the app's calls.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;

public class MMKV {
    /** Makes the root directory and returns it. */
    public static String initialize(Context context, String rootDir) {
        new File(rootDir).mkdirs();
        return rootDir;
    }
}
