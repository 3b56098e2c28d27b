package com.syrano.base;

public class NavigationInfo {
	private int pageIndex;
	private int pageCount;
	private Boolean selected;
	private String title;
	private int iconResId;

	public NavigationInfo() {

	}

	public NavigationInfo(int pageIndex, int pageCount, String title,
                          int iconResId) {
		this.pageIndex = pageIndex;
		this.pageCount = pageCount;
		this.title = title;
		this.iconResId = iconResId;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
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

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

}
