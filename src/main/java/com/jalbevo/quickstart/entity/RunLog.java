/*
 * One log record with an id, message, tag, mark and a timestamp string. The three-argument
 * constructor stamps dateTime with the current time and leaves id null; the five-argument one
 * stores dateTime exactly as given.
 */
package com.jalbevo.quickstart.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RunLog {
    private Long id;
    private String msg;
    private String dateTime;
    private String tag;
    private String mark;

    public RunLog() {
    }

    public RunLog(Long id, String msg, String dateTime, String tag, String mark) {
        this.id = id;
        this.msg = msg;
        this.dateTime = dateTime;
        this.tag = tag;
        this.mark = mark;
    }

    /**
     * getDateTimeInstance, inherited from DateFormat, formats with the default style for the
     * device's locale and time zone, so the layout of dateTime varies and cannot be parsed back
     * with one fixed pattern.
     */
    public RunLog(String tag, String msg, String mark) {
        this.msg = msg;
        this.tag = tag;
        this.mark = mark;
        this.dateTime = SimpleDateFormat.getDateTimeInstance().format(new Date());
    }

    public String getDateTime() {
        return dateTime;
    }
    public Long getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The long overload boxes into the Long field; setId(5L) picks this one, while setId(null) can
     * only match the Long overload.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
