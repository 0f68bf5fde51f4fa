// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;
import java.util.UUID;

public class PushAgent {
    private static volatile String registrationId = "";
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /** Registers at once: the token is derived from the device's id and the app's package. */
    public void register(IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        registrationId = UUID.nameUUIDFromBytes((androidId + "/" + context.getPackageName()).getBytes())
                .toString().replace("-", "");
        callback.onSuccess(registrationId);
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
