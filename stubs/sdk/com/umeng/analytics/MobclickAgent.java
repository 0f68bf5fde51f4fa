// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Every event sent (id, copy of its map), in order, for tests to read. */
    public static final List<Pair<String, Map<String, ?>>> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
        events.add(new Pair<>(eventId, new HashMap<>(map)));
    }
}
