// Stand-in for AndroidAutoSize, which no registry here serves; written from the app's calls.
// It keeps the configuration only.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelAdaptList = new ArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        cancelAdaptList.add(activityClass.getCanonicalName());
        return this;
    }
}
