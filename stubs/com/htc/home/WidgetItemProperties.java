// Stand-in for the home-screen host's API: the extra properties of an item.
package com.htc.home;

public class WidgetItemProperties {
	private int mCategoryId;

	public int getCategoryId() {
		return mCategoryId;
	}

	public void setCategoryId(int categoryId) {
		mCategoryId = categoryId;
	}
}
