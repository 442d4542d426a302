/*
 * Plain data holder for one named group of quick options: an id, a display name and an order
 * value, each read and written through its own getter and setter.
 */
package com.jalbevo.quickstart.entity;

public class AppFavorite {
    private int appFavouriteOrder;
    private String favoriteName; //快捷选项名
    private Long id; // 快捷选项组id

    public AppFavorite() {
    }

    public AppFavorite(int appFavouriteOrder, String favoriteName, Long id) {
        this.appFavouriteOrder = appFavouriteOrder;
        this.favoriteName = favoriteName;
        this.id = id;
    }

    /**
     * Leaves appFavouriteOrder at the int default of 0 until setAppFavouriteOrder is called.
     */
    public AppFavorite(String favoriteName, Long id) {
        this.favoriteName = favoriteName;
        this.id = id;
    }

    public int getAppFavouriteOrder() {
        return appFavouriteOrder;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public Long getId() {
        return id;
    }

    public void setAppFavouriteOrder(int appFavouriteOrder) {
        this.appFavouriteOrder = appFavouriteOrder;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
