/*
 * Describes the single ringtone widget entry to the home widget framework: its fixed name, icon,
 * label resource and a category id. createWidgetView builds a fresh HtcRingtoneWidgetView on each
 * call. RingtoneParentItem lists this item as its only sub-item.
 */
package com.htc.htcringtonewidget;

import com.htc.home.WidgetItemInterface;
import com.htc.home.WidgetItemProperties;
import com.htc.home.WidgetViewInterface;

public class HtcRingtoneWidgetItem implements WidgetItemInterface{

	public static final String SUB_TAG = "_RingtoneWidgetItem";
	
	public WidgetViewInterface createWidgetView() {
		return new HtcRingtoneWidgetView();
	}

	public int getIconResource() {
		return R.drawable.icon;
	}

	public String getName() {
		return "htcringtonewidget.HtcRingtoneWidgetItem";
	}

	public int getTextResource() {
		return R.string.widget_ringtone_label;
	}

	public WidgetItemProperties getExtraProperties() {
		WidgetItemProperties widgetItemProperties = new WidgetItemProperties();
		widgetItemProperties.setCategoryId(200);
		return widgetItemProperties;
	}
	
}
