// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): constants.
package com.bykv.vk.openvk;

public class TTVfConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
