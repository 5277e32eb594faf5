/*
 * Gson-mapped settings for a scheduled reminder: an enable flag, title and content text, an
 * interval in hours, and an hour and a minute. A missing enable key keeps the field's true initial
 * value, and the three int fields read as 0 when the JSON omits them.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationConfig {

    @Expose
    @SerializedName("enable")
    private Boolean enable = true;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Primitive, so an absent value stays 0 rather than null, and callers cannot tell a missing
     * interval from an explicit 0.
     */
    @Expose
    @SerializedName("interval_in_hour")
    private int intervalInHour;

    @Expose
    @SerializedName("hour")
    private int hour;

    @Expose
    @SerializedName("minute")
    private int minute;

    public String getContent() {
        return content;
    }

    public int getHour() {
        return hour;
    }

    public int getIntervalInHour() {
        return intervalInHour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        // Null, as from an explicit JSON null, counts as enabled, so only an explicit false
        // disables the reminder.
        return this.enable == null || enable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIntervalInHour(int intervalInHour) {
        this.intervalInHour = intervalInHour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
