// Stand-in for the home-screen host's API: an item that groups sub-items in the widget menu.
package com.htc.home;

import android.app.Activity;

public interface WidgetGroupItemInterface extends WidgetItemInterface {
	WidgetItemInterface[] listSubItems();

	boolean onSelectedAt(int index, Activity hostActivity);
}
