// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A video of nothing: showing it plays, completes, rewards and closes in turn. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** A loaded ad stays valid for an hour. */
    private final long expirationTimestamp = System.currentTimeMillis() + 3_600_000L;
    private RewardAdInteractionListener listener;

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        TTAdNative.post(l::onAdShow);
        TTAdNative.post(l::onVideoComplete);
        TTAdNative.post(() -> l.onRewardVerify(true, 0, "", 0, ""));
        TTAdNative.post(l::onAdClose);
    }
}
