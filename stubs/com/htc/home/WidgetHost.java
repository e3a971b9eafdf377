// Stand-in for the home-screen host program: it loads the plug-in that the app's
// home_widget_plugins string names, places the sub-item's view and hands it results, long presses
// and turns of the phone.
package com.htc.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.view.View;

/**
 * Builds the view from the first listed sub-item alone, sets the view's host fields before calling
 * onLayoutInflated with a span of 1, and records long-pressed views without acting on them.
 */
public class WidgetHost extends Activity implements View.OnLongClickListener {
	public static final int WIDGET_ID = 42;

	public WidgetGroupItemInterface mGroupItem;
	public WidgetItemInterface mItem;
	public AbstractWidgetView mWidgetView;
	public View mWidgetLayout;
	public View mLongPressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String plugin = getString(getResources().getIdentifier("home_widget_plugins", "string", getPackageName()));
		try {
			mGroupItem = (WidgetGroupItemInterface) Class.forName(plugin).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot load plug-in " + plugin, e);
		}
		mItem = mGroupItem.listSubItems()[0];
		mWidgetView = (AbstractWidgetView) mItem.createWidgetView();
		FrameLayout hostView = new FrameLayout(this);
		mWidgetLayout = getLayoutInflater().inflate(mWidgetView.getLayoutResource(), hostView, false);
		hostView.addView(mWidgetLayout);
		setContentView(hostView);
		mWidgetView.mHostActivity = this;
		mWidgetView.mResContext = this;
		mWidgetView.mHostView = hostView;
		mWidgetView.mWidgetId = WIDGET_ID;
		mWidgetView.onLayoutInflated(mWidgetLayout, 1, getIntent());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mWidgetView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mWidgetView.onLandscape();
		} else {
			mWidgetView.onPortrait();
		}
	}

	public boolean onLongClick(View v) {
		mLongPressed = v;
		return true;
	}
}
