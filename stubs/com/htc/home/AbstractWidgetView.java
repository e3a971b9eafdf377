// Stand-in for the home-screen host's API: the base of a plug-in's widget view. The host sets the
// protected fields and makes the calls; mUiHandler hands each message to handleUiMessage on the UI
// thread.
package com.htc.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class AbstractWidgetView implements WidgetViewInterface {
	protected int mWidgetId;
	protected Context mResContext;
	protected Activity mHostActivity;
	protected View mHostView;
	protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleUiMessage(msg);
		}
	};

	public abstract int getLayoutResource();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onLayoutInflated(View inView, int expSpanX, Intent intent) {
	}

	protected void onLandscape() {
	}

	protected void onPortrait() {
	}

	public void updateUI() {
	}

	public int getNotifyType() {
		return 0;
	}

	public void handleMessage(Message msg) {
	}

	public void handleUiMessage(Message msg) {
	}

	public void onLayoutRemoved() {
	}

	public void onActivityDestroy() {
	}
}
