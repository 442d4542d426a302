/*
 * Plain holder pairing a string key with a MyPackageInfo, with no checks on either value and null
 * allowed for both.
 */
package com.jalbevo.quickstart.entity;

public class CutData {
    private String cutKey;
    private MyPackageInfo info;

    public String getCutKey() {
        return cutKey;
    }

    public MyPackageInfo getInfo() {
        return info;
    }

    public void setCutKey(String cutKey) {
        this.cutKey = cutKey;
    }

    public void setInfo(MyPackageInfo info) {
        this.info = info;
    }
}
