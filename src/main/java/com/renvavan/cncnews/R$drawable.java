/*
 * Holds one int constant per drawable name, 314 in all, with no methods and no mutable state. The
 * values form an unbroken run from 0x7f020000 to 0x7f020139. They are handed out in ascending
 * order as the names sort by character code, so each constant is exactly one greater than the one
 * above it. Every field is static final with a constant initializer, so Java copies the numbers
 * into any class that reads them at compile time. A class compiled against an older copy keeps the
 * old numbers until it is rebuilt.
 */
package com.renvavan.cncnews;

/**
 * The class is final and declares only static constants, so nothing can extend it, no instance
 * carries data, and every value is reached through the class name. The values follow the Android
 * resource identifier layout. The high byte 0x7f is the application package and the next byte,
 * 0x02, is the resource type shared by every entry here. The low 16 bits give the entry's
 * zero-based position in the sorted list of names.
 */
public final class R$drawable {
    /**
     * This is the base of the run, with low half 0x0000 at position zero. Every later value is
     * this base plus the entry's position. For example, acv_log, four names below, is 0x7f020000 +
     * 4 = 0x7f020004.
     */
    public static final int account_avatar_ic_default = 0x7f020000;
    public static final int account_tab_ic_person_selected = 0x7f020001;
    public static final int action_bar_icon_discard = 0x7f020002;
    public static final int action_bar_icon_settings = 0x7f020003;
    public static final int acv_log = 0x7f020004;
    /**
     * The two auth_follow_cb names differ only after the final underscore. Since 'c' sorts before
     * 'u', this one takes 0x05 and the next takes 0x06.
     */
    public static final int auth_follow_cb_chd = 0x7f020005;
    public static final int auth_follow_cb_unc = 0x7f020006;
    public static final int auth_title_back = 0x7f020007;
    public static final int background_item = 0x7f020008;
    public static final int background_new_tag = 0x7f020009;
    /**
     * The low digits are hexadecimal, so the run continues from 0x7f020009 to 0x7f02000a, not to
     * 0x7f020010. Position ten is written 0x0a.
     */
    public static final int bdp_update_bg_dialog_btn = 0x7f02000a;
    public static final int bdp_update_bg_dialog_content = 0x7f02000b;
    public static final int bdp_update_bg_dialog_title = 0x7f02000c;
    public static final int bdp_update_logo = 0x7f02000d;
    public static final int bdp_update_progress_download = 0x7f02000e;
    public static final int bg_add_channel = 0x7f02000f;
    /**
     * bg_add_channel above holds 0x0f, the sixteenth position. This entry carries the low byte
     * over to 0x10, which is sixteen in decimal.
     */
    public static final int bg_common_top_view = 0x7f020010;
    public static final int bg_custom_channel = 0x7f020011;
    public static final int bg_custom_channel_s = 0x7f020012;
    /**
     * The three bg_custom_channel names sort as the bare name, then "_s", then "_selector". A name
     * that is a prefix of a longer one always comes first, giving 0x11, 0x12 and 0x13.
     */
    public static final int bg_custom_channel_selector = 0x7f020013;
    public static final int bg_daodu = 0x7f020014;
    public static final int bg_more_channel = 0x7f020015;
    public static final int bg_more_channel_s = 0x7f020016;
    public static final int bg_more_channel_selector = 0x7f020017;
    public static final int bg_news_item_top = 0x7f020018;
    public static final int bg_playbutton = 0x7f020019;
    public static final int bg_white_with_sideline = 0x7f02001a;
    /**
     * The same prefix rule puts bg_white_with_sideline at 0x1a and this name, which ends in an
     * extra "2", at 0x1b.
     */
    public static final int bg_white_with_sideline2 = 0x7f02001b;
    public static final int btn_back_nor = 0x7f02001c;
    public static final int btn_cancel_back = 0x7f02001d;
    public static final int btn_style_six_normal = 0x7f02001e;
    public static final int channel_list_cell_normal_bg = 0x7f02001f;
    public static final int chat_login = 0x7f020020;
    public static final int choice_selected = 0x7f020021;
    public static final int choice_unselected = 0x7f020022;
    public static final int clos = 0x7f020023;
    public static final int cnc_angle_ic_right = 0x7f020024;
    public static final int cnc_angle_ic_white_right = 0x7f020025;
    /**
     * Sorting compares character by character from the left. cnc_angle_* names precede this one
     * because 'n' is below 'v', so the avatar entry lands at 0x26 after the two angle entries.
     */
    public static final int cnc_avatar_ic_after_login = 0x7f020026;
    public static final int cnc_bg_black = 0x7f020027;
    public static final int cnc_bottom_btn_bg = 0x7f020028;
    public static final int cnc_btn_ic_back = 0x7f020029;
    public static final int cnc_btn_ic_cancle = 0x7f02002a;
    public static final int cnc_btn_ic_item_right_angle = 0x7f02002b;
    public static final int cnc_btn_ic_next = 0x7f02002c;
    public static final int cnc_btn_ic_play = 0x7f02002d;
    public static final int cnc_btn_ic_previous = 0x7f02002e;
    public static final int cnc_btn_ic_switch_off = 0x7f02002f;
    public static final int cnc_btn_ic_switch_on = 0x7f020030;
    public static final int cnc_btn_ic_switch_selector = 0x7f020031;
    public static final int cnc_btn_tolandscape_nal = 0x7f020032;
    public static final int cnc_btn_tolandscape_selected = 0x7f020033;
    public static final int cnc_btn_tolandscape_selector = 0x7f020034;
    public static final int cnc_bubble_bg = 0x7f020035;
    public static final int cnc_call_us = 0x7f020036;
    public static final int cnc_circle_bg = 0x7f020037;
    public static final int cnc_circle_dividing_line = 0x7f020038;
    public static final int cnc_circle_ic_default = 0x7f020039;
    /**
     * The numbered default variants follow the bare cnc_circle_ic_default at 0x39, in digit order
     * from _1 to _4 (0x3a to 0x3d). Single digits sort in numeric order.
     */
    public static final int cnc_circle_ic_default_1 = 0x7f02003a;
    public static final int cnc_circle_ic_default_2 = 0x7f02003b;
    public static final int cnc_circle_ic_default_3 = 0x7f02003c;
    public static final int cnc_circle_ic_default_4 = 0x7f02003d;
    public static final int cnc_collection_item_delete = 0x7f02003e;
    public static final int cnc_func_account_login_btn_off = 0x7f02003f;
    public static final int cnc_func_account_login_btn_on = 0x7f020040;
    public static final int cnc_func_account_login_panel_password = 0x7f020041;
    public static final int cnc_func_account_login_panel_username = 0x7f020042;
    public static final int cnc_func_colletion_list_item_delete = 0x7f020043;
    public static final int cnc_func_common_list_item_bg_nal = 0x7f020044;
    public static final int cnc_func_piture_icon = 0x7f020045;
    /**
     * cnc_func_piture_icon sorts before this name because 'i' is below 'r' in the character after
     * "p". The two names therefore hold 0x45 and 0x46.
     */
    public static final int cnc_func_pricture_grew_item = 0x7f020046;
    public static final int cnc_func_share = 0x7f020047;
    public static final int cnc_ibtn_ic_menu = 0x7f020048;
    public static final int cnc_img_progress = 0x7f020049;
    public static final int cnc_imgnews_bg = 0x7f02004a;
    public static final int cnc_list_item_bg_live = 0x7f02004b;
    public static final int cnc_live = 0x7f02004c;
    public static final int cnc_live_list_bg_nal = 0x7f02004d;
    public static final int cnc_live_list_bg_selector = 0x7f02004e;
    public static final int cnc_livetemplate_chine = 0x7f02004f;
    public static final int cnc_livetemplate_english = 0x7f020050;
    public static final int cnc_login_btn_bg_nal = 0x7f020051;
    public static final int cnc_login_btn_bg_nal_red = 0x7f020052;
    public static final int cnc_login_btn_bg_selected = 0x7f020053;
    /**
     * The selector names sort after the state names that share their stem. For example,
     * cnc_login_btn_bg_selected at 0x53 precedes cnc_login_btn_bg_selector at 0x54 because 'e' is
     * below 'o'.
     */
    public static final int cnc_login_btn_bg_selector = 0x7f020054;
    public static final int cnc_login_btn_bg_selector_red = 0x7f020055;
    public static final int cnc_login_ic_pwd = 0x7f020056;
    public static final int cnc_login_ic_username = 0x7f020057;
    public static final int cnc_login_input_bg = 0x7f020058;
    public static final int cnc_main_column_bg = 0x7f020059;
    public static final int cnc_main_column_hengxian = 0x7f02005a;
    public static final int cnc_main_column_list_bg = 0x7f02005b;
    public static final int cnc_main_one_list_item_bg_selector = 0x7f02005c;
    public static final int cnc_main_tab_category = 0x7f02005d;
    public static final int cnc_main_tab_ic_home = 0x7f02005e;
    public static final int cnc_main_tab_ic_search = 0x7f02005f;
    public static final int cnc_main_tab_ic_setting = 0x7f020060;
    public static final int cnc_menu_ic_cj = 0x7f020061;
    public static final int cnc_menu_ic_fdc = 0x7f020062;
    public static final int cnc_menu_ic_jlp = 0x7f020063;
    public static final int cnc_menu_ic_line = 0x7f020064;
    public static final int cnc_menu_ic_locnews = 0x7f020065;
    public static final int cnc_menu_ic_news = 0x7f020066;
    public static final int cnc_menu_ic_tp = 0x7f020067;
    public static final int cnc_menu_ic_ty = 0x7f020068;
    public static final int cnc_menu_ic_world = 0x7f020069;
    public static final int cnc_menu_ic_wy = 0x7f02006a;
    public static final int cnc_menu_ic_zwt = 0x7f02006b;
    public static final int cnc_news_item_bottom_bg = 0x7f02006c;
    public static final int cnc_news_item_ic_collect = 0x7f02006d;
    public static final int cnc_news_item_ic_collect2 = 0x7f02006e;
    public static final int cnc_news_item_ic_share = 0x7f02006f;
    public static final int cnc_news_item_top_bg = 0x7f020070;
    public static final int cnc_page_down = 0x7f020071;
    public static final int cnc_page_down_new = 0x7f020072;
    /**
     * cnc_page_up at 0x73 precedes cnc_page_up_new at 0x74 by the prefix rule. The two down
     * entries above pair the same way at 0x71 and 0x72.
     */
    public static final int cnc_page_up = 0x7f020073;
    public static final int cnc_page_up_new = 0x7f020074;
    public static final int cnc_picture_bg_panel = 0x7f020075;
    public static final int cnc_point_ic_red = 0x7f020076;
    public static final int cnc_pop_ic_collect = 0x7f020077;
    public static final int cnc_popup_bg_related = 0x7f020078;
    public static final int cnc_popwindow_bg = 0x7f020079;
    public static final int cnc_popwindow_bg_circle = 0x7f02007a;
    public static final int cnc_popwindow_bg_white = 0x7f02007b;
    public static final int cnc_search_btn = 0x7f02007c;
    public static final int cnc_setting_2dimcode_ic = 0x7f02007d;
    public static final int cnc_setting_ic_2dimcode = 0x7f02007e;
    public static final int cnc_setting_ic_clear = 0x7f02007f;
    public static final int cnc_setting_ic_feedback = 0x7f020080;
    public static final int cnc_setting_ic_locnews = 0x7f020081;
    public static final int cnc_setting_ic_push = 0x7f020082;
    public static final int cnc_setting_ic_update = 0x7f020083;
    public static final int cnc_setting_ic_wifi = 0x7f020084;
    public static final int cnc_share_bg = 0x7f020085;
    public static final int cnc_video_ic_play = 0x7f020086;
    public static final int cnc_voice_ic_play = 0x7f020087;
    public static final int cnc_widget_index_grid_itembg = 0x7f020088;
    public static final int cnc_widget_index_grid_itembg_pressed = 0x7f020089;
    public static final int cnc_widget_index_groupitem_default_bg = 0x7f02008a;
    public static final int cnc_widget_news_list_default_icon = 0x7f02008b;
    public static final int cnc_widget_news_list_item_comment_icon = 0x7f02008c;
    /**
     * cnc_widget_newslist_* names come after every cnc_widget_news_list_* name because '_' (0x5f)
     * is below 'l' (0x6c). The underscored spelling therefore claims the lower values.
     */
    public static final int cnc_widget_newslist_item_default = 0x7f02008d;
    public static final int cnc_widget_newslist_item_pressed = 0x7f02008e;
    public static final int cnc_widget_refresh_footerheader_icon = 0x7f02008f;
    public static final int cnc_widget_request_no_data_default = 0x7f020090;
    /**
     * cncnews_logo takes 0x91, after every cnc_-prefixed name. The underscore after "cnc" is below
     * 'n', so the whole underscored block sorts ahead of it.
     */
    public static final int cncnews_logo = 0x7f020091;
    public static final int comment_eidt_bg = 0x7f020092;
    public static final int comment_zan_bg = 0x7f020093;
    public static final int common_bg_black_repeat = 0x7f020094;
    public static final int common_btn_bg_2_nal = 0x7f020095;
    public static final int common_btn_bg_2_selected = 0x7f020096;
    public static final int common_btn_bg_2_selector = 0x7f020097;
    public static final int common_line = 0x7f020098;
    public static final int contact_listitem = 0x7f020099;
    public static final int dash_line = 0x7f02009a;
    public static final int default_pic = 0x7f02009b;
    public static final int diantai = 0x7f02009c;
    public static final int diantaitu = 0x7f02009d;
    public static final int dot_focused = 0x7f02009e;
    public static final int dot_normal = 0x7f02009f;
    public static final int edittext_back = 0x7f0200a0;
    public static final int erji = 0x7f0200a1;
    public static final int eyes = 0x7f0200a2;
    public static final int fav = 0x7f0200a3;
    public static final int feedback_line = 0x7f0200a4;
    public static final int feedbackcontent_bg = 0x7f0200a5;
    public static final int func_account_login_btn_selector = 0x7f0200a6;
    public static final int func_colletion_list_item_bg_selector = 0x7f0200a7;
    public static final int gray_point = 0x7f0200a8;
    public static final int huatong = 0x7f0200a9;
    public static final int ic_launcher = 0x7f0200aa;
    /**
     * ic_launcher and both ic_pulltorefresh names precede every icon_* name because '_' is below
     * 'o'. The run therefore goes 0xaa, 0xab, 0xac before icon_channel_add at 0xad.
     */
    public static final int ic_pulltorefresh_arrow = 0x7f0200ab;
    public static final int ic_pulltorefresh_arrow_up = 0x7f0200ac;
    public static final int icon_channel_add = 0x7f0200ad;
    public static final int icon_comment_bi = 0x7f0200ae;
    public static final int icon_comment_default = 0x7f0200af;
    public static final int icon_new_detail_back = 0x7f0200b0;
    public static final int icon_play_new = 0x7f0200b1;
    public static final int icon_red = 0x7f0200b2;
    public static final int icon_zan_normal = 0x7f0200b3;
    public static final int icon_zan_pressed = 0x7f0200b4;
    public static final int img_cancel = 0x7f0200b5;
    public static final int indicator = 0x7f0200b6;
    public static final int item_keyword_bg = 0x7f0200b7;
    public static final int item_keyword_normal = 0x7f0200b8;
    public static final int item_keyword_pressed = 0x7f0200b9;
    public static final int lastradio = 0x7f0200ba;
    public static final int left_bg = 0x7f0200bb;
    public static final int leftmenuaudio_bg = 0x7f0200bc;
    public static final int leftmenucn_bg = 0x7f0200bd;
    public static final int leftmenuimages_bg = 0x7f0200be;
    public static final int leftmenusearch_bg = 0x7f0200bf;
    public static final int leftmenusetting_bg = 0x7f0200c0;
    public static final int leftmenushare_bg = 0x7f0200c1;
    public static final int leftmenuworld_bg = 0x7f0200c2;
    public static final int line = 0x7f0200c3;
    public static final int listview_arrow = 0x7f0200c4;
    public static final int logo = 0x7f0200c5;
    public static final int logo_qq = 0x7f0200c6;
    public static final int logo_qzone = 0x7f0200c7;
    public static final int logo_renren = 0x7f0200c8;
    public static final int logo_sinaweibo = 0x7f0200c9;
    public static final int logo_tencentweibo = 0x7f0200ca;
    public static final int logo_wechat = 0x7f0200cb;
    public static final int logo_wechatmoments = 0x7f0200cc;
    public static final int logo_yixin = 0x7f0200cd;
    public static final int long_vedio = 0x7f0200ce;
    public static final int mediacontroller_button = 0x7f0200cf;
    public static final int mediacontroller_pause = 0x7f0200d0;
    public static final int mediacontroller_play = 0x7f0200d1;
    public static final int mm_listitem_normal = 0x7f0200d2;
    public static final int mm_listitem_pressed = 0x7f0200d3;
    public static final int mm_listitem_simple = 0x7f0200d4;
    public static final int nextradio = 0x7f0200d5;
    public static final int okok = 0x7f0200d6;
    /**
     * The eight pg_waite entries take 0xd7 through 0xde in digit order. pg_waitting follows at
     * 0xdf because every digit (0x30 to 0x39) is below the letter 't'.
     */
    public static final int pg_waite1 = 0x7f0200d7;
    public static final int pg_waite2 = 0x7f0200d8;
    public static final int pg_waite3 = 0x7f0200d9;
    public static final int pg_waite4 = 0x7f0200da;
    public static final int pg_waite5 = 0x7f0200db;
    public static final int pg_waite6 = 0x7f0200dc;
    public static final int pg_waite7 = 0x7f0200dd;
    public static final int pg_waite8 = 0x7f0200de;
    public static final int pg_waitting = 0x7f0200df;
    public static final int pic_image_empty = 0x7f0200e0;
    public static final int pic_num = 0x7f0200e1;
    public static final int pic_share_bg = 0x7f0200e2;
    public static final int pin = 0x7f0200e3;
    public static final int play_back = 0x7f0200e4;
    public static final int playradio = 0x7f0200e5;
    public static final int popupwindow_photo_bg = 0x7f0200e6;
    public static final int popupwindow_pictrue_grid_view_item_bg = 0x7f0200e7;
    public static final int progress_color = 0x7f0200e8;
    public static final int progressbar = 0x7f0200e9;
    public static final int push = 0x7f0200ea;
    public static final int qq_login = 0x7f0200eb;
    public static final int radio = 0x7f0200ec;
    public static final int red_xuxian = 0x7f0200ed;
    public static final int scrubber_control_disabled_holo = 0x7f0200ee;
    public static final int scrubber_control_focused_holo = 0x7f0200ef;
    public static final int scrubber_control_normal_holo = 0x7f0200f0;
    public static final int scrubber_control_pressed_holo = 0x7f0200f1;
    /**
     * scrubber_control_selector_holo at 0xf2 sorts after the disabled, focused, normal and pressed
     * variants. Its stem "selector" begins with 's', which is above each of their first letters.
     */
    public static final int scrubber_control_selector_holo = 0x7f0200f2;
    public static final int scrubber_primary_holo = 0x7f0200f3;
    public static final int scrubber_progress_horizontal_holo_dark = 0x7f0200f4;
    public static final int scrubber_secondary_holo = 0x7f0200f5;
    public static final int scrubber_track_holo_dark = 0x7f0200f6;
    public static final int selector_tabtext = 0x7f0200f7;
    /**
     * setting1 through setting6 hold 0xf8 through 0xfd. Here numeric and character order agree
     * only because every suffix is a single digit.
     */
    public static final int setting1 = 0x7f0200f8;
    public static final int setting2 = 0x7f0200f9;
    public static final int setting3 = 0x7f0200fa;
    public static final int setting4 = 0x7f0200fb;
    public static final int setting5 = 0x7f0200fc;
    public static final int setting6 = 0x7f0200fd;
    public static final int setting_share = 0x7f0200fe;
    public static final int share_tb_back = 0x7f0200ff;
    public static final int share_vp_back = 0x7f020100;
    public static final int showdefaultload_bg = 0x7f020101;
    public static final int showslidingmenu_bg = 0x7f020102;
    public static final int sina_login = 0x7f020103;
    public static final int skip = 0x7f020104;
    public static final int sousuo = 0x7f020105;
    public static final int ssdk_auth_title_back = 0x7f020106;
    public static final int ssdk_back_arr = 0x7f020107;
    public static final int ssdk_logo = 0x7f020108;
    public static final int ssdk_oks_ptr_ptr = 0x7f020109;
    public static final int ssdk_title_div = 0x7f02010a;
    public static final int stopplay = 0x7f02010b;
    public static final int subscribe_item_bg = 0x7f02010c;
    public static final int tab_indicator = 0x7f02010d;
    public static final int test = 0x7f02010e;
    public static final int test_news_video_img = 0x7f02010f;
    public static final int text_color_checkbox = 0x7f020110;
    public static final int title_back = 0x7f020111;
    public static final int title_shadow = 0x7f020112;
    /**
     * top has no suffix, so by the prefix rule it precedes all numbered top entries and takes
     * 0x113.
     */
    public static final int top = 0x7f020113;
    public static final int top1 = 0x7f020114;
    /**
     * The top entries are ordered by characters, not by number. top1 is 0x114, top10 is 0x115, and
     * so on up to top19 at 0x11e. top2 only appears at 0x11f, and top20 at 0x120 sits between top2
     * and top3. Adding one to top1's value reaches top10, not top2. The numeric suffix alone never
     * gives a value's position.
     */
    public static final int top10 = 0x7f020115;
    public static final int top11 = 0x7f020116;
    public static final int top12 = 0x7f020117;
    public static final int top13 = 0x7f020118;
    public static final int top14 = 0x7f020119;
    public static final int top15 = 0x7f02011a;
    public static final int top16 = 0x7f02011b;
    public static final int top17 = 0x7f02011c;
    public static final int top18 = 0x7f02011d;
    public static final int top19 = 0x7f02011e;
    public static final int top2 = 0x7f02011f;
    public static final int top20 = 0x7f020120;
    public static final int top3 = 0x7f020121;
    public static final int top4 = 0x7f020122;
    public static final int top5 = 0x7f020123;
    public static final int top6 = 0x7f020124;
    public static final int top7 = 0x7f020125;
    public static final int top8 = 0x7f020126;
    public static final int top9 = 0x7f020127;
    public static final int touming = 0x7f020128;
    public static final int video_image_empty = 0x7f020129;
    /**
     * vpi__tab_indicator follows video_image_empty because 'p' is above 'i' in the second
     * character. The double underscore only decides order among the seven vpi__ names, which run
     * from 0x12a to 0x130.
     */
    public static final int vpi__tab_indicator = 0x7f02012a;
    public static final int vpi__tab_selected_focused_holo = 0x7f02012b;
    public static final int vpi__tab_selected_holo = 0x7f02012c;
    public static final int vpi__tab_selected_pressed_holo = 0x7f02012d;
    public static final int vpi__tab_unselected_focused_holo = 0x7f02012e;
    public static final int vpi__tab_unselected_holo = 0x7f02012f;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f020130;
    public static final int web_error = 0x7f020131;
    /**
     * The welcome images sort by spelled-out word: one, three, two, each followed by its "1"
     * variant at the next value. The values 0x132 to 0x137 therefore do not follow the counting
     * order of the words.
     */
    public static final int welcome_img_one = 0x7f020132;
    public static final int welcome_img_one1 = 0x7f020133;
    public static final int welcome_img_three = 0x7f020134;
    public static final int welcome_img_three1 = 0x7f020135;
    public static final int welcome_img_two = 0x7f020136;
    public static final int welcome_img_two1 = 0x7f020137;
    public static final int white_point = 0x7f020138;
    /**
     * This is the final entry, 0x7f020139. Since 0x139 is 313, the table spans positions 0 through
     * 313, 314 constants in all. Keeping the run sorted and gap-free means a name inserted
     * anywhere before this one moves every later value up by one. Because the values are inlined,
     * every class that reads them must be recompiled with the new table, or it will keep pointing
     * at old positions.
     */
    public static final int x = 0x7f020139;
}
