// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Shows for SHOW_MS once attached, then times over; its skip button ends it early. */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    static final long SHOW_MS = 5000;

    private final AdView view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = new AdView(context, v -> {
            if (listener != null) listener.onAdShow(v, TTNativeExpressAd.INTERACTION_TYPE);
            v.postDelayed(() -> end(false), SHOW_MS);
        }, v -> {
            if (listener != null) listener.onAdClicked(v, TTNativeExpressAd.INTERACTION_TYPE);
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addCorner("跳过", v -> end(true));
    }

    private void end(boolean skip) {
        if (ended || !view.isAttachedToWindow()) return;
        ended = true;
        if (listener == null) return;
        if (skip) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
