/*
 * Holds the ordered buttons shown when one list row is swiped, the context used to create them,
 * and a width that stays 0 until set.
 */
package com.syrano.wifi.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu for one item in list view
 */
public class SwipeMenu {

    private Context context;
    /**
     * getMenuItems returns this list itself, so callers can change it; getMenuItem throws
     * IndexOutOfBoundsException outside 0 to size minus one.
     */
    private List<SwipeMenuItem> menuItems;
    private int width;

    public SwipeMenu(Context context) {
        this.context = context;
        menuItems = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        menuItems.remove(item);
    }
    
    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return menuItems.get(index);
    }
    
    public int getWidth() {
		return width;
	}
    
    public void setWidth(int width) {
		this.width = width;
	}
}
