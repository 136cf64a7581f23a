// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): a granted reward.
package com.bykv.vk.openvk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
