/*
 * Holds a theme's colors as packed int color values. Each color has a getter and setter, and
 * several have overloads that return the color with its alpha replaced by one taken from a
 * percentage. Unset fields stay 0, which as an ARGB int is fully transparent black. The alpha
 * overloads use ALPHA_COEF with ColorUtils.setAlphaComponent, which keeps the RGB part and swaps
 * only the alpha byte.
 */
package cz.alrenex.a4e.domain.model;

import android.support.v4.graphics.ColorUtils;

public class ColorSet {

    // converts a percentage (0-100) to an alpha value (0-255)
    private static float ALPHA_COEF = 2.55f;

    private int secondHamburgerColor;

    public int getSecondHamburgerColor() {
        return secondHamburgerColor;
    }

    public void setSecondHamburgerColor(int secondHamburgerColor) {
        this.secondHamburgerColor = secondHamburgerColor;
    }

    private int timelineTrackLightText;
    private int timelineTrackDarkText;

    public int getTimelineTrackLightText() {
        return textColor2;
    }

    public void setTimelineTrackLightText(int timelineTrackLightText) {
        this.timelineTrackLightText = timelineTrackLightText;
    }

    public int getTimelineTrackDarkText() {
        return textColor1;
    }

    public void setTimelineTrackDarkText(int timelineTrackDarkText) {
        this.timelineTrackDarkText = timelineTrackDarkText;
    }

    /**
     * Base palette fields; each holds a packed color int as used by the Android graphics APIs.
     */
    private int primaryColor1;
    private int primaryColor2;
    private int timelineText;
    private int textColor1;
    private int textColor2;
    private int secondColor;
    private int timelineBg;
    private int contrastColor;
    private int backgroundColor;
    private int timelineBgFavoured;
    private int toolbarColor;


    public int getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    /**
     * The no-arg constructor leaves every color at 0 until the setters run.
     */
    public ColorSet(){

    }

    /**
     * Sets only primaryColor1; all other colors remain 0.
     */
    public ColorSet(int primaryColor1){
        this.primaryColor1 = primaryColor1;
    }

    public int getPrimaryColor1() {
        return primaryColor1;
    }

    public void setPrimaryColor1(int primaryColor1) {
        this.primaryColor1 = primaryColor1;
    }

    public int getPrimaryColor2() {
        return primaryColor2;
    }

    public void setPrimaryColor2(int primaryColor2) {
        this.primaryColor2 = primaryColor2;
    }

    public int getTextColor1() {
        return textColor1;
    }

    public void setTextColor1(int textColor1) {
        this.textColor1 = textColor1;
    }

    public int getTextColor2() {
        return textColor2;
    }

    public void setTextColor2(int textColor2) {
        this.textColor2 = textColor2;
    }

    public int getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public int getTimelineText() {
        return primaryColor1;
    }

    public void setTimelineText(int timelineText) {
        this.timelineText = timelineText;
    }

    public int getTimelineBg() {
        return timelineBg;
    }

    public void setTimelineBg(int timelineBg) {
        this.timelineBg = timelineBg;
    }

    public int getTimelineBgFavoured() {
        return timelineBgFavoured;
    }

    public void setTimelineBgFavoured(int timelineBgFavoured) {
        this.timelineBgFavoured = timelineBgFavoured;
    }

    public int getContrastColor() {
        return contrastColor;
    }

    /**
     * alpha is a percentage: 50 gives about 127.5, which the cast truncates to 127, and 100 gives
     * 255. Values outside 0–100 give an alpha outside 0–255, which setAlphaComponent rejects with
     * an IllegalArgumentException.
     */
    public int getContrastColor(int alpha){
        return ColorUtils.setAlphaComponent(contrastColor, (int)((float)alpha * ALPHA_COEF));
    }

    public void setContrastColor(int contrastColor) {
        this.contrastColor = contrastColor;
    }

    /**
     * Uses the same percentage-to-alpha conversion as getContrastColor(int), applied to
     * primaryColor1.
     */
    public int getPrimaryColor1(int alpha){
        return ColorUtils.setAlphaComponent(primaryColor1, (int)((float)alpha * ALPHA_COEF));
    }

    public int getPrimaryColor2(int alpha){
        return ColorUtils.setAlphaComponent(primaryColor2, (int)((float)alpha * ALPHA_COEF));
    }

    public int getTextColor1(int alpha){
        return ColorUtils.setAlphaComponent(textColor1, (int)((float)alpha * ALPHA_COEF));
    }

    public int getTextColor2(int alpha){
        return ColorUtils.setAlphaComponent(textColor2, (int)((float)alpha * ALPHA_COEF));
    }

    /**
     * Second color with a percentage alpha; 10 gives 25.5, truncated to 25.
     */
    public int getSecondColor(int alpha){
        return ColorUtils.setAlphaComponent(secondColor, (int)((float)alpha * ALPHA_COEF));
    }

    /**
     * Background color with a percentage alpha, for example 20 gives alpha 51.
     */
    public int getBackgroundColor(int alpha){
        return ColorUtils.setAlphaComponent(backgroundColor, (int)((float)alpha * ALPHA_COEF));
    }

    public int getTimelineText(int alpha){
        return ColorUtils.setAlphaComponent(primaryColor1, (int)((float)alpha * ALPHA_COEF));
    }

    /**
     * Timeline background with an alpha taken from a percentage; 0 makes it fully transparent.
     */
    public int getTimelineBg(int alpha){
        return ColorUtils.setAlphaComponent(timelineBg, (int)((float)alpha * ALPHA_COEF));
    }
}
