// Stand-in for the ironSource ad SDK's placement of a rewarded video, an ad service that is not
// rebuilt here.
package com.ironsource.mediationsdk.model;

/**
 * Empty in this stub; ironSource's placement has a name and a reward, read through
 * getPlacementName, getRewardName and getRewardAmount.
 */
public class Placement {
}
