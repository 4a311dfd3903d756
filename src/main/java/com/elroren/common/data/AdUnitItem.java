package com.elroren.common.data;

/**
 * One network's unit for an ad placement: the network label (see AdNetwork), its unit id, and
 * whether it is used.
 */
public class AdUnitItem {

    private final String adNetwork;
    private final String adUnit;
    private final boolean enable;

    public AdUnitItem(String adNetwork, String adUnit, boolean enable) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = enable;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return adNetwork + ":" + adUnit + (enable ? "" : " (off)");
    }
}
