/*
 * Maps each layout resource name to the integer ID that Android's resource system gives it. Code
 * can then pass a compile-time constant to setContentView or LayoutInflater.inflate instead of a
 * name string. Each value has the standard form: 0x7f for the application package, then the type
 * byte, 0x03 for every layout here, then a 16-bit entry index. Entries run in name order with
 * consecutive indices from 0x0000 to 0x006f, 112 layouts in all. The fields are static final int
 * constants, so javac copies their values into each class that reads them, and a changed ID only
 * takes effect once those classes are recompiled.
 */
package com.renvavan.cncnews;

/**
 * Declares only constants and no methods, so there is no state to set up and no call order to
 * respect; final stops it from being subclassed.
 */
public final class R$layout {
    /**
     * First entry, index 0x0000. An ID only resolves if it matches the compiled resource table, so
     * a hand-edited value makes a Resources lookup throw Resources.NotFoundException or return a
     * different layout.
     */
    public static final int activity_channel=0x7f030000;
    public static final int activity_channel_item=0x7f030001;
    public static final int activity_comment=0x7f030002;
    public static final int activity_news__web_view=0x7f030003;
    public static final int activity_news_detail=0x7f030004;
    public static final int activity_news_detail_head=0x7f030005;
    public static final int activity_subject_detail=0x7f030006;
    public static final int bdp_update_activity_confirm_dialog=0x7f030007;
    public static final int cnc_callus=0x7f030008;
    public static final int cnc_cncnews_page_main=0x7f030009;
    public static final int cnc_custom_lift_menu=0x7f03000a;
    public static final int cnc_custom_listview=0x7f03000b;
    public static final int cnc_custom_popupwindow_collect=0x7f03000c;
    public static final int cnc_custom_videoview=0x7f03000d;
    public static final int cnc_diantai_layout=0x7f03000e;
    public static final int cnc_feedback=0x7f03000f;
    public static final int cnc_live_list_item=0x7f030010;
    public static final int cnc_live_template=0x7f030011;
    public static final int cnc_locnews_province=0x7f030012;
    public static final int cnc_locnews_province_item=0x7f030013;
    /**
     * cnc_main (0x14) sorts before cnc_main_home (0x15) because the shorter name comes first. A
     * new layout whose name falls between two existing ones can shift the index of every later
     * entry on the next build, so these IDs should not be stored outside the running app.
     */
    public static final int cnc_main=0x7f030014;
    public static final int cnc_main_home=0x7f030015;
    public static final int cnc_main_list_item=0x7f030016;
    public static final int cnc_main_one=0x7f030017;
    public static final int cnc_main_one_list=0x7f030018;
    public static final int cnc_main_search=0x7f030019;
    public static final int cnc_main_search_list_item_layout=0x7f03001a;
    public static final int cnc_main_setting=0x7f03001b;
    /**
     * Names that differ only by a trailing digit still get separate IDs: 0x7f03001c here and
     * 0x7f03001d on the next line are independent layouts.
     */
    public static final int cnc_news_list_item=0x7f03001c;
    public static final int cnc_news_list_item2=0x7f03001d;
    public static final int cnc_news_list_item_popup_related=0x7f03001e;
    public static final int cnc_setting_2dimcode=0x7f03001f;
    public static final int cnc_share_apps=0x7f030020;
    public static final int cnc_share_apps_item=0x7f030021;
    public static final int cnc_share_gridview_item=0x7f030022;
    public static final int cnc_video_template=0x7f030023;
    public static final int cnc_viewflow_full_videoview_item=0x7f030024;
    public static final int cnc_viewflow_othervideoview_item=0x7f030025;
    public static final int cnc_viewflow_video_img=0x7f030026;
    public static final int cnc_viewflow_video_img2=0x7f030027;
    public static final int cnc_viewflow_videoview_item=0x7f030028;
    public static final int cnc_widget_grid_content_layout=0x7f030029;
    public static final int cnc_widget_grid_loadmore_pulltorefresh=0x7f03002a;
    public static final int cnc_widget_index_grid_item=0x7f03002b;
    public static final int cnc_widget_list_loadmore_pulltorefresh=0x7f03002c;
    public static final int cnc_widget_load_more_layout=0x7f03002d;
    public static final int cnc_widget_loadata_gridview_layout=0x7f03002e;
    public static final int cnc_widget_loadata_view_layout=0x7f03002f;
    public static final int cnc_widget_news_list_item_layout=0x7f030030;
    public static final int cnc_widget_refresh_footer=0x7f030031;
    public static final int cnc_widget_refresh_header=0x7f030032;
    public static final int cnc_widget_request_no_data_layout=0x7f030033;
    public static final int cnc_widget_view_content_layout=0x7f030034;
    public static final int cnc_widget_view_page_tab=0x7f030035;
    public static final int common_layout_top=0x7f030036;
    public static final int common_searchview=0x7f030037;
    public static final int common_spinner_item=0x7f030038;
    public static final int common_top_tab_panel=0x7f030039;
    public static final int custom_bottom_tab_item=0x7f03003a;
    public static final int custom_listview_footer=0x7f03003b;
    public static final int custom_listview_header=0x7f03003c;
    public static final int custom_popwindow=0x7f03003d;
    public static final int custom_request_button=0x7f03003e;
    public static final int custom_search_by_date=0x7f03003f;
    public static final int dialog_update=0x7f030040;
    public static final int fragment_item=0x7f030041;
    public static final int func_account_login=0x7f030042;
    public static final int func_account_register_getcode=0x7f030043;
    public static final int func_account_register_set_pwd=0x7f030044;
    public static final int func_collection_info_list_item=0x7f030045;
    public static final int func_collection_info_not_data=0x7f030046;
    public static final int func_collection_information_home=0x7f030047;
    public static final int func_collection_information_home_item=0x7f030048;
    public static final int func_colletion_info_list=0x7f030049;
    public static final int func_local_news_list_item=0x7f03004a;
    public static final int func_local_news_main=0x7f03004b;
    public static final int func_picture_grid_view=0x7f03004c;
    public static final int func_picture_grid_view_item=0x7f03004d;
    public static final int func_picture_grid_view_item_child=0x7f03004e;
    public static final int func_picture_grid_view_layout=0x7f03004f;
    public static final int func_picture_index_grid_item=0x7f030050;
    public static final int func_picture_layout_bottom=0x7f030051;
    public static final int head_subject_detail=0x7f030052;
    public static final int item_comment=0x7f030053;
    public static final int item_dot=0x7f030054;
    public static final int item_keyword=0x7f030055;
    public static final int item_recomlist=0x7f030056;
    public static final int item_recomlist_big=0x7f030057;
    public static final int item_relation=0x7f030058;
    public static final int item_relation_single=0x7f030059;
    public static final int item_relation_z=0x7f03005a;
    public static final int livevideo_layout=0x7f03005b;
    public static final int mediacontroller=0x7f03005c;
    /**
     * The name sorts under n, so this entry sits at 0x5d, far from cnc_widget_grid_content_layout
     * at 0x29; similar names do not mean neighbouring IDs.
     */
    public static final int new_cnc_widget_grid_content_layout=0x7f03005d;
    public static final int notification=0x7f03005e;
    public static final int package_row=0x7f03005f;
    public static final int popup_comment=0x7f030060;
    public static final int recomemnd_fragment_header=0x7f030061;
    public static final int recommend_fragment_item=0x7f030062;
    public static final int refresh_footer=0x7f030063;
    public static final int refresh_header=0x7f030064;
    public static final int sec_picture_item_full=0x7f030065;
    public static final int show_ad=0x7f030066;
    public static final int show_pic=0x7f030067;
    public static final int start_activity=0x7f030068;
    public static final int swipe_list_view_activity=0x7f030069;
    public static final int toast_view_layout=0x7f03006a;
    public static final int videobuffer=0x7f03006b;
    public static final int view_media_controller=0x7f03006c;
    public static final int viewpager_top_two=0x7f03006d;
    public static final int welcome=0x7f03006e;
    /**
     * Last entry: index 0x6f is 111, which together with index 0 gives the 112 layout IDs declared
     * here. A layout sorting after this name can take 0x7f030070.
     */
    public static final int zz_test=0x7f03006f;
}
