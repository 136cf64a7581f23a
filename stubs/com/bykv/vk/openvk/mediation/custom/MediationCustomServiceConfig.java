// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): the configured network slot a
// custom adapter loads from.
package com.bykv.vk.openvk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String networkName;
    private final String networkSlotId;

    public MediationCustomServiceConfig(String networkName, String networkSlotId) {
        this.networkName = networkName;
        this.networkSlotId = networkSlotId;
    }

    public String getADNNetworkName() {
        return networkName;
    }

    public String getADNNetworkSlotId() {
        return networkSlotId;
    }
}
