/*
 * Carries what is tracked about one installed app entry: its real and shown names, icon source and
 * paths, install, update and start times and counts, state flags, pinyin and T9 search keys, and
 * identifiers such as id, launcherId and uid. The full constructor sets every field except actTime
 * and isCbSelected, which keep their initial 0 and false and change only through setters. Several
 * flags are reachable under two names, such as getIsHide and isHide, setIsHide and setHide, which
 * all use the same field, so either accessor sees a change made through the other.
 */
package com.jalbevo.quickstart.entity;

public class MyPackageInfo {
    private String name; //真实appName
    private String extras; //额外参数
    private boolean isRenamed = false; //是否被重命名了
    private boolean isChangedIcon = false; //是否改变过图标了
    private String showName; //显示的名称
    private int icon; //icon 用于判断加载那个来源的icon
    private int flag; //是系统应用还是第三方应用
    /**
     * Boxed Boolean, unlike the primitive flags around it, so it is null until the constructor or
     * a setter gives it a value.
     */
    private Boolean isMainLauncher; //是否是启动器入口
    private boolean isHide = false; //是否隐藏应用
    private long installTime; //安装时间
    private long lastStartTime; //最后启动时间
    private long lastUpdateTime; //最后更新时间
    private int startTimes; //启动次数
    private boolean isEnabled = true; //是可用状态
    private String quanPin; //拼音全拼
    private String firstPin; //拼音第一个字母
    private Long id; //自己的Id
    /**
     * Both start as true when the no-argument constructor is used; the full constructor overwrites
     * them with whatever is passed.
     */
    private boolean isNewApp = true; //是否是新应用，默认为是
    private boolean isUpdateApp = true; //是否是更新应用，默认为是
    private String iconPath; //图标路径
    /**
     * Not a constructor parameter; only setActTime moves it away from 0.
     */
    private long actTime = 0; //软件排序时间/使用时间等
    private String thumbnailPath; //application缩略图路径
    private String launcherId; // 凭据
    /**
     * Checkbox selection flag, outside the constructor, starting false.
     */
    private boolean isCbSelected = false;
    private int uid;
    private String quanPinT9; // T9键盘输入-全拼
    private String simplePinT9; //T9键盘输入-简拼

    public MyPackageInfo() {
    }

    /**
     * Each argument goes to the field of the same name; a null isMainLauncher is stored as null,
     * which getIsMainLauncher cannot unbox.
     */
    public MyPackageInfo(String name, String extras, boolean isRenamed,
                         boolean isChangedIcon, String showName, int icon, int flag, Boolean isMainLauncher,
                         boolean isHide, long installTime, long lastStartTime, long lastUpdateTime, int startTimes,
                         boolean isEnabled, String quanPin, String firstPin, Long id, boolean isNewApp,
                         boolean isUpdateApp, String iconPath, String thumbnailPath, String launcherId, int uid,
                         String quanPinT9, String simplePinT9) {
        this.name = name;
        this.extras = extras;
        this.isRenamed = isRenamed;
        this.isChangedIcon = isChangedIcon;
        this.showName = showName;
        this.icon = icon;
        this.flag = flag;
        this.isMainLauncher = isMainLauncher;
        this.isHide = isHide;
        this.installTime = installTime;
        this.lastStartTime = lastStartTime;
        this.lastUpdateTime = lastUpdateTime;
        this.startTimes = startTimes;
        this.isEnabled = isEnabled;
        this.quanPin = quanPin;
        this.firstPin = firstPin;
        this.id = id;
        this.isNewApp = isNewApp;
        this.isUpdateApp = isUpdateApp;
        this.iconPath = iconPath;
        this.thumbnailPath = thumbnailPath;
        this.launcherId = launcherId;
        this.uid = uid;
        this.quanPinT9 = quanPinT9;
        this.simplePinT9 = simplePinT9;
    }

    public long getActTime() {
        return actTime;
    }

    public String getExtras() {
        return extras;
    }

    public String getFirstPin() {
        return firstPin;
    }

    public int getFlag() {
        return flag;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Long getId() {
        return id;
    }

    public long getInstallTime() {
        return installTime;
    }

    public boolean getIsChangedIcon() {
        return isChangedIcon;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public boolean getIsHide() {
        return isHide;
    }

    /**
     * Auto-unboxes the Boolean field, so it throws NullPointerException while isMainLauncher is
     * null, for example on an instance from the no-argument constructor before any
     * setIsMainLauncher call.
     */
    public boolean getIsMainLauncher() {
        return isMainLauncher;
    }

    public boolean getIsNewApp() {
        return isNewApp;
    }

    public boolean getIsRenamed() {
        return isRenamed;
    }

    public boolean getIsUpdateApp() {
        return isUpdateApp;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public String getName() {
        return name;
    }

    public String getQuanPin() {
        return quanPin;
    }

    public String getQuanPinT9() {
        return quanPinT9;
    }

    public String getShowName() {
        return showName;
    }

    public String getSimplePinT9() {
        return simplePinT9;
    }

    public int getStartTimes() {
        return startTimes;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public int getUid() {
        return uid;
    }

    public boolean isCbSelected() {
        return isCbSelected;
    }

    /**
     * Reads the same field as getIsEnabled; setEnabled and setIsEnabled both write it.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Reads the same field as getIsHide; setHide and setIsHide both write it.
     */
    public boolean isHide() {
        return isHide;
    }

    /**
     * Reads the same field as getIsRenamed; setRenamed and setIsRenamed both write it.
     */
    public boolean isRenamed() {
        return isRenamed;
    }

    public void setActTime(long actTime) {
        this.actTime = actTime;
    }

    public void setCbSelected(boolean cbSelected) {
        isCbSelected = cbSelected;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFirstPin(String firstPin) {
        this.firstPin = firstPin;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setIsChangedIcon(boolean isChangedIcon) {
        this.isChangedIcon = isChangedIcon;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * This overload can store null; a literal true or false argument picks the primitive overload
     * below instead, which always stores a non-null value.
     */
    public void setIsMainLauncher(Boolean isMainLauncher) {
        this.isMainLauncher = isMainLauncher;
    }

    public void setIsMainLauncher(boolean isMainLauncher) {
        this.isMainLauncher = isMainLauncher;
    }

    public void setIsNewApp(boolean isNewApp) {
        this.isNewApp = isNewApp;
    }

    public void setIsRenamed(boolean isRenamed) {
        this.isRenamed = isRenamed;
    }

    public void setIsUpdateApp(boolean isUpdateApp) {
        this.isUpdateApp = isUpdateApp;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException; a
     * primitive argument such as 5L goes to the long overload above.
     */
    public void setLastStartTime(Long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setIsNewApp.
     */
    public void setNewApp(boolean newApp) {
        isNewApp = newApp;
    }

    public void setQuanPin(String quanPin) {
        this.quanPin = quanPin;
    }

    public void setQuanPinT9(String quanPinT9) {
        this.quanPinT9 = quanPinT9;
    }

    public void setRenamed(boolean renamed) {
        isRenamed = renamed;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSimplePinT9(String simplePinT9) {
        this.simplePinT9 = simplePinT9;
    }

    public void setStartTimes(int startTimes) {
        this.startTimes = startTimes;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Writes the same field as setIsUpdateApp.
     */
    public void setUpdateApp(boolean updateApp) {
        isUpdateApp = updateApp;
    }
}
