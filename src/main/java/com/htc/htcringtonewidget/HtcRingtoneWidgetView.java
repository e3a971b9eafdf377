/*
 * Home-screen widget view that shows a ringtone icon and label and lets the user change the
 * phone's default ringtone. After the host inflates the layout, onLayoutInflated binds the views
 * and draws the icon. A click on the icon opens the system ringtone picker, and onActivityResult
 * writes the chosen URI back as the default ringtone. Orientation callbacks and update messages
 * both go through adjustFace to show or hide the label, and long presses on the icon are forwarded
 * to the host activity.
 */
package com.htc.htcringtonewidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.htc.home.AbstractWidgetView;

public class HtcRingtoneWidgetView extends AbstractWidgetView implements View.OnClickListener{

	private String SUB_TAG = "_RingtoneWidgetView";
	
    private static final int MSG_UPDATE_UI = 156;
    
    private RelativeLayout mFramePanel;
	private ImageView mDockView;
	private TextView mSettingLabel;
	private View mTouchPanel;
	private View mLauncherView = null;

	public int getSpanX() {
		return 1;
	}
	
	public int getSpanY() {
		return 1;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.ringtonewidgets;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this widget's own picker result is handled, since onClick uses mWidgetId as the
		// request code. A cancelled or data-less result leaves the ringtone unchanged.
		if (mWidgetId == requestCode) {
			if (Activity.RESULT_OK == resultCode && data != null) {
				if(mResContext != null) {
					//get selected ringtone
					Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
					RingtoneManager.setActualDefaultRingtoneUri(mResContext, RingtoneManager.TYPE_RINGTONE, uri);
				}
			}
		}
	}

	@Override
	public void onLayoutInflated(View inView, int expSpanX, Intent intent) {
		super.onLayoutInflated(inView, expSpanX, intent);

		// With no host activity the views stay unbound. Later adjustFace and setItemImage calls
		// then return early on the null fields.
		if(mHostActivity == null)
		{
			Log.e(Constants.TAG + SUB_TAG, "ERROR !! HtcRingtoneWidgetView onLayoutInflated lack of hostactivity");
			return;	
		}
		
		mHostView.setDrawingCacheEnabled(true);
		// Kept so that long presses on the icon can be replayed on the whole widget view.
		mLauncherView = inView;
		// Initiate main ui
		initPanel(inView);

		updateUI();
	}
	
    private void initPanel(View inView) {
    	mDockView = inView.findViewById(R.id.profiles_panel);
    	mSettingLabel = inView.findViewById(R.id.profiles_label);
    	mTouchPanel = inView.findViewById(R.id.touch_panel);
    	mFramePanel = inView.findViewById(R.id.frame_panel);
    	ImageView imageView = inView.findViewById(R.id.icon_container);
    	if (imageView != null) {
    		imageView.setOnClickListener(this);
    	}
    	if (imageView != null){
    		imageView.setOnLongClickListener(mOnLongClickListener);
    	}
    	setSpecialFontSizeForBuzz(mFramePanel, mSettingLabel);
    }
    
    private void setSpecialFontSizeForBuzz(RelativeLayout framePanel,
			TextView settingLabel) {
	}

    @Override
	protected void onLandscape() {
		// Landscape hides the label except on the two devices checked here, where it is forced
		// visible.
		boolean isForceShow = false;
		if (Build.DEVICE.contains("espresso") || Build.DEVICE.contains("paradise")) {
			isForceShow = true;
		}
		adjustFace(false, isForceShow);
	}

	@Override
	protected void onPortrait() {
		adjustFace(false, true);
	}

	private void adjustFace(boolean allowAutoAdjustText, boolean isForceShow) {

    	if (mSettingLabel == null || mTouchPanel == null) {
    		return;
    	}
    	int labelTop = mSettingLabel.getTop();
    	int panelBottom = mTouchPanel.getBottom();

    	// The label shows when forced. Otherwise it needs auto-adjust allowed and a gap of at
    	// least 2 pixels between the label top and the touch panel bottom. Example: onLandscape on
    	// other devices passes (false, false), so !isForceShow and !allowAutoAdjustText are both
    	// true and the label is hidden.
    	if (!isForceShow && (!allowAutoAdjustText || labelTop - panelBottom < 2)) {
    		mSettingLabel.setVisibility(View.INVISIBLE);
    	} else {
    		mSettingLabel.setVisibility(View.VISIBLE);
    		if (mResContext != null) {
    			setLabel(mResContext.getString(R.string.widget_ringtone_label));
    		}
    	}

	}
	
	@Override
	public void updateUI() {
		// Passing force makes every update show the label and reset its text.
		adjustFace(true, true);

		// Set the widget icon
		if(mResContext != null)
		{
			setItemImage(mResContext.getResources().getDrawable(R.drawable.ringtone_btn));
		}
	}
    
	private boolean emulateLongClickOnLauncher() {
		if(mLauncherView!= null && mHostActivity != null)
		{
			// Assumes the host activity implements OnLongClickListener, and returns whatever the
			// host's handler returns.
			return ((View.OnLongClickListener)mHostActivity).onLongClick(mLauncherView);
		}
		return false;
	}

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            return emulateLongClickOnLauncher();
        }
    };
	
    public void setItemImage(Drawable dw) {
    	if(mDockView != null)
    	{
	    	if ( dw != null ) {
		    		mDockView.setBackgroundDrawable(dw);
		    		mDockView.invalidate();
	    	} else {
	    		mDockView.setBackgroundDrawable(null);
	    	}
    	}
	}
    
	public void setLabel(String str){
		if(mSettingLabel != null)
		{
			mSettingLabel.setText(str);
		}
	}

	@Override
	public int getNotifyType() {
		return 20;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what)
		{
            // Message 1 queues MSG_UPDATE_UI, which handleUiMessage turns into updateUI. Message 2
            // drops any queued update before it runs. The base class still receives every message
            // afterwards.
            case 1:
                mUiHandler.obtainMessage(MSG_UPDATE_UI).sendToTarget();
            	break;
			case 2:
				if(mUiHandler != null)
				{
					mUiHandler.removeMessages(MSG_UPDATE_UI);
				}
				break;
			default:
				break;
		}

		super.handleMessage(msg);
	}

	@Override
	public void handleUiMessage(Message msg) {
		switch (msg.what) {
			case MSG_UPDATE_UI: //UI change
				updateUI();
				break;
			default:
				break;
		}
		super.handleUiMessage(msg);
	}

	@Override
	public void onLayoutRemoved() {
		super.onLayoutRemoved();
	}

	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false); // no silent option
		// Limits the picker to phone ringtones and opens it with the current default already
		// selected.
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, 
				RingtoneManager.getActualDefaultRingtoneUri(mResContext, RingtoneManager.TYPE_RINGTONE));

		// The widget id doubles as the request code, matched again in onActivityResult.
		mHostActivity.startActivityForResult(intent, mWidgetId);
	}
}
