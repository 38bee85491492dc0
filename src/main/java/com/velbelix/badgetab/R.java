package com.velbelix.badgetab;

public final class R {
    private R() {}

    public static final class attr {
        public static final int badge_background = 2130903094;
        public static final int badge_margin = 2130903095;
        public static final int badge_marginBottom = 2130903096;
        public static final int badge_marginLeft = 2130903097;
        public static final int badge_marginRight = 2130903098;
        public static final int badge_marginTop = 2130903099;
        public static final int badge_minWH = 2130903100;
        public static final int badge_minWH_withText = 2130903101;
        public static final int badge_text = 2130903102;
        public static final int badge_textColor = 2130903103;
        public static final int badge_textSize = 2130903104;
        public static final int badge_visible = 2130903105;
        public static final int checked = 2130903171;
        public static final int checkedOnClick = 2130903176;
        public static final int checkedTab = 2130903177;
        public static final int src = 2130903520;
        public static final int src_margin = 2130903522;
        public static final int src_marginBottom = 2130903523;
        public static final int src_marginLeft = 2130903524;
        public static final int src_marginRight = 2130903525;
        public static final int src_marginTop = 2130903526;
        public static final int text = 2130903574;
        public static final int textColor = 2130903597;
        public static final int textSize = 2130903603;
        public static final int text_margin = 2130903605;
        public static final int text_marginBottom = 2130903606;
        public static final int text_marginLeft = 2130903607;
        public static final int text_marginRight = 2130903608;
        public static final int text_marginTop = 2130903609;

        private attr() {}
    }

    public static final class drawable {
        public static final int shape_bg_badge = 2131165359;

        private drawable() {}
    }

    public static final class id {
        public static final int BadgeTabLayout_badge = 2131230724;
        public static final int BadgeTabLayout_icon = 2131230725;
        public static final int BadgeTabLayout_text = 2131230726;

        private id() {}
    }

    public static final class style {
        public static final int BadgeTabView = 2131623945;
        public static final int BadgeTabView_Badge = 2131623947;

        private style() {}
    }

    public static final class styleable {
        public static final int[] BadgeTabLayout = {android.R.attr.orientation, R.attr.checkedTab};
        public static final int BadgeTabLayout_android_orientation = 0;
        public static final int BadgeTabLayout_checkedTab = 1;
        public static final int[] BadgeTabView = {R.attr.badge_background, R.attr.badge_margin, R.attr.badge_marginBottom, R.attr.badge_marginLeft, R.attr.badge_marginRight, R.attr.badge_marginTop, R.attr.badge_minWH, R.attr.badge_minWH_withText, R.attr.badge_text, R.attr.badge_textColor, R.attr.badge_textSize, R.attr.badge_visible, R.attr.checked, R.attr.checkedOnClick, R.attr.src, R.attr.src_margin, R.attr.src_marginBottom, R.attr.src_marginLeft, R.attr.src_marginRight, R.attr.src_marginTop, R.attr.text, R.attr.textColor, R.attr.textSize, R.attr.text_margin, R.attr.text_marginBottom, R.attr.text_marginLeft, R.attr.text_marginRight, R.attr.text_marginTop};
        public static final int BadgeTabView_badge_background = 0;
        public static final int BadgeTabView_badge_margin = 1;
        public static final int BadgeTabView_badge_marginBottom = 2;
        public static final int BadgeTabView_badge_marginLeft = 3;
        public static final int BadgeTabView_badge_marginRight = 4;
        public static final int BadgeTabView_badge_marginTop = 5;
        public static final int BadgeTabView_badge_minWH = 6;
        public static final int BadgeTabView_badge_minWH_withText = 7;
        public static final int BadgeTabView_badge_text = 8;
        public static final int BadgeTabView_badge_textColor = 9;
        public static final int BadgeTabView_badge_textSize = 10;
        public static final int BadgeTabView_badge_visible = 11;
        public static final int BadgeTabView_checked = 12;
        public static final int BadgeTabView_checkedOnClick = 13;
        public static final int BadgeTabView_src = 14;
        public static final int BadgeTabView_src_margin = 15;
        public static final int BadgeTabView_src_marginBottom = 16;
        public static final int BadgeTabView_src_marginLeft = 17;
        public static final int BadgeTabView_src_marginRight = 18;
        public static final int BadgeTabView_src_marginTop = 19;
        public static final int BadgeTabView_text = 20;
        public static final int BadgeTabView_textColor = 21;
        public static final int BadgeTabView_textSize = 22;
        public static final int BadgeTabView_text_margin = 23;
        public static final int BadgeTabView_text_marginBottom = 24;
        public static final int BadgeTabView_text_marginLeft = 25;
        public static final int BadgeTabView_text_marginRight = 26;
        public static final int BadgeTabView_text_marginTop = 27;

        private styleable() {}
    }
}
