/*
 * Records one app placed in a quick-option group: its position in the group, its launcherId, the
 * group's id, its own row id and an optional uid. No constructor sets the MyPackageInfo reference;
 * it is attached afterwards through setApp and read back with getMyPackageInfo, so it stays null
 * until then.
 */
package com.jalbevo.quickstart.entity;

public class FavoriteApp {
    private int uid;
    private int favoriteAppOrder; //快捷应用在快捷组中的顺序
    private String launcherId; //应用launcherId
    private Long favoriteId; //快捷应用组Id
    private Long id; //本表Id

    private MyPackageInfo myPackageInfo;

    public FavoriteApp() {
    }

    /**
     * uid stays 0 with this constructor; the five-argument form below is the one that also sets
     * it.
     */
    public FavoriteApp(int favoriteAppOrder, String launcherId, Long favoriteId, Long id) {
        this.favoriteAppOrder = favoriteAppOrder;
        this.launcherId = launcherId;
        this.favoriteId = favoriteId;
        this.id = id;
    }

    public FavoriteApp(int favoriteAppOrder, String launcherId, Long favoriteId, Long id, int uid) {
        this.favoriteAppOrder = favoriteAppOrder;
        this.launcherId = launcherId;
        this.favoriteId = favoriteId;
        this.id = id;
        this.uid = uid;
    }

    public int getFavoriteAppOrder() {
        return favoriteAppOrder;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    public Long getId() {
        return id;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public MyPackageInfo getMyPackageInfo() {
        return myPackageInfo;
    }

    public int getUid() {
        return uid;
    }

    /**
     * The setter for myPackageInfo is named setApp, not setMyPackageInfo, so search for setApp
     * when tracing where the package info gets attached.
     */
    public void setApp(MyPackageInfo myPackageInfo) {
        this.myPackageInfo = myPackageInfo;
    }

    public void setFavoriteAppOrder(int favoriteAppOrder) {
        this.favoriteAppOrder = favoriteAppOrder;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
