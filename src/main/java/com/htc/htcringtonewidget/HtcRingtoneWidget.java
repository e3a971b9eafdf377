/*
 * Standalone activity that shows the ringtone widget layout without a title bar. It picks the
 * lower layout variant on devices whose build device name contains either checked string, and the
 * default layout otherwise.
 */
package com.htc.htcringtonewidget;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

public class HtcRingtoneWidget extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = R.layout.ringtonewidgets;
        // These devices use the lower layout.
        if (Build.DEVICE.contains("espresso")
                || Build.DEVICE.contains("paradise")) {
            layoutId = R.layout.ringtonewidgets_lower;
        }
        setContentView(layoutId);
    }
}
