// Stand-in for Bugly's crash report SDK: the served one posts to its own servers from the JVM,
// which this machine must not reach; written from the app's calls. It reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public long getAppReportDelay() {
            return appReportDelay;
        }

        public void setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
        }
    }
}
