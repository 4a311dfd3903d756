package com.elroren.common.data;

import java.util.Map;

/**
 * The ad settings: whether ads are on, and the settings of each placement by its unit id.
 */
public class AdManagement {

    private final boolean enable;
    private final Map<String, AdUnitCollection> adUnitResponse;

    public AdManagement(boolean enable, Map<String, AdUnitCollection> adUnitResponse) {
        this.enable = enable;
        this.adUnitResponse = adUnitResponse;
    }

    public boolean isEnable() {
        return enable;
    }

    public Map<String, AdUnitCollection> getAdUnitResponse() {
        return adUnitResponse;
    }

    @Override
    public String toString() {
        return "AdManagement{enable=" + enable + ", units=" + adUnitResponse.keySet() + "}";
    }
}
