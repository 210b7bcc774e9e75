/*
 * Maps each string resource name to its Android resource ID in the 0x7f07xxxx range, type byte
 * 0x07. Code passes these constants to getString or setText(int), which resolve the text against
 * the current device configuration. Fields are listed by name, but their indices form three runs:
 * 0x0000 to 0x0025, 0x0026 to 0x0032 and 0x0033 to 0x00f4. Each run is in name order on its own,
 * and the runs interleave in the listing, so a field's position does not give its value. The 245
 * fields use each index from 0x0000 to 0x00f4 once. The values are inlined into callers at compile
 * time, so a changed ID needs those callers rebuilt.
 */
package com.renvavan.cncnews;

/**
 * Constants only, with no methods or state; final prevents subclassing.
 */
public final class R$string {
    /**
     * Uppercase names sort before lowercase ones, which is why this group opens the list. Its
     * index 0x26, which is 38, begins the middle run that ends at vitamio_library_app_name (0x32).
     */
    public static final int VideoView_error_button=0x7f070026;
    public static final int VideoView_error_text_invalid_progressive_playback=0x7f070027;
    public static final int VideoView_error_text_unknown=0x7f070028;
    public static final int VideoView_error_title=0x7f070029;
    public static final int about=0x7f070033;
    public static final int aboutMessage=0x7f070034;
    public static final int animationTime=0x7f070035;
    /**
     * Index 0, yet it is listed after animationTime (0x35) and before app_name (0x36). It belongs
     * to the low run, so read the constant rather than counting lines to find an ID.
     */
    public static final int app_downloading=0x7f070000;
    public static final int app_name=0x7f070036;
    /**
     * The bdp_update_ strings take nineteen consecutive IDs, 0x37 to 0x49, only because their
     * names sort together.
     */
    public static final int bdp_update_action_download=0x7f070037;
    public static final int bdp_update_action_install=0x7f070038;
    public static final int bdp_update_as_action_cancel=0x7f070039;
    public static final int bdp_update_as_action_install=0x7f07003a;
    public static final int bdp_update_as_download_complete=0x7f07003b;
    public static final int bdp_update_as_install_tip=0x7f07003c;
    public static final int bdp_update_as_notify_tip=0x7f07003d;
    public static final int bdp_update_as_notify_title=0x7f07003e;
    public static final int bdp_update_download_complete=0x7f07003f;
    public static final int bdp_update_download_main_tip=0x7f070040;
    public static final int bdp_update_ignore=0x7f070041;
    public static final int bdp_update_install_main_tip=0x7f070042;
    public static final int bdp_update_minor_tip=0x7f070043;
    public static final int bdp_update_new_download=0x7f070044;
    public static final int bdp_update_not_now=0x7f070045;
    public static final int bdp_update_request_net_error=0x7f070046;
    public static final int bdp_update_title_as=0x7f070047;
    public static final int bdp_update_title_download=0x7f070048;
    public static final int bdp_update_title_install=0x7f070049;
    public static final int beginTime=0x7f07004a;
    public static final int both=0x7f07004b;
    public static final int btn_getcode_next=0x7f07004c;
    public static final int btn_setuploginpwd_regist_end=0x7f07004d;
    /**
     * cancel (0x7f070001, low run) and cancle on the next line (0x7f07004e, upper run) are
     * separate resources with distinct IDs. Swapping one reference for the other changes which
     * string is loaded.
     */
    public static final int cancel=0x7f070001;
    public static final int cancle=0x7f07004e;
    public static final int cantOpen=0x7f07004f;
    public static final int choice=0x7f070050;
    public static final int choiceDate=0x7f070051;
    public static final int choiceTime=0x7f070052;
    public static final int cnc_feedback_email=0x7f070053;
    public static final int cnc_feedback_emailTV=0x7f070054;
    public static final int cnc_feedback_info=0x7f070055;
    public static final int cnc_title_2dimcode=0x7f070056;
    public static final int cnc_title_callus=0x7f070057;
    public static final int cnc_title_collection=0x7f070058;
    public static final int cnc_title_diantai=0x7f070059;
    public static final int cnc_title_feedback=0x7f07005a;
    public static final int cnc_title_news=0x7f07005b;
    public static final int cnc_title_pictrue=0x7f07005c;
    public static final int cnc_title_search=0x7f07005d;
    public static final int cnc_title_setting=0x7f07005e;
    /**
     * The nine cnc_widget_ strings occupy 0x5f to 0x67 in name order. Their position among the
     * pull and release labels follows spelling, not the order in which a refresh shows them.
     */
    public static final int cnc_widget_hasloading_moreValues=0x7f07005f;
    public static final int cnc_widget_loading_more_Values=0x7f070060;
    public static final int cnc_widget_pull_to_refresh_footer_refreshing_label=0x7f070061;
    public static final int cnc_widget_pull_to_refresh_footer_release_label=0x7f070062;
    public static final int cnc_widget_pull_to_refresh_refreshing_label=0x7f070063;
    public static final int cnc_widget_pull_to_refresh_release_label=0x7f070064;
    public static final int cnc_widget_refresh_footer_pull_label=0x7f070065;
    public static final int cnc_widget_refresh_pull_label=0x7f070066;
    public static final int cnc_widget_request_data_async_task_network_error=0x7f070067;
    public static final int confirm=0x7f070068;
    public static final int currentNewVersion=0x7f070069;
    public static final int dialog_btn_negative=0x7f07006a;
    public static final int dialog_btn_positive=0x7f07006b;
    public static final int dialog_title=0x7f07006c;
    public static final int dialog_update_message=0x7f07006d;
    public static final int dialog_update_message_2=0x7f07006e;
    public static final int discard=0x7f07006f;
    public static final int dismiss=0x7f070070;
    public static final int dontShow=0x7f070071;
    public static final int douban=0x7f070072;
    public static final int download_faield=0x7f070002;
    public static final int dp=0x7f070073;
    public static final int dropbox=0x7f070074;
    public static final int email=0x7f070075;
    public static final int endTime=0x7f070076;
    public static final int errcode_cancel=0x7f070077;
    public static final int errcode_deny=0x7f070078;
    public static final int errcode_success=0x7f070079;
    public static final int errcode_unknown=0x7f07007a;
    /**
     * error101 through error112 take twelve consecutive IDs, 0x7f07007b to 0x7f070086. The digits
     * in a name are not its index: error101 is entry 0x7b, which is 123.
     */
    public static final int error101=0x7f07007b;
    public static final int error102=0x7f07007c;
    public static final int error103=0x7f07007d;
    public static final int error104=0x7f07007e;
    public static final int error105=0x7f07007f;
    public static final int error106=0x7f070080;
    public static final int error107=0x7f070081;
    public static final int error108=0x7f070082;
    public static final int error109=0x7f070083;
    public static final int error110=0x7f070084;
    public static final int error111=0x7f070085;
    public static final int error112=0x7f070086;
    /**
     * errorGetInfo follows error112 but comes before error_getcode_input_code. In character order
     * digits come before uppercase letters, and uppercase letters come before the underscore.
     */
    public static final int errorGetInfo=0x7f070087;
    public static final int errorGetStationInfo=0x7f070088;
    public static final int errorGetUpVersiontInfo=0x7f070089;
    public static final int errorGetUserInfo=0x7f07008a;
    public static final int errorNoData=0x7f07008b;
    public static final int errorRequestInfo=0x7f07008c;
    public static final int errorRequestTimeout=0x7f07008d;
    public static final int error_getcode_input_code=0x7f07008e;
    public static final int error_getcode_input_code_null=0x7f07008f;
    public static final int error_getcode_input_phone_11_number=0x7f070090;
    public static final int error_getcode_input_phone_code_null=0x7f070091;
    public static final int error_login_input_namepwd_error=0x7f070092;
    public static final int error_login_input_namepwd_null=0x7f070093;
    public static final int error_login_result_namepwd_error=0x7f070094;
    public static final int error_register_unser_is=0x7f070095;
    public static final int error_register_user_is=0x7f070096;
    public static final int error_setup_input_new_6pwd=0x7f070097;
    public static final int error_setup_input_new_pwd=0x7f070098;
    public static final int error_setup_input_param_error=0x7f070099;
    public static final int error_setup_input_sure_pwd=0x7f07009a;
    public static final int error_setup_input_two_pwd=0x7f07009b;
    public static final int evernote=0x7f07009c;
    public static final int facebook=0x7f07009d;
    public static final int failed_to_start_incentive_page=0x7f070003;
    public static final int finish=0x7f070004;
    public static final int flickr=0x7f07009e;
    public static final int foursquare=0x7f07009f;
    public static final int getcode_hint_getcode=0x7f0700a0;
    public static final int getcode_hint_phone=0x7f0700a1;
    public static final int goToGitHub=0x7f0700a2;
    public static final int googlePlay=0x7f0700a3;
    public static final int google_plus_client_inavailable=0x7f070005;
    public static final int googleplus=0x7f0700a4;
    public static final int hint_title_search_name=0x7f0700a5;
    public static final int image=0x7f0700a6;
    public static final int incentive_title=0x7f070006;
    public static final int inputTime=0x7f0700a7;
    public static final int instagram=0x7f0700a8;
    public static final int instagram_client_inavailable=0x7f070007;
    public static final int kaixin=0x7f0700a9;
    /**
     * The seven label_ strings fill 0xaa to 0xb0 in name order (day, hour, mines, month, second,
     * today, year). Adding one to an ID moves to the next name in that order, not to the next unit
     * of time.
     */
    public static final int label_day=0x7f0700aa;
    public static final int label_hour=0x7f0700ab;
    public static final int label_mines=0x7f0700ac;
    public static final int label_month=0x7f0700ad;
    public static final int label_second=0x7f0700ae;
    public static final int label_today=0x7f0700af;
    public static final int label_year=0x7f0700b0;
    public static final int left=0x7f0700b1;
    public static final int leftAction=0x7f0700b2;
    public static final int leftOffset=0x7f0700b3;
    public static final int linkedin=0x7f0700b4;
    public static final int list_friends=0x7f070008;
    public static final int loading=0x7f0700b5;
    public static final int loginSetUpPwd=0x7f0700b6;
    public static final int login_hint_password=0x7f0700b7;
    public static final int login_hint_username=0x7f0700b8;
    public static final int logininfo=0x7f0700b9;
    public static final int loginning=0x7f0700ba;
    public static final int mediacontroller_play_pause=0x7f07002a;
    public static final int milliseconds=0x7f0700bb;
    public static final int mingdao=0x7f0700bc;
    public static final int mingdao_share_content=0x7f070009;
    public static final int mode=0x7f0700bd;
    public static final int msgUpdateSuc=0x7f0700be;
    public static final int multi_share=0x7f07000a;
    public static final int neteasemicroblog=0x7f0700bf;
    public static final int newTag=0x7f0700c0;
    public static final int notification_doing=0x7f0700c1;
    public static final int notification_done=0x7f0700c2;
    public static final int null_str=0x7f0700c3;
    public static final int ok=0x7f0700c4;
    public static final int open=0x7f0700c5;
    public static final int openOnLongPress=0x7f0700c6;
    public static final int others=0x7f0700c7;
    /**
     * The six permission_ strings, 0x2b to 0x30, lie in the middle run. Their neighbours pinterest
     * (0xc8) and pinterest_client_inavailable (0x0b) come from the other two runs.
     */
    public static final int permission_group_tools_description=0x7f07002b;
    public static final int permission_group_tools_label=0x7f07002c;
    public static final int permission_receive_messages_description=0x7f07002d;
    public static final int permission_receive_messages_label=0x7f07002e;
    public static final int permission_write_providers_description=0x7f07002f;
    public static final int permission_write_providers_label=0x7f070030;
    public static final int pinterest=0x7f0700c8;
    public static final int pinterest_client_inavailable=0x7f07000b;
    public static final int pleaseinputcontent=0x7f0700c9;
    public static final int poorNetworkSignal=0x7f0700ca;
    /**
     * pull_to_refresh sits in the low run at 0x0c. The pull_to_refresh_ labels around it take 0xcb
     * to 0xd0, so resources sharing a prefix can be far apart in ID.
     */
    public static final int pull_to_refresh=0x7f07000c;
    public static final int pull_to_refresh_footer_pull_label=0x7f0700cb;
    public static final int pull_to_refresh_footer_refreshing_label=0x7f0700cc;
    public static final int pull_to_refresh_footer_release_label=0x7f0700cd;
    public static final int pull_to_refresh_pull_label=0x7f0700ce;
    public static final int pull_to_refresh_refreshing_label=0x7f0700cf;
    public static final int pull_to_refresh_release_label=0x7f0700d0;
    public static final int qq=0x7f07000d;
    public static final int qq_client_inavailable=0x7f07000e;
    public static final int qzone=0x7f07000f;
    /**
     * refreshing (0x10) and release_to_refresh (0x11) are adjacent low-run entries. The similarly
     * named cnc_widget_ and pull_to_refresh_ labels are separate resources with their own IDs.
     */
    public static final int refreshing=0x7f070010;
    public static final int release_to_refresh=0x7f070011;
    public static final int renren=0x7f070012;
    public static final int reveal=0x7f0700d1;
    public static final int right=0x7f0700d2;
    public static final int rightAction=0x7f0700d3;
    public static final int rightOffset=0x7f0700d4;
    public static final int s_download_err=0x7f0700d5;
    public static final int s_loading=0x7f0700d6;
    public static final int s_url_err=0x7f0700d7;
    public static final int searchBtn=0x7f0700d8;
    public static final int searchQuery=0x7f0700d9;
    public static final int select_one_plat_at_least=0x7f070013;
    public static final int settings=0x7f0700da;
    public static final int setuploginpwd_hint_phoneusername=0x7f0700db;
    public static final int setuploginpwd_hint_setup_newpwd=0x7f0700dc;
    public static final int setuploginpwd_hint_setup_surepwd=0x7f0700dd;
    public static final int share=0x7f070014;
    public static final int shareMsg=0x7f0700de;
    public static final int share_canceled=0x7f070015;
    public static final int share_completed=0x7f070016;
    public static final int share_content=0x7f0700df;
    public static final int share_failed=0x7f070017;
    public static final int share_to=0x7f070018;
    public static final int share_to_mingdao=0x7f070019;
    public static final int share_to_qzone=0x7f07001a;
    public static final int sharing=0x7f07001b;
    public static final int shortmessage=0x7f0700e0;
    public static final int shoudfirstlogin=0x7f0700e1;
    /**
     * Entry 0x1c of the low run, listed between shoudfirstlogin (0xe1) and sohumicroblog (0xe2) of
     * the upper run, another case where neighbours in the list are not neighbours in value.
     */
    public static final int sinaweibo=0x7f07001c;
    public static final int sohumicroblog=0x7f0700e2;
    public static final int sohusuishenkan=0x7f0700e3;
    public static final int subscribe_manager_category_info=0x7f0700e4;
    public static final int subscribe_manager_category_info_2=0x7f0700e5;
    public static final int subscribe_more_category=0x7f0700e6;
    public static final int subscribe_my_category=0x7f0700e7;
    public static final int tencentweibo=0x7f07001d;
    public static final int title_account_forgetpwd=0x7f0700e8;
    public static final int title_account_getcode=0x7f0700e9;
    public static final int title_account_login=0x7f0700ea;
    public static final int title_account_regist=0x7f0700eb;
    public static final int title_account_timelabel=0x7f0700ec;
    public static final int tumblr=0x7f0700ed;
    public static final int twitter=0x7f0700ee;
    public static final int uninstall=0x7f0700ef;
    /**
     * The digits belong to the name only; the ID is entry 0xf0, which is 240.
     */
    public static final int visit47=0x7f0700f0;
    public static final int vitamio_init_decoders=0x7f070031;
    /**
     * Closes the middle run at 0x32. The next upper-run entry, about, continues from 0x33 even
     * though it appears near the top of the list.
     */
    public static final int vitamio_library_app_name=0x7f070032;
    public static final int vkontakte=0x7f0700f1;
    public static final int website=0x7f07001e;
    public static final int wechat=0x7f07001f;
    public static final int wechat_client_inavailable=0x7f070020;
    public static final int wechatfavorite=0x7f0700f2;
    public static final int wechatmoments=0x7f070021;
    public static final int weibo_oauth_regiseter=0x7f070022;
    public static final int weibo_upload_content=0x7f070023;
    public static final int yixin=0x7f070024;
    public static final int yixin_client_inavailable=0x7f070025;
    public static final int yixinmoments=0x7f0700f3;
    /**
     * Last field and highest index, 0xf4 = 244. With index 0 in use this accounts for all 245
     * string IDs, and a string added to the upper run after this name can take 0x7f0700f5.
     */
    public static final int youdao=0x7f0700f4;
}
