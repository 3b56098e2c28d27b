/*
 * Mutable description of one navigation entry: title and icon resource ids, a title string, a
 * position and a selected flag. The four-argument constructor sets everything except selected,
 * which stays null until setSelected. Unboxing getSelected before then throws
 * NullPointerException.
 */
package com.syrano.base;

public class NavigationInfo {
	private int titleResId;
	private int iconResId;
	private Boolean selected;
	private String title;
	private int position;

	public NavigationInfo() {

	}

	public NavigationInfo(int titleResId, int iconResId, String title,
                          int position) {
		this.titleResId = titleResId;
		this.iconResId = iconResId;
		this.title = title;
		this.position = position;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public void setTitleResId(int titleResId) {
		this.titleResId = titleResId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
