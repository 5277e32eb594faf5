/*
 * Gson-mapped root of the ad configuration: a version string, ad settings, notification settings
 * and a map from an identity key to an AdUnitCollection. isEnable combines whether the ad settings
 * are present with their own flag, and toString prints a readable summary of the version, that
 * flag and, for each identity, its first and next values and every unit's network and flag.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class AdManagement {

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("ads_config")
    private AdConfig adConfig;

    @Expose
    @SerializedName("notification_config")
    private NotificationConfig notificationConfig;

    @Expose
    @SerializedName("ad_units")
    private Map<String, AdUnitCollection> adUnitResponse;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Map<String, AdUnitCollection> getAdUnitResponse() {
        return adUnitResponse;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getVersion() {
        return version;
    }

    public boolean isEnable() {
        // Returns false when ads_config is absent, unlike AdConfig.isEnable, which treats a null
        // flag as true; a JSON with no ads_config gives false, one with ads_config but no enable
        // gives true.
        return adConfig != null && adConfig.isEnable();
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdUnitResponse(Map<String, AdUnitCollection> adUnitResponse) {
        this.adUnitResponse = adUnitResponse;
    }

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("- Ads verion ").append(getVersion()).append("\n");
        builder.append("- Ads enable: " + isEnable()).append("\n");
        builder.append("- Ads unit").append("\n");
        // Walks every identity in the map; the map and each collection's unit list are used
        // without null checks, so both must be present when this runs.
        for (String identity : adUnitResponse.keySet()) {
            builder.append("  * " + identity).append("\n");
            AdUnitCollection adUnitCollection = adUnitResponse.get(identity);
            // getFirst and getNext unbox their Integers, so each collection needs both values set.
            builder.append("      + first " + adUnitCollection.getFirst()).append(" - ").append("\t");
            builder.append("next " + adUnitCollection.getNext()).append("\n");
            builder.append("      + Ad collections: ").append("\n");
            for (AdUnitItem adUnitItem : adUnitCollection.getUnits()) {
                builder.append("        ..." + adUnitItem.getAdNetwork()).append("\t  - ");
                // A unit whose flag is null prints true here, since isEnable treats null as
                // enabled.
                builder.append(adUnitItem.isEnable()).append("\n");
            }
        }

        return builder.toString();
    }
}
