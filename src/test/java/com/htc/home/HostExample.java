/*
 * Starts the app the way the launcher does, then builds a WidgetHost and drives the widget it
 * places, printing each result instead of asserting it. Data flows in order: the launched
 * activity's layout and title, both menu items, the placed icon and label, then a tap whose picker
 * answer changes the system default ringtone. After that come a long press, host messages 1 and 2
 * drained through the main looper, and a turn to landscape and back. Each step reuses the same
 * host, so its label and the stored ringtone carry over.
 */
package com.htc.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Arrays;

import com.htc.htcringtonewidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

/**
 * The README's start: opens the app as the launcher does, then has the stand-in host place the
 * widget and does what a user does. Input: -Dringtone=URI to pick, -Ddevice=NAME (optional).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() throws Exception {
		// The device has to be set before either activity is built, because the tests show the
		// launched layout and the landscape label both depend on it (paradise_cdma, espresso).
		if (System.getProperty("device") != null) {
			ShadowBuild.setDevice(System.getProperty("device"));
		}
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent names the activity from the manifest, and its class is loaded by
		// name, so the example starts whatever the manifest marks as the launcher.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity app = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		// A top padding above zero is reported as ringtonewidgets_lower; the test expects zero by
		// default and above zero on paradise_cdma.
		System.out.println("app: " + launcher.getComponent().getShortClassName() + " shows "
				+ (app.findViewById(R.id.profiles_view).getPaddingTop() > 0 ? "ringtonewidgets_lower" : "ringtonewidgets")
				+ ", no title " + app.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

		WidgetHost host = Robolectric.buildActivity(WidgetHost.class).setup().get();
		// For the group item, createWidgetView gives null, so it prints "own view false"; only the
		// sub-item has a view.
		for (WidgetItemInterface item : new WidgetItemInterface[] {host.mGroupItem, host.mItem}) {
			System.out.println("item: " + item.getName() + ", label " + host.getString(item.getTextResource())
					+ ", icon " + host.getResources().getResourceEntryName(item.getIconResource())
					+ ", category " + item.getExtraProperties().getCategoryId()
					+ ", own view " + (item.createWidgetView() != null));
		}
		System.out.println("sub-items " + host.mGroupItem.listSubItems().length + ", onSelectedAt "
				+ host.mGroupItem.onSelectedAt(0, host));
		TextView label = host.mWidgetLayout.findViewById(R.id.profiles_label);
		View icon = host.mWidgetLayout.findViewById(R.id.icon_container);
		// getCreatedFromResId gives the drawable resource that the panel background was loaded
		// from, ringtone_btn in the test.
		System.out.println("widget: icon " + host.getResources().getResourceEntryName(shadowOf(
				host.mWidgetLayout.findViewById(R.id.profiles_panel).getBackground()).getCreatedFromResId())
				+ ", " + label(label));

		System.out.println("default ringtone before: " + defaultRingtone(host));
		// Robolectric records the started picker instead of opening it, so the next result intent
		// carries the request code WIDGET_ID (42) and the picker extras.
		icon.performClick();
		ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
		System.out.println("tap: request code " + picker.requestCode + ", " + picker.intent.getAction()
				+ " " + picker.intent.getExtras());
		Uri picked = Uri.parse(System.getProperty("ringtone", "content://media/internal/audio/media/12"));
		// receiveResult goes through WidgetHost.onActivityResult to the widget view. With
		// RESULT_OK and request code 42, it stores the picked URI as the default ringtone.
		shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		System.out.println("default ringtone after: " + defaultRingtone(host));

		icon.performLongClick();
		System.out.println("long press: host got the widget view " + (host.mLongPressed == host.mWidgetLayout));

		// First message 1 alone, then 1 followed by 2. The label is cleared each round so that a
		// run update is visible. After idling, round one shows "Ringtone" and round two stays
		// empty, because 2 drops the queued update.
		for (int[] whats : new int[][] {{1}, {1, 2}}) {
			label.setText("");
			for (int what : whats) {
				host.mWidgetView.handleMessage(Message.obtain(null, what));
			}
			System.out.print("what=" + Arrays.toString(whats) + ": " + label(label));
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(", once the UI thread runs " + label(label));
		}

		for (String orientation : new String[] {"land", "port"}) {
			// "+" merges the orientation into the current qualifiers; the host's
			// onConfigurationChanged is then called by hand so that it reaches onLandscape or
			// onPortrait.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			host.onConfigurationChanged(host.getResources().getConfiguration());
			System.out.println(orientation + ": " + label(label));
		}
	}

	/**
	 * "hidden" covers both INVISIBLE and GONE; landscape gives INVISIBLE.
	 */
	private static String label(TextView label) {
		return "label \"" + label.getText() + "\" " + (label.getVisibility() == View.VISIBLE ? "visible" : "hidden");
	}

	/**
	 * The value is null while no default was ever stored, which the tests rely on in a fresh
	 * environment.
	 */
	private static Uri defaultRingtone(Context context) {
		return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
	}
}
