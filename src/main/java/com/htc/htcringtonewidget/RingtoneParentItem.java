/*
 * Groups the ringtone widget in the widget picker as a parent entry with the full label text and
 * the same category id as its child. HtcRingtoneWidgetItem is its only sub-item. It creates no
 * view of its own, and onSelectedAt returns false for any index without acting.
 */
package com.htc.htcringtonewidget;

import android.app.Activity;

import com.htc.home.WidgetGroupItemInterface;
import com.htc.home.WidgetItemInterface;
import com.htc.home.WidgetItemProperties;
import com.htc.home.WidgetViewInterface;

public class RingtoneParentItem implements WidgetGroupItemInterface{

	private String SUB_TAG = "_Parent_RingtoneWidget";
	
	public WidgetViewInterface createWidgetView() {
		return null;
	}

	public int getIconResource() {
		return R.drawable.icon;
	}

	public String getName() {
		return "htcringtonewidget.HtcRingtoneParentItem";
	}

	public int getTextResource() {
		return R.string.widget_ringtone_label_full;
	}

	public WidgetItemProperties getExtraProperties() {
		WidgetItemProperties widgetItemProperties = new WidgetItemProperties();
		widgetItemProperties.setCategoryId(200);
		return widgetItemProperties;
	}

	public WidgetItemInterface[] listSubItems() {
		return new WidgetItemInterface[] {new HtcRingtoneWidgetItem()};
	}

	public boolean onSelectedAt(int index, Activity hostActivity) {
		return false;
	}

	
	
}
