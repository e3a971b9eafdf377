/*
 * Asserts the behaviour that HostExample prints. Covered are the launched layout, the menu items,
 * the placed widget, the ringtone picker round trip, the long press, the queued update and the
 * orientation change. Each test builds its own activities through the helpers, so the views and
 * handlers are not shared. Device and orientation are changed through Robolectric before, or
 * while, the host runs.
 */
package com.htc.htcringtonewidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.htc.home.WidgetGroupItemInterface;
import com.htc.home.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HtcRingtoneWidgetTest {
	/**
	 * Only equality matters: the same URI is given as the picker's answer and then compared with
	 * the stored default.
	 */
	private static final Uri PICKED = Uri.parse("content://media/internal/audio/media/12");

	private static Activity launch() {
		return Robolectric.buildActivity(HtcRingtoneWidget.class).setup().get();
	}

	/**
	 * Each call builds a new host, which loads the plug-in named by the home_widget_plugins
	 * string, inflates the sub-item's layout and binds it with widget id 42.
	 */
	private static WidgetHost host() {
		return Robolectric.buildActivity(WidgetHost.class).setup().get();
	}

	private static TextView label(WidgetHost host) {
		return host.mWidgetLayout.findViewById(R.id.profiles_label);
	}

	private static Uri defaultRingtone(Context context) {
		return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
	}

	/**
	 * The host is not told of the new qualifiers by itself, so onConfigurationChanged is called
	 * with the new configuration.
	 */
	private static void turn(WidgetHost host, String orientation) {
		RuntimeEnvironment.setQualifiers("+" + orientation);
		host.onConfigurationChanged(host.getResources().getConfiguration());
	}

	@Test
	public void appOpensWithoutTitleOnItsLayout() {
		Activity app = launch();
		assertTrue(app.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// Zero top padding marks the plain ringtonewidgets layout on the default device.
		assertEquals(0, app.findViewById(R.id.profiles_view).getPaddingTop());
	}

	@Test
	public void appOpensTheLowerLayoutOnParadise() {
		// The device is set before launch, since the layout is chosen when the activity is
		// created.
		ShadowBuild.setDevice("paradise_cdma");
		assertTrue(launch().findViewById(R.id.profiles_view).getPaddingTop() > 0);
	}

	@Test
	public void hostListsTheGroupItem() {
		WidgetHost host = host();
		WidgetGroupItemInterface group = host.mGroupItem;
		assertEquals("htcringtonewidget.HtcRingtoneParentItem", group.getName());
		assertEquals("Ringtone widget", host.getString(group.getTextResource()));
		assertEquals(R.drawable.icon, group.getIconResource());
		assertEquals(200, group.getExtraProperties().getCategoryId());
		// Null means that the group has no view of its own; its single sub-item supplies the
		// widget.
		assertNull(group.createWidgetView());
		assertEquals(1, group.listSubItems().length);
		assertFalse(group.onSelectedAt(0, host));
	}

	@Test
	public void hostPlacesTheWidget() {
		WidgetHost host = host();
		// Every createWidgetView call builds a new view object.
		assertNotSame(host.mItem.createWidgetView(), host.mItem.createWidgetView());
		View icon = host.mWidgetLayout.findViewById(R.id.profiles_panel);
		assertEquals(R.drawable.ringtone_btn, shadowOf(icon.getBackground()).getCreatedFromResId());
		assertEquals("Ringtone", label(host).getText().toString());
		assertEquals(View.VISIBLE, label(host).getVisibility());
	}

	@Test
	public void withoutHostActivityTheViewLogsAndStaysUnbound() {
		// The layout is inflated without a parent and handed to a bare view whose host fields were
		// never set. The view must then log under TAG + "_RingtoneWidgetView" and bind neither a
		// click listener nor a background.
		View layout = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.ringtonewidgets, null);
		new HtcRingtoneWidgetView().onLayoutInflated(layout, 1, null);
		assertFalse(layout.findViewById(R.id.icon_container).hasOnClickListeners());
		assertNull(layout.findViewById(R.id.profiles_panel).getBackground());
		assertFalse(ShadowLog.getLogsForTag(Constants.TAG + "_RingtoneWidgetView").isEmpty());
	}

	@Test
	public void tapPicksTheDefaultRingtone() {
		WidgetHost host = host();
		Uri before = Uri.parse("content://media/internal/audio/media/3");
		// A known default is stored first so that EXTRA_RINGTONE_EXISTING_URI can be checked
		// against it.
		RingtoneManager.setActualDefaultRingtoneUri(host, RingtoneManager.TYPE_RINGTONE, before);
		host.mWidgetLayout.findViewById(R.id.icon_container).performClick();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(WidgetHost.WIDGET_ID, started.requestCode);
		Intent picker = started.intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		// -1 as the fallback means a missing extra fails the check.
		assertEquals(RingtoneManager.TYPE_RINGTONE, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
		// The fallback true means that only an extra explicitly put as false passes.
		assertFalse(picker.getBooleanExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true));
		assertFalse(picker.getBooleanExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true));
		assertEquals(before, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
		shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, PICKED));
		assertEquals(PICKED, defaultRingtone(host));
	}

	@Test
	public void otherAnswersLeaveTheDefaultRingtone() {
		WidgetHost host = host();
		Intent picked = new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, PICKED);
		// The three answers, a wrong request code (43), a cancel and null data, must each be
		// ignored. The default starts null, so null afterwards proves nothing was written.
		host.mWidgetView.onActivityResult(WidgetHost.WIDGET_ID + 1, Activity.RESULT_OK, picked);
		host.mWidgetView.onActivityResult(WidgetHost.WIDGET_ID, Activity.RESULT_CANCELED, picked);
		host.mWidgetView.onActivityResult(WidgetHost.WIDGET_ID, Activity.RESULT_OK, null);
		assertNull(defaultRingtone(host));
	}

	@Test
	public void longPressHandsTheWidgetToTheHost() {
		WidgetHost host = host();
		// performLongClick returns the listener's answer, and the host's onLongClick returns true.
		assertTrue(host.mWidgetLayout.findViewById(R.id.icon_container).performLongClick());
		assertSame(host.mWidgetLayout, host.mLongPressed);
	}

	@Test
	public void hostMessagesQueueAndCancelAnUpdate() {
		WidgetHost host = host();
		label(host).setText("");
		// Message 1 only queues the update on the main looper, so the label stays empty until idle
		// runs it.
		host.mWidgetView.handleMessage(Message.obtain(null, 1));
		assertEquals("", label(host).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ringtone", label(host).getText().toString());

		label(host).setText("");
		host.mWidgetView.handleMessage(Message.obtain(null, 1));
		// Message 2 removes the pending update before the looper runs it.
		host.mWidgetView.handleMessage(Message.obtain(null, 2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", label(host).getText().toString());
	}

	@Test
	public void turningThePhoneHidesTheLabelInLandscape() {
		WidgetHost host = host();
		turn(host, "land");
		// The label is made INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, label(host).getVisibility());
		turn(host, "port");
		assertEquals(View.VISIBLE, label(host).getVisibility());
	}

	@Test
	public void landscapeKeepsTheLabelOnEspresso() {
		// On espresso, landscape leaves the label visible.
		ShadowBuild.setDevice("espresso");
		WidgetHost host = host();
		turn(host, "land");
		assertEquals(View.VISIBLE, label(host).getVisibility());
	}
}
