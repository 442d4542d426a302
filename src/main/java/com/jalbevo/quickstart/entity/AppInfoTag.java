/*
 * Holds a text tag together with top and bottom padding values, set all at once by the constructor
 * and changed one at a time through setters.
 */
package com.jalbevo.quickstart.entity;

public class AppInfoTag {
    private String tag;
    private int paddingTop;
    private int paddingBottom;


    /**
     * No other constructor exists, so each instance starts with all three values supplied by the
     * caller.
     */
    public AppInfoTag(String tag, int paddingTop, int paddingBottom) {
        this.tag = tag;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public String getTag() {
        return tag;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
