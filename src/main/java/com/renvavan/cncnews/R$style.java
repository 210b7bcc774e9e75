/*
 * Maps each style and theme resource name to its Android resource ID, type byte 0x0d, so code can
 * pass a constant to setTheme, a Dialog constructor or PopupWindow.setAnimationStyle. The 54
 * entries run in name order, uppercase names first, with consecutive indices from 0x0000 to
 * 0x0035. A dotted style name appears in these fields with underscores in place of the dots. As
 * with the other resource tables, the values are compile-time constants inlined into callers.
 */
package com.renvavan.cncnews;

/**
 * Constants only, with no methods or state; final prevents subclassing.
 */
public final class R$style {
    public static final int AnimFade=0x7f0d0000;
    public static final int Anim_style=0x7f0d0001;
    public static final int Anim_style1=0x7f0d0002;
    public static final int AppBaseTheme=0x7f0d0003;
    public static final int AppTheme=0x7f0d0004;
    public static final int AppThemedddd=0x7f0d0005;
    public static final int CustomTabPageIndicator=0x7f0d0006;
    public static final int CustomTabPageIndicator_Text=0x7f0d0007;
    /**
     * Dialog (0x08) and the lowercase dialog further down (0x28) are different styles with
     * distinct IDs. Java names are case-sensitive, so each constant selects only its own style.
     */
    public static final int Dialog=0x7f0d0008;
    public static final int IMTheme_Basic=0x7f0d0009;
    public static final int IMTheme_Transparent=0x7f0d000a;
    public static final int Line=0x7f0d000b;
    public static final int ListBackContent=0x7f0d000c;
    public static final int ListButtonAction=0x7f0d000d;
    public static final int ListDescription=0x7f0d000e;
    public static final int ListFrontContent=0x7f0d000f;
    public static final int ListImage=0x7f0d0010;
    public static final int ListItemContent=0x7f0d0011;
    public static final int ListTitle=0x7f0d0012;
    public static final int ListViewStyle=0x7f0d0013;
    public static final int MediaController_SeekBar=0x7f0d0014;
    public static final int MediaController_Text=0x7f0d0015;
    public static final int New=0x7f0d0016;
    public static final int PopupWindowAnimation=0x7f0d0017;
    public static final int SettingContent=0x7f0d0018;
    public static final int SettingText=0x7f0d0019;
    public static final int SettingTitle=0x7f0d001a;
    public static final int StyledIndicators=0x7f0d001b;
    public static final int TextAppearance_TabPageIndicator=0x7f0d001c;
    public static final int Theme=0x7f0d001d;
    public static final int Theme_PageIndicatorDefaults=0x7f0d001e;
    public static final int Theme_Tabhost=0x7f0d001f;
    public static final int Transparent=0x7f0d0020;
    public static final int Widget=0x7f0d0021;
    public static final int Widget_IconPageIndicator=0x7f0d0022;
    public static final int Widget_TabPageIndicator=0x7f0d0023;
    public static final int bdp_update_dialog_style=0x7f0d0024;
    public static final int bdp_update_dialog_style_fullscreen=0x7f0d0025;
    public static final int bdp_update_progress_download=0x7f0d0026;
    public static final int cnc_commonEditViewStyle=0x7f0d0027;
    public static final int dialog=0x7f0d0028;
    public static final int dialogWindowAnim=0x7f0d0029;
    public static final int photoPopupAnim=0x7f0d002a;
    public static final int popWindowAnim=0x7f0d002b;
    /**
     * The hexadecimal digits are part of the name only and say nothing about the style's value;
     * this entry is index 0x2c.
     */
    public static final int sdw_79351b=0x7f0d002c;
    public static final int sdw_white=0x7f0d002d;
    public static final int subscribe_flow_layout=0x7f0d002e;
    public static final int subscribe_more_tip_text=0x7f0d002f;
    public static final int subscribe_my_tip_text=0x7f0d0030;
    public static final int subscribe_seperate_line=0x7f0d0031;
    public static final int text_15_666666_sdw=0x7f0d0032;
    public static final int text_15_ffffff_sdw=0x7f0d0033;
    public static final int text_16_666666=0x7f0d0034;
    /**
     * Last entry, 0x35 = 53, closing the run of 54 style IDs that starts at index 0.
     */
    public static final int text_18_ffffff=0x7f0d0035;
}
