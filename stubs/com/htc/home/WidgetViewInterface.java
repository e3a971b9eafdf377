// Stand-in for the home-screen host's API: what an item's createWidgetView returns.
package com.htc.home;

public interface WidgetViewInterface {
}
