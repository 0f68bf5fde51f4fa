// Stand-in for AndroidAutoSize, which no registry here serves; written from the app's calls.
// It adapts nothing.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        return this;
    }
}
