package com.htc.htcringtonewidget;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int common_label=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int profile_btn_state=0x7f020002;
        public static final int ringtone_bg=0x7f020003;
        public static final int ringtone_btn=0x7f020004;
        public static final int ringtone_icon_press=0x7f020005;
        public static final int ringtone_icon_rest=0x7f020006;
        public static final int twitter_btn_focus=0x7f020007;
        public static final int twitter_btn_press=0x7f020008;
    }
    public static final class id {
        public static final int frame_panel=0x7f050001;
        public static final int icon_container=0x7f050003;
        public static final int profiles_label=0x7f050005;
        public static final int profiles_panel=0x7f050004;
        public static final int profiles_view=0x7f050000;
        public static final int touch_panel=0x7f050002;
    }
    public static final class layout {
        public static final int ringtonewidgets=0x7f030000;
        public static final int ringtonewidgets_lower=0x7f030001;
        public static final int ringtonewidgets_upper=0x7f030002;
    }
    public static final class string {
        public static final int add_ringtone_widget=0x7f040005;
        public static final int ap_version_id=0x7f040001;
        public static final int app_name=0x7f040003;
        public static final int home_widget_plugins=0x7f040004;
        public static final int htc_corp=0x7f040000;
        public static final int htc_private_app=0x7f040002;
        public static final int widget_ringtone_label=0x7f040006;
        public static final int widget_ringtone_label_full=0x7f040007;
    }
}
