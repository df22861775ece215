// Stand-in for the ironSource ad SDK's rewarded video listener, an ad service that is not rebuilt
// here.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdStarted();
    void onRewardedVideoAvailabilityChanged(boolean isAvailable);
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoAdEnded();
    void onRewardedVideoAdClicked(Placement placement);
    void onRewardedVideoAdShowFailed(IronSourceError error);
}
