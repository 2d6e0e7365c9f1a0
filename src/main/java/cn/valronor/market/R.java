package cn.valronor.market;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fullscreenBackgroundColor = 2130903415;
        public static final int fullscreenTextColor = 2130903416;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int black_overlay = 2131034146;
        public static final int light_blue_600 = 2131034208;
        public static final int light_blue_900 = 2131034209;
        public static final int light_blue_A200 = 2131034210;
        public static final int light_blue_A400 = 2131034211;
        public static final int purple_200 = 2131034307;
        public static final int purple_500 = 2131034308;
        public static final int purple_700 = 2131034309;
        public static final int status_bar_color = 2131034317;
        public static final int teal_200 = 2131034324;
        public static final int teal_700 = 2131034325;
        public static final int white = 2131034330;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_loading = 2131165271;
        public static final int custom_progress = 2131165280;

        private drawable() {
        }
    }

    public static final class id {
        public static final int loading_frame_layout = 2131230923;
        public static final int scan_text_view = 2131231024;
        public static final int webview = 2131231137;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int rotate_icon = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689480;
        public static final int Widget_Theme_Market_ActionBar_Fullscreen = 2131690194;
        public static final int Widget_Theme_Market_ButtonBar_Fullscreen = 2131690195;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] FullscreenAttrs = {2130903415, 2130903416};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }
}
