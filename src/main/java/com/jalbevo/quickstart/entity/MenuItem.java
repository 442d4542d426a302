/*
 * Holds a menu entry. Only the name can change after construction; id and resId are fixed.
 */
package com.jalbevo.quickstart.entity;

/**
 * A menu entry: id, title and an optional drawable resource (0 when not given).
 */
public class MenuItem {
    private int id;
    private String name;
    private int resId;

    public MenuItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public MenuItem(int id, String name, int resId) {
        // Delegates to the two-argument form, then sets resId, which otherwise stays at the int
        // default 0.
        this(id, name);
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
