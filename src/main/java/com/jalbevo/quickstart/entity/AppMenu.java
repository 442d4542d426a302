/*
 * Describes one menu entry by a display name, a key and a shown/hidden flag, all three passed at
 * construction.
 */
package com.jalbevo.quickstart.entity;

public class AppMenu {
    private String name;
    private String key;
    private boolean isShow;

    public AppMenu(String name, String key, boolean isShow) {
        this.name = name;
        this.key = key;
        this.isShow = isShow;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Paired with setShow, so the flag behaves as a bean property called show rather than isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
