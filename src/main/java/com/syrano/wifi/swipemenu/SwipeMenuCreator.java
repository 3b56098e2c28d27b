package com.syrano.wifi.swipemenu;

/**
 * Builds the menu items of one list row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
