// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): the load type of a slot.
package com.bykv.vk.openvk;

public enum TTAdLoadType {
    LOAD
}
