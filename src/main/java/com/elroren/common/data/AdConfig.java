/*
 * Gson-mapped ad settings holding an enable flag and an ad interval, where a missing interval
 * reads as 30.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdConfig {
    @Expose
    @SerializedName("enable")
    private Boolean enable = true;

    @Expose
    @SerializedName("interval")
    private Integer adInterval;

    public Integer getAdInterval() {
        return adInterval == null ? 30 : adInterval;
    }

    public boolean isEnable() {
        // Null counts as enabled, so only an explicit false turns ads off.
        return this.enable == null || enable;
    }

    public void setAdInterval(Integer adInterval) {
        this.adInterval = adInterval;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
