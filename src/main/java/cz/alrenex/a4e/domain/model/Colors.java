/*
 * Gson model for theme colors tagged with an event id. Each color arrives as a string under the
 * JSON key named in its @SerializedName. The COL_ constants name the columns of the colors table
 * that hold them. Values are kept as raw strings, with no parsing or validation here.
 */
package cz.alrenex.a4e.domain.model;

import com.google.gson.annotations.SerializedName;

public class Colors {

    /**
     * SQLite table and column names for storing these values; COL_ID uses Android's conventional
     * _id key name.
     */
    public static final String TABLE_NAME = "colors";
    public static final String COL_PRIMARY_COLOR_1 = "primary_color_1";
    public static final String COL_PRIMARY_COLOR_2 = "primary_color_2";
    public static final String COL_TEXT_COLOR_1 = "text_color_1";
    public static final String COL_TEXT_COLOR_2 = "text_color_2";
    public static final String COL_SECOND_COLOR = "second_color";
    public static final String COL_CONTRAST_COLOR = "contrast_color";
    public static final String COL_BACKGROUND_COLOR = "background_color";
    public static final String COL_HAMBURGER_COLOR = "hamburger_color";
    public static final String COL_ID = "_id";

    @SerializedName("primaryColor1")
    private String primaryColor1;
    @SerializedName("primaryColor2")
    private String primaryColor2;
    @SerializedName("textColor1")
    private String textColor1;
    @SerializedName("textColor2")
    private String textColor2;
    @SerializedName("secondColor")
    private String secondColor;
    @SerializedName("contrastColor")
    private String contrastColor;
    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("hamburgerColor")
    private String hamburgerColor;

    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPrimaryColor1() {
        return primaryColor1;
    }

    public void setPrimaryColor1(String primaryColor1) {
        this.primaryColor1 = primaryColor1;
    }

    public String getPrimaryColor2() {
        return primaryColor2;
    }

    public void setPrimaryColor2(String primaryColor2) {
        this.primaryColor2 = primaryColor2;
    }

    public String getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public String getTextColor1() {
        return textColor1;
    }

    public void setTextColor1(String textColor1) {
        this.textColor1 = textColor1;
    }

    public String getTextColor2() {
        return textColor2;
    }

    public void setTextColor2(String textColor2) {
        this.textColor2 = textColor2;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getHamburgerColor() {
        return hamburgerColor;
    }

    public void setHamburgerColor(String hamburgerColor) {
        this.hamburgerColor = hamburgerColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getContrastColor() {
        return contrastColor;
    }

    public void setContrastColor(String contrastColor) {
        this.contrastColor = contrastColor;
    }

}
