// Stand-in for the Pocket ad SDK: an ad loads once the SDK is set up, and is watched when shown.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;

import com.zh.pocket.PocketSdk;
import com.zh.pocket.error.ADError;

public class RewardVideoAD {
    private final Activity activity;
    private RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String adSpaceId) {
        this.activity = activity;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (!PocketSdk.initialized || activity == null) {
            listener.onFailed(new ADError(1, "SDK not set up or no activity"));
        } else {
            listener.onADLoaded();
        }
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExposure();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClosed();
    }
}
