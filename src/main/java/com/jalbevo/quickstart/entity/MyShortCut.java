/*
 * Describes one shortcut entry: the launcherId and className it targets, a label to show, a
 * keyboard code, an extra intent string, whether only the app itself is started, the source name
 * and class it came from, a favourite flag, an exported flag, an id and a uid. The no-argument
 * constructor leaves strings and id null, booleans false and uid 0. The full constructor sets all
 * twelve fields, and each field has exactly one getter and one setter.
 */
package com.jalbevo.quickstart.entity;

public class MyShortCut {
    private String launcherId; //凭据
    private String className; //class
    private String label; //显示名称
    private String keyboard; //键盘代号
    private boolean onlyApp; //是否只启动App
    private String extra; //intent
    private String sourceName; //来源
    private String sourceClassName; //来源Class
    private Long id;
    private boolean isFavourite; //是否是快捷选项
    private boolean isExported; //是否被暴露出来
    private int uid;

    public MyShortCut() {
    }

    /**
     * Parameters follow field declaration order; since label, keyboard, extra, sourceName and
     * sourceClassName are all Strings, swapping two of them still compiles, so check the order at
     * each call site.
     */
    public MyShortCut(String launcherId, String className, String label,
                      String keyboard, boolean onlyApp, String extra, String sourceName,
                      String sourceClassName, Long id, boolean isFavourite,
                      boolean isExported, int uid) {
        this.launcherId = launcherId;
        this.className = className;
        this.label = label;
        this.keyboard = keyboard;
        this.onlyApp = onlyApp;
        this.extra = extra;
        this.sourceName = sourceName;
        this.sourceClassName = sourceClassName;
        this.id = id;
        this.isFavourite = isFavourite;
        this.isExported = isExported;
        this.uid = uid;
    }

    public String getClassName() {
        return className;
    }

    public String getExtra() {
        return extra;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsExported() {
        return isExported;
    }

    public boolean getIsFavourite() {
        return isFavourite;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public String getLabel() {
        return label;
    }

    public String getLauncherId() {
        return launcherId;
    }

    /**
     * Returns the primitive flag, which is false unless the constructor or setOnlyApp set it.
     */
    public boolean getOnlyApp() {
        return onlyApp;
    }

    public String getSourceClassName() {
        return sourceClassName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getUid() {
        return uid;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExported(boolean isExported) {
        this.isExported = isExported;
    }

    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public void setOnlyApp(boolean onlyApp) {
        this.onlyApp = onlyApp;
    }

    public void setSourceClassName(String sourceClassName) {
        this.sourceClassName = sourceClassName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
