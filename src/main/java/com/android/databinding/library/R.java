package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968793;

        public static final int fontProviderAuthority = 2130968795;

        public static final int fontProviderCerts = 2130968796;

        public static final int fontProviderFetchStrategy = 2130968797;

        public static final int fontProviderFetchTimeout = 2130968798;

        public static final int fontProviderPackage = 2130968799;

        public static final int fontProviderQuery = 2130968800;

        public static final int fontStyle = 2130968801;

        public static final int fontWeight = 2130968803;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099778;

        public static final int notification_icon_bg_color = 2131099779;

        public static final int ripple_material_light = 2131099794;

        public static final int secondary_text_default_material_light = 2131099796;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165266;

        public static final int compat_button_inset_vertical_material = 2131165267;

        public static final int compat_button_padding_horizontal_material = 2131165268;

        public static final int compat_button_padding_vertical_material = 2131165269;

        public static final int compat_control_corner_material = 2131165270;

        public static final int notification_action_icon_size = 2131165385;

        public static final int notification_action_text_size = 2131165386;

        public static final int notification_big_circle_margin = 2131165387;

        public static final int notification_content_margin_start = 2131165388;

        public static final int notification_large_icon_height = 2131165389;

        public static final int notification_large_icon_width = 2131165390;

        public static final int notification_main_column_padding_top = 2131165391;

        public static final int notification_media_narrow_margin = 2131165392;

        public static final int notification_right_icon_size = 2131165393;

        public static final int notification_right_side_padding_top = 2131165394;

        public static final int notification_small_icon_background_padding = 2131165395;

        public static final int notification_small_icon_size_as_large = 2131165396;

        public static final int notification_subtext_size = 2131165397;

        public static final int notification_top_pad = 2131165398;

        public static final int notification_top_pad_large_text = 2131165399;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230872;

        public static final int notification_bg = 2131230873;

        public static final int notification_bg_low = 2131230874;

        public static final int notification_bg_low_normal = 2131230875;

        public static final int notification_bg_low_pressed = 2131230876;

        public static final int notification_bg_normal = 2131230877;

        public static final int notification_bg_normal_pressed = 2131230878;

        public static final int notification_icon_background = 2131230879;

        public static final int notification_template_icon_bg = 2131230880;

        public static final int notification_template_icon_low_bg = 2131230881;

        public static final int notification_tile_bg = 2131230882;

        public static final int notify_panel_notification_icon_bg = 2131230883;
    }

    public static final class id {
        public static final int dataBinding = 2131296356;

        private id() {}

        public static final int action_container = 2131296270;

        public static final int action_divider = 2131296272;

        public static final int action_image = 2131296273;

        public static final int action_text = 2131296279;

        public static final int actions = 2131296280;

        public static final int async = 2131296297;

        public static final int blocking = 2131296314;

        public static final int chronometer = 2131296346;

        public static final int forever = 2131296393;

        public static final int icon = 2131296409;

        public static final int icon_group = 2131296414;

        public static final int info = 2131296421;

        public static final int italic = 2131296423;

        public static final int line1 = 2131296428;

        public static final int line3 = 2131296429;

        public static final int normal = 2131296457;

        public static final int notification_background = 2131296458;

        public static final int notification_main_column = 2131296459;

        public static final int notification_main_column_container = 2131296460;

        public static final int right_icon = 2131296505;

        public static final int right_side = 2131296506;

        public static final int text = 2131296574;

        public static final int text2 = 2131296576;

        public static final int time = 2131296586;

        public static final int title = 2131296587;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361808;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492949;

        public static final int notification_action_tombstone = 2131492950;

        public static final int notification_template_custom_big = 2131492957;

        public static final int notification_template_icon_group = 2131492958;

        public static final int notification_template_part_chronometer = 2131492962;

        public static final int notification_template_part_time = 2131492963;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131755189;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820828;

        public static final int TextAppearance_Compat_Notification_Info = 2131820829;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820831;

        public static final int TextAppearance_Compat_Notification_Time = 2131820834;

        public static final int TextAppearance_Compat_Notification_Title = 2131820836;

        public static final int Widget_Compat_NotificationActionContainer = 2131821003;

        public static final int Widget_Compat_NotificationActionText = 2131821004;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[] {2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968793, 2130968801, 2130968802, 2130968803, 2130969110};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
