// Stand-in for the Pocket ad SDK: the rewarded video's listener.
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onADLoaded();
    void onVideoCached();
    void onADShow();
    void onADExposure();
    void onReward();
    void onADClicked();
    void onVideoComplete();
    void onADClosed();
    void onSuccess();
    void onFailed(ADError error);
    void onSkippedVideo();
}
