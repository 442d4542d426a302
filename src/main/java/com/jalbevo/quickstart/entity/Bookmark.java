/*
 * Plain data holder with a no-argument constructor and setters, so fields can be filled one at a
 * time. None of the setters check their values.
 */
package com.jalbevo.quickstart.entity;

/**
 * A saved web link. id is a boxed Long and is null until the row is inserted.
 */
public class Bookmark {
    private Long id;
    private String title;
    private String link;

    /**
     * Leaves every field null, id included.
     */
    public Bookmark() {
    }

    public Bookmark(Long id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
