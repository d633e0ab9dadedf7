package com.sysabex.sdk;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static int button_height=0x7f030000;
        public static int button_width=0x7f030001;
        public static int tab_height=0x7f030002;
    }
    public static final class drawable {
        public static int alert_fon=0x7f020000;
        public static int camera_crop_height=0x7f020001;
        public static int camera_crop_width=0x7f020002;
        public static int circle=0x7f020003;
        public static int ic_osdialogs_dir=0x7f020004;
        public static int ic_osdialogs_file=0x7f020005;
        public static int indicator_autocrop=0x7f020006;
    }
    public static final class id {
        public static int no_users=0x7f040000;
        public static int select_category=0x7f040001;
        public static int testId=0x7f040002;
    }
    public static final class string {
        public static int app_name=0x7f050000;
        public static int cancel=0x7f050001;
        public static int ok=0x7f050002;
        public static int permission_phone_state_request=0x7f050003;
        public static int permission_storage_request=0x7f050004;
    }
    public static final class style {
        public static int btn=0x7f060000;
        public static int txt_value=0x7f060001;
    }
}
