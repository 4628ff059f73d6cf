package com.evbetec.hero_managercn.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int file_paths = 2131165184;
        public static final int network_security_config = 2131165185;

        private xml() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int productCode = 2131034114;

        private string() {
        }
    }

    public static final class style {
        public static final int qk_game_style_loading = 2131099652;

        private style() {
        }
    }

    public static final class id {
        public static final int UnityViewLayout = 2130837504;
        public static final int bannerLayout = 2130837505;
        public static final int qk_img_loading = 2130837506;
        public static final int splash_view = 2130837507;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2130771968;
        public static final int qk_game_load01 = 2130771969;
        public static final int qk_game_load02 = 2130771970;
        public static final int qk_game_load03 = 2130771971;
        public static final int qk_game_load04 = 2130771972;
        public static final int qk_game_load05 = 2130771973;
        public static final int qk_game_load06 = 2130771974;
        public static final int qk_game_load07 = 2130771975;
        public static final int qk_game_load08 = 2130771976;
        public static final int qk_game_loadbg = 2130771977;
        public static final int qk_game_loading = 2130771978;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_glink_splash = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int qk_game_view_loading = 2130903042;

        private layout() {
        }
    }
}
