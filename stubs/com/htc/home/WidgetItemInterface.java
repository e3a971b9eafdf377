// Stand-in for the home-screen host's API (package com.htc.home, served by no registry):
// an item that the host lists in its widget menu.
package com.htc.home;

public interface WidgetItemInterface {
	WidgetViewInterface createWidgetView();

	int getIconResource();

	String getName();

	int getTextResource();

	WidgetItemProperties getExtraProperties();
}
