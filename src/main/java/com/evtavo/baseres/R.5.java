package com.evtavo.baseres;

public final class R {
    public static final class string {

        private string() {
        }
    }

    public static final class style {
        public static final int Animation_Bottom_Dialog = 2131951626;
        public static final int BottomBarStyle = 2131951903;
        public static final int BtnCancelStyle = 2131951904;
        public static final int BtnEnhancedDiagnosticsStyle = 2131951905;
        public static final int BtnMainStyle = 2131951906;
        public static final int CommonArrowRight = 2131951913;
        public static final int CommonLine = 2131951915;
        public static final int DialogTypeItemStyle = 2131951929;
        public static final int ImmersionStyle = 2131951936;
        public static final int NegativeButtonStyle = 2131951958;
        public static final int PopupMessageTextStyle = 2131951981;
        public static final int PopupTextTitleStyle = 2131951982;
        public static final int PositiveButtonStyle = 2131951983;
        public static final int TKBaseTheme = 2131952064;
        public static final int TKRootTheme = 2131952065;
        public static final int TKTheme;
        public static final int TextL1 = 2131952193;
        public static final int Text_000000_18 = 2131952198;
        public static final int Text_1C85D6_14 = 2131952199;
        public static final int Text_333333_14 = 2131952200;
        public static final int Text_333333_24_bold = 2131952201;
        public static final int Text_333333_30 = 2131952202;
        public static final int Text_333333_30_bold = 2131952203;
        public static final int Text_616161_14 = 2131952204;
        public static final int Text_666666_12 = 2131952205;
        public static final int Text_666666_14 = 2131952206;
        public static final int Text_666666_16 = 2131952207;
        public static final int Text_666666_20_bold = 2131952208;
        public static final int Text_808080_12 = 2131952209;
        public static final int Text_808080_14 = 2131952210;
        public static final int Text_808080_15 = 2131952211;
        public static final int Text_979797_14 = 2131952212;
        public static final int Text_999999_14 = 2131952213;
        public static final int Text_b3b3b3_12 = 2131952214;
        public static final int Text_b3b3b3_14 = 2131952215;
        public static final int Text_b3b3b3_16 = 2131952216;
        public static final int Text_b3b3b3_18 = 2131952217;
        public static final int Text_cccccc_14 = 2131952218;
        public static final int Text_cccccc_16 = 2131952219;
        public static final int Text_d4d4d4_14 = 2131952220;
        public static final int Text_e6e6e6_12 = 2131952221;
        public static final int Text_e6e6e6_14 = 2131952222;
        public static final int Text_e6e6e6_15 = 2131952223;
        public static final int Text_e6e6e6_16 = 2131952224;
        public static final int Text_e6e6e6_16_bold = 2131952225;
        public static final int Text_e6e6e6_18 = 2131952226;
        public static final int Text_e6e6e6_18_bold = 2131952227;
        public static final int Text_e6e6e6_20_bold = 2131952228;
        public static final int Text_e6e6e6_24_bold = 2131952229;
        public static final int Text_e6e6e6_30 = 2131952230;
        public static final int Text_ff3333_14 = 2131952231;
        public static final int Text_ff3333_16 = 2131952232;
        public static final int Text_ff3333_20 = 2131952233;
        public static final int Text_ffcf24_12 = 2131952234;
        public static final int Text_ffcf24_14 = 2131952235;
        public static final int Text_ffcf24_16 = 2131952236;
        public static final int Text_ffffff_14 = 2131952237;
        public static final int Text_ffffff_16 = 2131952238;
        public static final int Text_ffffff_24_bold = 2131952239;
        public static final int Text_ffffff_26 = 2131952240;
        public static final int Text_ffffff_30 = 2131952241;
        public static final int Text_ffffff_34_bold = 2131952242;
        public static final int VehiclePurchaeText = 2131952461;
        public static final int VehiclePurchaeTextTag = 2131952462;
        public static final int baseres_checkbox_button = 2131952839;
        public static final int baseres_checkbox_button_style = 2131952840;
        public static final int baseres_horizontal_tab_group_style;
        public static final int baseres_radio_button = 2131952842;
        public static final int baseres_select_view_style;
        public static final int baseres_toolbar_10_ince_style = 2131952844;
        public static final int baseres_toolbar_5_ince_style;
        public static final int baseres_toolbar_theme = 2131952846;
        public static final int bg_normal = 2131952847;
        public static final int bottom_dialog;
        public static final int ratingbar_custom_color = 2131952982;
        public static final int update_progress_horizontal = 2131952991;

        static {
            TKTheme = 2131952066;
            baseres_horizontal_tab_group_style = 2131952841;
            baseres_select_view_style = 2131952843;
            baseres_toolbar_5_ince_style = 2131952845;
            bottom_dialog = 2131952848;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int CheckboxButton_baseres_background = 0;
        public static final int CheckboxButton_baseres_height = 1;
        public static final int CheckboxButton_baseres_select_drawable = 2;
        public static final int CheckboxButton_baseres_unselect_drawable = 3;
        public static final int ClearEditText_cet_clearIcon;
        public static final int ClearEditText_cet_clearIconSize;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_background;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_btn_normal_background = 1;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_btn_selected_background = 2;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_unselect_color;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_height;
        public static final int HorizontalTabGroup_baseres_horizontal_tab_group_tab_height;
        public static final int[] CheckboxButton;
        public static final int[] ClearEditText;
        public static final int[] HorizontalTabGroup;
        public static final int SelectView_baseres_select_view_is_open;
        public static final int SelectView_baseres_select_view_select_bg = 1;
        public static final int[] SelectView;
        public static final int ToolbarFor5InchView_baseres_toolbar_body_background;
        public static final int ToolbarFor5InchView_baseres_toolbar_btn_background;
        public static final int ToolbarFor5InchView_baseres_toolbar_btn_height;
        public static final int ToolbarFor5InchView_baseres_toolbar_btn_text_size;
        public static final int ToolbarFor5InchView_baseres_toolbar_height = 4;
        public static final int ToolbarFor5InchView_baseres_toolbar_width = 5;
        public static final int[] ToolbarFor5InchView;

        static {
            ClearEditText_cet_clearIcon = 0;
            ClearEditText_cet_clearIconSize = 1;
            HorizontalTabGroup_baseres_horizontal_tab_group_background = 0;
            HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color = 3;
            HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size = 4;
            HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_unselect_color = 5;
            HorizontalTabGroup_baseres_horizontal_tab_group_height = 6;
            HorizontalTabGroup_baseres_horizontal_tab_group_tab_height = 7;
            SelectView_baseres_select_view_is_open = 0;
            ToolbarFor5InchView_baseres_toolbar_body_background = 0;
            ToolbarFor5InchView_baseres_toolbar_btn_background = 1;
            ToolbarFor5InchView_baseres_toolbar_btn_height = 2;
            ToolbarFor5InchView_baseres_toolbar_btn_text_size = 3;
            CheckboxButton = new int[]{
                    2130968715,
                    2130968717,
                    2130968727,
                    2130968739
            };
            ClearEditText = new int[]{
                    2130968834,
                    2130968835
            };
            HorizontalTabGroup = new int[]{
                    2130968718,
                    2130968719,
                    2130968720,
                    2130968721,
                    2130968722,
                    2130968723,
                    2130968724,
                    2130968726
            };
            SelectView = new int[]{
                    2130968728,
                    2130968729
            };
            ToolbarFor5InchView = new int[]{
                    2130968733,
                    2130968734,
                    2130968735,
                    2130968736,
                    2130968737,
                    2130968738
            };
        }

        private styleable() {
        }
    }
}
