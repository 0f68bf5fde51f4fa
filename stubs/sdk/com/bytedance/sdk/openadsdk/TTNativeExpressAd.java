// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one view and no loaded ad: render reports success with a size of 0 by 0, and the corner
 * close button calls onShow then onSelected at once, where the Pangle SDK renders a real ad and
 * shows its own dislike dialog.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    static final int INTERACTION_TYPE = 0;

    private final AdView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new AdView(context,
                v -> { if (listener != null) listener.onAdShow(v, INTERACTION_TYPE); },
                v -> { if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE); });
        view.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** One placeholder has nothing to slide to. */
    public void setSlideIntervalTime(int ms) {
    }

    public void render() {
        TTAdNative.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, 0, 0);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** The corner close button says the user dislikes the ad. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        view.addCorner("×", v -> {
            callback.onShow();
            callback.onSelected(0, "close", false);
        });
    }

    public void destroy() {
        listener = null;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
