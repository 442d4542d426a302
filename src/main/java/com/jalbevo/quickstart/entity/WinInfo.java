/*
 * Holds floating-window layout settings: a custom width and height, default portrait and landscape
 * sizes, a gravity value, left and top offsets and a position record type. The landscape size and
 * both offsets are boxed Integers and may be null.
 */
package com.jalbevo.quickstart.entity;

public class WinInfo {
    private int width; //自定义悬浮窗宽度
    private int height; //自定义悬浮窗高度
    private int mainBoard; //默认悬浮窗尺寸
    private Integer landscapeMainBoard; //默认横屏悬浮窗尺寸
    private int gravity; //位置
    private Integer left; //相对left
    private Integer top; //相对top
    private int posType; //位置记录类型

    public WinInfo() {
    }

    /**
     * left, top and posType are not parameters, so left and top stay null and posType stays 0; the
     * landscape argument is boxed and stored, so getLandscapeMainBoard returns it rather than
     * mainBoard.
     */
    public WinInfo(int width, int height, int mainBoard, int landscapeMainBoard, int gravity) {
        this.height = height;
        this.width = width;
        this.mainBoard = mainBoard;
        this.landscapeMainBoard = landscapeMainBoard;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public int getLandscapeMainBoard() {
        //未设置横屏尺寸时沿用默认尺寸
        if (landscapeMainBoard == null) return mainBoard;
        // Reached only when the field is non-null, so unboxing cannot throw; e.g. mainBoard 300
        // with no landscape value gives 300, while a stored 400 gives 400.
        return landscapeMainBoard;
    }

    /**
     * Returns null until setLeft gives a value, since no constructor sets it; getTop behaves the
     * same.
     */
    public Integer getLeft() {
        return left;
    }

    public int getMainBoard() {
        return mainBoard;
    }

    public int getPosType() {
        return posType;
    }

    public Integer getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Takes a primitive, so once set, the landscape size cannot be put back to null through this
     * setter.
     */
    public void setLandscapeMainBoard(int landscapeMainBoard) {
        this.landscapeMainBoard = landscapeMainBoard;
    }

    public void setLeft(Integer left) {
        this.left = left;
    }

    public void setMainBoard(int mainBoard) {
        this.mainBoard = mainBoard;
    }

    public void setPosType(int posType) {
        this.posType = posType;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
