/*
 * Gson-mapped ad unit entry naming an ad network, an optional unit id and an enable flag. The
 * constructors differ only in which of these they set, and each leaves enable true unless the
 * three-argument form passes false.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdUnitItem {

    @Expose
    @SerializedName("enable")
    private Boolean enable = true;

    @Expose
    @SerializedName("ad_network")
    private String adNetwork;

    @Expose
    @SerializedName("ad_unit")
    private String adUnit;

    public AdUnitItem() {
    }

    public AdUnitItem(String adNetwork, String adUnit, boolean enable) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = enable;
    }

    public AdUnitItem(String adNetwork, String adUnit) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = true;
    }

    public AdUnitItem(String adNetwork) {
        this.adNetwork = adNetwork;
        // Items built from a network alone have no unit id, so getAdUnit returns null for them.
        this.adUnit = null;
        this.enable = true;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public boolean isEnable() {
        // Null, as from an explicit JSON null, counts as enabled, so only an explicit false
        // disables the item.
        return this.enable == null || enable;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
