/*
 * Data holder linking an id and a name to a pinyinArray string; the empty constructor leaves all
 * three fields null until the setters fill them.
 */
package com.jalbevo.quickstart.entity;

public class Dictionary {
    private Long id;
    private String name;
    private String pinyinArray;

    public Dictionary() {
    }

    public Dictionary(Long id, String name, String pinyinArray) {
        this.id = id;
        this.name = name;
        this.pinyinArray = pinyinArray;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyinArray() {
        return pinyinArray;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyinArray(String pinyinArray) {
        this.pinyinArray = pinyinArray;
    }
}
