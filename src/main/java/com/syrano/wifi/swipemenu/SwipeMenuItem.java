/*
 * Describes one swipe menu button: its id, display type, title, icon, background and size. The
 * resource-id setters resolve through the stored context.
 */
package com.syrano.wifi.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Item for menu in list view
 */
public class SwipeMenuItem {

    /**
     * Used only by the resource-id setters, which load strings and drawables through it.
     */
    private Context context;
    // how to show the item 显示方式
    private int type;
    // id of item ，标示是哪一个按钮
    private int id;
    private String title;
    private Drawable icon;
    private Drawable background;
    
    /**
     * Both dimensions stay 0 until set.
     */
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        return height;
    }
    
    public void setHeight(int height) {
		this.height = height;
	}

    public void setWidth(int width) {
        this.width = width;
    }

	public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int resId) {
        // The string is looked up once and stored, so later resource changes do not reach an item
        // already built.
        setTitle(context.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(int resId) {
        // Loads the drawable at once; an unknown id throws Resources.NotFoundException.
        this.icon = context.getResources().getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        // Same immediate loading as setIcon, replacing any background set earlier.
        this.background = context.getResources().getDrawable(resId);
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
