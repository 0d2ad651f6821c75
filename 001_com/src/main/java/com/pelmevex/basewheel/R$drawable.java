/*
 * Maps drawable names to int resource ids, held as public static final fields of one final class
 * that has no methods; other code reads a field to get the number for a named drawable. Almost
 * every field is a compile-time constant, so javac copies its value into each class that reads it.
 * A changed value therefore reaches those classes only after they are recompiled. Two fields are
 * instead blank finals set by the static initializer at the end, so they are ordinary static reads
 * that trigger initialization of this class.
 */
package com.pelmevex.basewheel;

/**
 * The `$` in the class name is an ordinary identifier character to Java, so the class is referred
 * to by exactly this name. Being final, it cannot be subclassed. It declares no constructor, so
 * the compiler supplies a public no-argument one, though every member is static and an instance
 * would carry nothing.
 */
public final class R$drawable {
    /**
     * Every value shares the upper part 0x7f08, and values rise strictly in the alphabetical order
     * of the field names, so every id here is distinct. The first value is 0x7f080007, so nothing
     * from 0x7f080000 to 0x7f080006 is named. As a worked number, 0x7f080007 is 2131230727 in
     * decimal, which is the form a log shows when it prints the int with plain string
     * concatenation.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The numeric suffixes 00001 and 00012 belong to the names only; the two fields still sit at
     * adjacent ids 0x14 and 0x15.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    /**
     * The star and half-star entries come in sizes 16, 36 and 48, and that order also holds
     * numerically, giving ids 0x28 to 0x2d.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    /**
     * The selector and list entries pair a _dark and a _light variant at neighbouring ids, dark
     * first, because alphabetical order puts _dark before _light.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * The left, middle and right handles each take a dark then a light id, filling 0x51 to 0x56
     * without gaps.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * This follows the abc_ block directly at 0x5d, one past abc_vector_test at 0x5c.
     */
    public static final int anim_loading_view = 0x7f08005d;
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    /**
     * 0x7f080060 is skipped, because avd_show_password ends at 0x5f and this entry starts at 0x61.
     * Code must not assume that consecutive fields differ by one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080061;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080062;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080063;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080064;
    public static final int btn_radio_off_mtrl = 0x7f080065;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080066;
    public static final int btn_radio_on_mtrl = 0x7f080067;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080068;
    /**
     * The button_dialog_ and button_menu_ groups come in dark and light pairs with neighbouring
     * ids, dark first, by the same alphabetical rule as the selectors above.
     */
    public static final int button_dialog_ios_bottom_dark = 0x7f080069;
    public static final int button_dialog_ios_bottom_light = 0x7f08006a;
    public static final int button_dialog_ios_left_dark = 0x7f08006b;
    public static final int button_dialog_ios_left_light = 0x7f08006c;
    public static final int button_dialog_ios_right_dark = 0x7f08006d;
    public static final int button_dialog_ios_right_light = 0x7f08006e;
    public static final int button_dialog_ios_top_dark = 0x7f08006f;
    public static final int button_dialog_ios_top_light = 0x7f080070;
    public static final int button_menu_ios_bottom_dark = 0x7f080071;
    public static final int button_menu_ios_bottom_light = 0x7f080072;
    public static final int button_menu_ios_center_dark = 0x7f080073;
    public static final int button_menu_ios_center_light = 0x7f080074;
    public static final int button_menu_ios_dark = 0x7f080075;
    public static final int button_menu_ios_light = 0x7f080076;
    public static final int button_menu_ios_top_dark = 0x7f080077;
    public static final int button_menu_ios_top_light = 0x7f080078;
    /**
     * The two button_menu_ entries here and the button_selectdialog_ entries below pair a base
     * name with a _dark variant. The white variant at 0x7f08007f has no dark partner.
     */
    public static final int button_menu_kongzue = 0x7f080079;
    public static final int button_menu_kongzue_dark = 0x7f08007a;
    public static final int button_selectdialog_kongzue_blue = 0x7f08007b;
    public static final int button_selectdialog_kongzue_blue_dark = 0x7f08007c;
    public static final int button_selectdialog_kongzue_gray = 0x7f08007d;
    public static final int button_selectdialog_kongzue_gray_dark = 0x7f08007e;
    public static final int button_selectdialog_kongzue_white = 0x7f08007f;
    public static final int button_selectdialog_miui_blue = 0x7f080080;
    public static final int button_selectdialog_miui_blue_dark = 0x7f080081;
    public static final int button_selectdialog_miui_gray = 0x7f080082;
    public static final int button_selectdialog_miui_gray_dark = 0x7f080083;
    /**
     * 0x7f080084 is skipped before this cpv_ group, which then runs from 0x85 to 0x89 without
     * gaps.
     */
    public static final int cpv_alpha = 0x7f080085;
    public static final int cpv_btn_background = 0x7f080086;
    public static final int cpv_btn_background_pressed = 0x7f080087;
    public static final int cpv_ic_arrow_right_black_24dp = 0x7f080088;
    public static final int cpv_preset_checked = 0x7f080089;
    public static final int design_bottom_navigation_item_background = 0x7f08008a;
    public static final int design_fab_background = 0x7f08008b;
    public static final int design_ic_visibility = 0x7f08008c;
    public static final int design_ic_visibility_off = 0x7f08008d;
    public static final int design_password_eye = 0x7f08008e;
    public static final int design_snackbar_background = 0x7f08008f;
    /**
     * Two values, 0x90 and 0x91, are skipped after design_snackbar_background at 0x8f.
     */
    public static final int editbox_dialog_bkg = 0x7f080092;
    public static final int editbox_dialog_bkg_ios = 0x7f080093;
    public static final int editbox_dialog_bkg_ios_dark = 0x7f080094;
    public static final int editbox_dialog_bkg_miui_dark = 0x7f080095;
    public static final int editbox_dialog_bkg_miui_light = 0x7f080096;
    /**
     * fab_add at 0x97 is followed by a jump to ic_arrow at 0x9d. From here the ic_ entries are
     * sparse; for example 0x9e, 0xa0 to 0xa7, and 0xaa to 0xb1 are absent.
     */
    public static final int fab_add = 0x7f080097;
    public static final int ic_arrow = 0x7f08009d;
    public static final int ic_arrow_down_24dp = 0x7f08009f;
    public static final int ic_clock_black_24dp = 0x7f0800a8;
    public static final int ic_close = 0x7f0800a9;
    public static final int ic_keyboard_black_24dp = 0x7f0800b2;
    public static final int ic_more_vert_black_24dp = 0x7f0800b5;
    public static final int ic_mtrl_checked_circle = 0x7f0800b6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800b7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800b8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800b9;
    /**
     * Declared without an initializer, this blank final gets its value only in the static block at
     * the end of the class, where Java requires exactly one assignment. Because it is not a
     * compile-time constant, it cannot serve as a switch case label or an annotation value. It is
     * also read from this class at run time rather than copied into callers.
     */
    public static final int ic_pic_fail;
    /**
     * Same pattern as ic_pic_fail. Its value, 0x7f0800be, keeps the ascending order of ids, since
     * ic_pic_ sorts before ic_pict and the next entry below starts at 0xc8.
     */
    public static final int ic_picture_preview;
    /**
     * 0x7f0800c8 follows the two static-block values, so 0xbf to 0xc7 are unnamed. The next entry
     * then skips 0xc9.
     */
    public static final int img_notification_ios = 0x7f0800c8;
    public static final int ios_edit_box_bkg = 0x7f0800ca;
    /**
     * Gaps continue: 0xcb to 0xcf are absent before this entry, and the keyboard arrow pair below
     * jumps from 0xd3 to 0xd6.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0800d0;
    public static final int material_ic_clear_black_24dp = 0x7f0800d1;
    public static final int material_ic_edit_black_24dp = 0x7f0800d2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800d3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800d6;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800d7;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800d8;
    /**
     * The mtrl_ entries run unbroken from 0xd9 to 0xe1 and continue straight into
     * navigation_empty_icon and the notification_ group, which ends at 0xee.
     */
    public static final int mtrl_dialog_background = 0x7f0800d9;
    public static final int mtrl_dropdown_arrow = 0x7f0800da;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0800db;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800dc;
    public static final int mtrl_ic_cancel = 0x7f0800dd;
    public static final int mtrl_ic_error = 0x7f0800de;
    public static final int mtrl_popupmenu_background = 0x7f0800df;
    public static final int mtrl_popupmenu_background_dark = 0x7f0800e0;
    public static final int mtrl_tabs_default_indicator = 0x7f0800e1;
    public static final int navigation_empty_icon = 0x7f0800e2;
    public static final int notification_action_background = 0x7f0800e3;
    public static final int notification_bg = 0x7f0800e4;
    public static final int notification_bg_low = 0x7f0800e5;
    public static final int notification_bg_low_normal = 0x7f0800e6;
    public static final int notification_bg_low_pressed = 0x7f0800e7;
    public static final int notification_bg_normal = 0x7f0800e8;
    public static final int notification_bg_normal_pressed = 0x7f0800e9;
    public static final int notification_icon_background = 0x7f0800ea;
    public static final int notification_template_icon_bg = 0x7f0800eb;
    public static final int notification_template_icon_low_bg = 0x7f0800ec;
    public static final int notification_tile_bg = 0x7f0800ed;
    public static final int notify_panel_notification_icon_bg = 0x7f0800ee;
    /**
     * 0x7f0800ef is skipped before this entry.
     */
    public static final int preference_list_divider_material = 0x7f0800f0;
    /**
     * The rect_ block runs without gaps from 0xf1 onward, through the scrollbar entries, to
     * test_custom_background at 0x11d.
     */
    public static final int rect_bottom_dialog = 0x7f0800f1;
    public static final int rect_bottom_dialog_dark = 0x7f0800f2;
    public static final int rect_dark = 0x7f0800f3;
    public static final int rect_dialog_ios_bottom_press_dark = 0x7f0800f4;
    public static final int rect_dialog_ios_bottom_press_light = 0x7f0800f5;
    public static final int rect_dialog_ios_top_press_dark = 0x7f0800f6;
    public static final int rect_dialog_ios_top_press_light = 0x7f0800f7;
    public static final int rect_ios_edit_box_bkg_focus = 0x7f0800f8;
    public static final int rect_ios_edit_box_bkg_normal = 0x7f0800f9;
    public static final int rect_light = 0x7f0800fa;
    public static final int rect_menu_bkg_ios = 0x7f0800fb;
    public static final int rect_menu_ios_bottom_press_dark = 0x7f0800fc;
    public static final int rect_menu_ios_bottom_press_light = 0x7f0800fd;
    public static final int rect_menu_ios_center_press = 0x7f0800fe;
    public static final int rect_menu_ios_press_dark = 0x7f0800ff;
    public static final int rect_menu_ios_press_light = 0x7f080100;
    public static final int rect_menu_ios_top_press_dark = 0x7f080101;
    public static final int rect_menu_ios_top_press_light = 0x7f080102;
    /**
     * Here the ids cross from 0xff to 0x100. Only the low part grows past two hex digits; the
     * shared upper part 0x7f08 stays the same.
     */
    public static final int rect_miui_button_blue_dark_normal = 0x7f080103;
    public static final int rect_miui_button_blue_dark_press = 0x7f080104;
    public static final int rect_miui_button_blue_light_normal = 0x7f080105;
    public static final int rect_miui_button_blue_light_press = 0x7f080106;
    public static final int rect_miui_button_gray_dark_normal = 0x7f080107;
    public static final int rect_miui_button_gray_dark_press = 0x7f080108;
    public static final int rect_miui_button_gray_light_normal = 0x7f080109;
    public static final int rect_miui_button_gray_light_press = 0x7f08010a;
    public static final int rect_miui_editbox_bkg_dark_focus = 0x7f08010b;
    public static final int rect_miui_editbox_bkg_dark_normal = 0x7f08010c;
    public static final int rect_miui_editbox_bkg_light_focus = 0x7f08010d;
    public static final int rect_miui_editbox_bkg_light_normal = 0x7f08010e;
    public static final int rect_selectdialog_ios_bkg_dark = 0x7f08010f;
    public static final int rect_selectdialog_ios_bkg_light = 0x7f080110;
    public static final int rect_selectdialog_ios_left = 0x7f080111;
    public static final int rect_selectdialog_ios_left_press_dark = 0x7f080112;
    public static final int rect_selectdialog_ios_left_press_light = 0x7f080113;
    public static final int rect_selectdialog_ios_right = 0x7f080114;
    public static final int rect_selectdialog_ios_right_press_dark = 0x7f080115;
    public static final int rect_selectdialog_ios_right_press_light = 0x7f080116;
    public static final int rect_selectdialog_miui_bkg_dark = 0x7f080117;
    public static final int rect_selectdialog_miui_bkg_light = 0x7f080118;
    public static final int rect_share_material_tab = 0x7f080119;
    public static final int rect_share_material_tab_dark = 0x7f08011a;
    public static final int scrollbar_vertical_track = 0x7f08011b;
    public static final int scrollbar_vertical_track_dark = 0x7f08011c;
    public static final int test_custom_background = 0x7f08011d;
    /**
     * This entry skips 0x11e after test_custom_background. Together with tooltip_frame_light at
     * 0x120, the highest id in the class, it closes the table.
     */
    public static final int tooltip_frame_dark = 0x7f08011f;
    public static final int tooltip_frame_light = 0x7f080120;

    static {
        // The static initializer runs once, when the class is first initialized, for example on
        // the first read of ic_pic_fail or ic_picture_preview. Reading a compile-time constant
        // field does not trigger it. These two assignments are the only ones Java allows for the
        // blank finals, and both values fall between 0xb9 above and 0xc8 below.
        ic_pic_fail = 0x7f0800bd;
        // 0x7f0800be is one more than the value above, matching the alphabetical order of the two
        // names.
        ic_picture_preview = 0x7f0800be;
    }
}
