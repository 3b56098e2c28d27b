package com.syrano.wifi;

/**
 *  全局资源ID管理类
 */
public final class R {
    
    /**
     * The values of every group in this class fall in ranges that do not overlap. Layout values
     * run from 2130903040 to 2130903153, drawables from 2130837504 to 2130837841 and ids from
     * 2131427328 to 2131427840, with similar bands for the other groups. All of them are plain
     * int, so the compiler accepts a value from the wrong group anywhere an int is wanted. Each
     * field is a static final int with a constant initializer, so Java copies its value into every
     * class that reads it. Changing a number here therefore has no effect on a class that has not
     * been recompiled. Within this group, entries are sorted by name in character-code order:
     * digits, then capitals, then underscore, then lower case. The values are not in that order,
     * so an entry's position says nothing about its number.
     */
    public static final class id {
        public static final int aa = 2131427617;
        public static final int accounts_back = 2131427348;
        public static final int accounts_findpwd_captcha_layout = 2131427389;
        public static final int accounts_findpwd_first_layout = 2131427388;
        public static final int accounts_findpwd_save_layout = 2131427390;
        public static final int accounts_findpwd_view = 2131427387;
        public static final int accounts_login_account_layout = 2131427336;
        public static final int accounts_login_psw = 2131427338;
        public static final int accounts_login_psw_layout = 2131427339;
        public static final int accounts_login_top_title_layout = 2131427335;
        public static final int accounts_nickname_text = 2131427352;
        public static final int accounts_nickname_view = 2131427351;
        public static final int accounts_reg_captcha_layout = 2131427479;
        public static final int accounts_reg_first_phone_layout = 2131427701;
        public static final int accounts_reg_first_psw_layout = 2131427704;
        public static final int accounts_register_captcha_layout = 2131427366;
        public static final int accounts_register_first_layout = 2131427367;
        /**
         * accounts_top_title also names a layout, layout.accounts_top_title = 2130903041. The
         * two are unrelated numbers that happen to share a name.
         */
        public static final int accounts_top_back = 2131427332;
        public static final int accounts_top_title = 2131427331;
        /**
         * The name action_settings also appears in string with a different value, 2131230721.
         * Only the enclosing class decides which one a reference means, so the qualifier must not
         * be dropped.
         */
        public static final int action_settings = 2131427840;
        public static final int ad_image = 2131427718;
        public static final int app_state = 2131427561;
        public static final int app_title = 2131427560;
        public static final int average_speed = 2131427619;
        public static final int bottom_navi = 2131427414;
        public static final int bottom_navi_LinearLayout = 2131427432;
        public static final int btn_account = 2131427540;
        public static final int btn_cancel = 2131427376;
        public static final int btn_close = 2131427624;
        public static final int btn_config_connect = 2131427441;
        public static final int btn_config_delete = 2131427442;
        public static final int btn_confirmation = 2131427500;
        public static final int btn_connect = 2131427448;
        public static final int btn_connected = 2131427451;
        public static final int btn_disconnect = 2131427501;
        public static final int btn_download = 2131427567;
        public static final int btn_fastlink = 2131427599;
        public static final int btn_login = 2131427680;
        public static final int btn_openwifi = 2131427498;
        public static final int btn_report = 2131427839;
        public static final int btn_state = 2131427563;
        public static final int btn_stop = 2131427622;
        public static final int btn_submit_new_password = 2131427375;
        public static final int cb_account_protocol = 2131427711;
        public static final int cb_share_getGold = 2131427447;
        public static final int change_first_delete_password = 2131427369;
        public static final int change_first_password_text = 2131427370;
        public static final int change_second_delete_password = 2131427371;
        public static final int change_second_password_text = 2131427372;
        public static final int change_third_delete_password = 2131427373;
        public static final int change_third_password_text = 2131427374;
        public static final int check_update = 2131427550;
        public static final int config_connect_back = 2131427443;
        public static final int config_connect_title = 2131427440;
        public static final int connect_back = 2131427449;
        public static final int connect_dis = 2131427499;
        public static final int connect_title = 2131427444;
        public static final int connected_back = 2131427452;
        public static final int connected_title = 2131427450;
        public static final int dialog_rotate_layout = 2131427328;
        public static final int divider = 2131427333;
        public static final int download_icon = 2131427559;
        /**
         * download_manager is repeated in string with the value 2131230869, so any use of it
         * needs the group name to pick the right one.
         */
        public static final int download_manager = 2131427551;
        public static final int fb_reply_item_view_line = 2131427761;
        public static final int fb_reply_item_view_tag = 2131427760;
        public static final int fd_send = 2131427386;
        public static final int feedback_avatar = 2131427470;
        public static final int feedback_collect = 2131427382;
        public static final int feedback_title = 2131427381;
        public static final int feedbacklistview = 2131427383;
        public static final int findpwd_captcha_commit = 2131427483;
        public static final int findpwd_captcha_delete = 2131427480;
        public static final int findpwd_captcha_phone = 2131427473;
        public static final int findpwd_captcha_phone_tip = 2131427472;
        public static final int findpwd_captcha_send_click = 2131427482;
        public static final int findpwd_captcha_text = 2131427481;
        public static final int findpwd_captcha_view = 2131427471;
        public static final int findpwd_first_delete_tel = 2131427486;
        public static final int findpwd_first_layout = 2131427485;
        public static final int findpwd_first_next = 2131427488;
        public static final int findpwd_first_text = 2131427487;
        public static final int findpwd_first_view = 2131427484;
        public static final int findpwd_savePwd_click = 2131427490;
        public static final int findpwd_savePwd_delete_password = 2131427476;
        public static final int findpwd_savePwd_passwd_input = 2131427477;
        public static final int findpwd_savePwd_psw_layout = 2131427475;
        public static final int findpwd_savePwd_pwd = 2131427474;
        public static final int findpwd_savePwd_show_password = 2131427478;
        public static final int findpwd_savePwd_view = 2131427489;
        public static final int fl_player_controller = 2131427660;
        public static final int fl_videoview_screen = 2131427398;
        public static final int frameLayout1 = 2131427616;
        public static final int frame_viewPager = 2131427504;
        public static final int gridview = 2131427604;
        public static final int guideBelow = 2131427615;
        public static final int guideTop = 2131427554;
        public static final int guideUp = 2131427557;
        public static final int head_view = 2131427609;
        public static final int head_wifi_state = 2131427602;
        public static final int header = 2131427788;
        public static final int hiv_lottery = 2131427545;
        public static final int hiv_sign = 2131427544;
        public static final int horizontalcollect = 2131427671;
        public static final int horizontaldown = 2131427672;
        public static final int horizontalgame = 2131427674;
        public static final int horizontallock = 2131427670;
        public static final int horizontalshare = 2131427673;
        public static final int horizontaltitlebar = 2131427667;
        public static final int icon_t = 2131427677;
        public static final int imageView = 2131427833;
        public static final int image_guide = 2131427535;
        public static final int include_view = 2131427556;
        public static final int inner_scrollview = 2131427518;
        public static final int iv_1 = 2131427537;
        public static final int iv_appicon = 2131427566;
        public static final int iv_avatar = 2131427539;
        public static final int iv_back = 2131427368;
        public static final int iv_delete_download = 2131427564;
        public static final int iv_head_arrow = 2131427690;
        public static final int iv_ihl_pic = 2131427568;
        public static final int iv_ivl_pic = 2131427586;
        public static final int iv_loadmore = 2131427607;
        public static final int iv_media = 2131427573;
        public static final int iv_mv_image = 2131427577;
        public static final int iv_nav_indicator = 2131427420;
        public static final int iv_needle = 2131427620;
        public static final int iv_news_big = 2131427581;
        public static final int iv_news_normal = 2131427583;
        public static final int iv_play = 2131427652;
        public static final int iv_playfullcontroller = 2131427658;
        public static final int iv_show_gallery = 2131427662;
        public static final int iv_spread_image = 2131427571;
        public static final int iv_tester = 2131427618;
        public static final int labby_item_go = 2131427595;
        public static final int labby_item_icon = 2131427590;
        public static final int labby_item_mark = 2131427594;
        public static final int labby_item_subtitle = 2131427592;
        public static final int labby_item_subtitleright = 2131427593;
        public static final int labby_item_title = 2131427591;
        public static final int layoutGoLogin = 2131427676;
        public static final int layout_load_more = 2131427496;
        public static final int linearLayout1 = 2131427601;
        public static final int linearLayout2 = 2131427596;
        public static final int linear_play_video = 2131427400;
        public static final int linkText = 2131427835;
        public static final int listView = 2131427774;
        public static final int ll_blank = 2131427380;
        public static final int ll_blank2 = 2131427553;
        public static final int ll_content = 2131427572;
        public static final int ll_description = 2131427413;
        public static final int ll_download = 2131427393;
        public static final int ll_find = 2131427502;
        public static final int ll_image = 2131427576;
        public static final int ll_include = 2131427555;
        public static final int ll_loadmore = 2131427606;
        public static final int ll_moreapp = 2131427532;
        public static final int ll_moregame = 2131427529;
        public static final int ll_morejoke = 2131427517;
        public static final int ll_moremedia = 2131427524;
        public static final int ll_morenews = 2131427509;
        public static final int ll_mv = 2131427523;
        public static final int ll_mvdescription = 2131427644;
        public static final int ll_open_wifi = 2131427497;
        public static final int ll_play_detail_body = 2131427408;
        public static final int ll_playcontroller = 2131427651;
        public static final int ll_player_bottom_body = 2131427661;
        public static final int ll_point = 2131427507;
        public static final int ll_titlebar = 2131427377;
        public static final int ll_user_account = 2131427538;
        public static final int ll_verticaltime = 2131427655;
        public static final int llyt_average_speed = 2131427621;
        public static final int load_shield = 2131427402;
        /**
         * loading also exists in string as 2131230865, and this id is 2131427722. Static
         * imports of both groups would make the bare name ambiguous.
         */
        public static final int loading = 2131427722;
        public static final int loading_icon = 2131427633;
        public static final int loading_rotate_image = 2131427329;
        public static final int loading_rotate_text = 2131427330;
        public static final int loadmore_view = 2131427629;
        public static final int loadstate_iv = 2131427632;
        public static final int loadstate_tv = 2131427634;
        public static final int lock = 2131427836;
        public static final int login_captcha_imageView = 2131427346;
        public static final int login_captcha_layout = 2131427343;
        public static final int login_captcha_text = 2131427344;
        public static final int login_click = 2131427347;
        public static final int login_delete_captcha_btn = 2131427345;
        public static final int login_delete_password = 2131427340;
        public static final int login_forget_password = 2131427350;
        public static final int login_password = 2131427341;
        public static final int login_qaet_account = 2131427337;
        public static final int login_quick_register = 2131427349;
        public static final int login_show_password = 2131427342;
        public static final int login_view = 2131427334;
        public static final int lv_applist = 2131427533;
        public static final int lv_download_list = 2131427379;
        public static final int lv_gamelist = 2131427530;
        public static final int lv_medialist = 2131427526;
        public static final int lv_mv = 2131427552;
        public static final int mHsv = 2131427417;
        public static final int main = 2131427355;
        public static final int mediacontroller_progress = 2131427654;
        /**
         * mine_feedback is repeated in string as 2131230748. This id value, 2131427549, belongs
         * only to id.
         */
        public static final int mine_feedback = 2131427549;
        public static final int mine_item_go = 2131427643;
        public static final int mine_item_icon = 2131427638;
        public static final int mine_item_mark = 2131427642;
        public static final int mine_item_subtitle = 2131427640;
        public static final int mine_item_subtitlegreen = 2131427641;
        public static final int mine_item_title = 2131427639;
        public static final int mine_share = 2131427547;
        public static final int music_full_title_bar = 2131427401;
        public static final int music_return_btn = 2131427396;
        public static final int music_small_title_bar = 2131427395;
        public static final int my_exchange = 2131427546;
        public static final int my_set = 2131427548;
        public static final int myscrollview = 2131427503;
        public static final int nameTextView = 2131427834;
        public static final int navi_mvdetail_addylist = 2131427439;
        public static final int navi_mvdetail_collection = 2131427433;
        public static final int navi_mvdetail_down = 2131427434;
        public static final int navi_mvdetail_game = 2131427436;
        public static final int navi_mvdetail_gift = 2131427438;
        public static final int navi_mvdetail_reply = 2131427437;
        public static final int navi_mvdetail_shared = 2131427435;
        public static final int news_big = 2131427510;
        public static final int news_nor_1 = 2131427511;
        public static final int news_nor_2 = 2131427512;
        public static final int news_nor_3 = 2131427513;
        public static final int noitfy_icon = 2131427458;
        public static final int notify_layout = 2131427675;
        public static final int notify_linearLayout2 = 2131427459;
        public static final int notify_processbar = 2131427462;
        public static final int notify_state = 2131427461;
        public static final int notify_text = 2131427460;
        public static final int pagerGuide = 2131427627;
        public static final int passCheckBox = 2131427445;
        public static final int passEdtInput = 2131427446;
        public static final int pb_foot_refreshing = 2131427688;
        public static final int pb_head_refreshing = 2131427691;
        public static final int pg_download = 2131427562;
        public static final int play_return_btn = 2131427668;
        public static final int profile_avatar = 2131427357;
        public static final int profile_avatar_change = 2131427358;
        public static final int profile_item_arrow = 2131427684;
        public static final int profile_item_content = 2131427685;
        public static final int profile_item_content_image = 2131427686;
        public static final int profile_item_icon = 2131427681;
        public static final int profile_item_subtitle = 2131427683;
        public static final int profile_item_title = 2131427682;
        public static final int profile_legalize_layout = 2131427359;
        public static final int profile_logout = 2131427364;
        public static final int profile_nicknam_cancel = 2131427354;
        public static final int profile_nickname = 2131427362;
        public static final int profile_nickname_submit = 2131427353;
        public static final int profile_password = 2131427361;
        public static final int profile_phone = 2131427360;
        public static final int profile_sex = 2131427363;
        public static final int progress_bar_parent = 2131427799;
        public static final int progress_frame = 2131427720;
        public static final int promoter_frame = 2131427719;
        public static final int pull_icon = 2131427611;
        public static final int pullup_icon = 2131427631;
        public static final int refresh_view = 2131427494;
        public static final int refreshing_icon = 2131427613;
        public static final int region_bottom = 2131427384;
        public static final int register_captcha_back = 2131427699;
        public static final int register_captcha_commit = 2131427698;
        public static final int register_captcha_delete = 2131427695;
        public static final int register_captcha_down_sms_text = 2131427708;
        public static final int register_captcha_first_imageView = 2131427710;
        public static final int register_captcha_phone = 2131427694;
        public static final int register_captcha_phone_tip = 2131427693;
        public static final int register_captcha_send_click = 2131427697;
        public static final int register_captcha_text = 2131427696;
        public static final int register_captcha_view = 2131427692;
        public static final int register_dowm_delete_captcha_btn = 2131427709;
        public static final int register_first_delete_password = 2131427705;
        public static final int register_first_delete_tel = 2131427702;
        public static final int register_first_password_text = 2131427706;
        public static final int register_first_reg = 2131427713;
        public static final int register_first_show_password = 2131427707;
        public static final int register_first_tel_text = 2131427703;
        public static final int register_first_view = 2131427700;
        public static final int rg_nav_content = 2131427419;
        public static final int rl_1 = 2131427610;
        public static final int rl_2 = 2131427630;
        public static final int rl_nav = 2131427418;
        public static final int rl_tab = 2131427416;
        public static final int search_text = 2131427773;
        public static final int section = 2131427770;
        public static final int sex_close = 2131427454;
        public static final int sex_radioFemale = 2131427457;
        public static final int sex_radioGroup = 2131427455;
        public static final int sex_radioMan = 2131427456;
        public static final int sex_set_layout = 2131427453;
        public static final int slide = 2131427838;
        public static final int slideBar = 2131427775;
        public static final int slide_container = 2131427837;
        public static final int spread_download = 2131427715;
        public static final int spread_frame = 2131427603;
        public static final int spread_icon = 2131427714;
        public static final int spread_image = 2131427597;
        public static final int spread_listView = 2131427558;
        public static final int spread_subTitle = 2131427717;
        public static final int spread_title = 2131427716;
        public static final int start_btn = 2131427536;
        public static final int start_button = 2131427623;
        public static final int state_iv = 2131427614;
        public static final int state_tv = 2131427612;
        public static final int status_msg = 2131427721;
        public static final int tab_container = 2131427426;
        public static final int tab_find = 2131427428;
        public static final int tab_mine = 2131427429;
        public static final int tab_spread_frame = 2131427430;
        public static final int tab_tool_frame = 2131427431;
        /**
         * tab_wifi is also a drawable, drawable.tab_wifi = 2130837711. The same holds for
         * tab_find and tab_mine. Each name refers to two distinct values, depending on the group.
         */
        public static final int tab_wifi = 2131427427;
        public static final int testSpeed_image = 2131427598;
        public static final int textView1 = 2131427493;
        public static final int text_testSpeed = 2131427600;
        public static final int time = 2131427659;
        public static final int time_current = 2131427653;
        public static final int title = 2131427771;
        public static final int tv_aap_id = 2131427365;
        public static final int tv_account_name = 2131427541;
        public static final int tv_account_protocol = 2131427712;
        public static final int tv_ad_title = 2131427506;
        public static final int tv_appname = 2131427378;
        public static final int tv_area = 2131427580;
        public static final int tv_back = 2131427422;
        public static final int tv_change_jokes = 2131427521;
        public static final int tv_change_news = 2131427515;
        public static final int tv_close = 2131427423;
        public static final int tv_content = 2131427605;
        public static final int tv_countdowm = 2131427625;
        public static final int tv_detail_artistname = 2131427665;
        public static final int tv_disconnect = 2131427626;
        public static final int tv_divider = 2131427412;
        public static final int tv_foot_title = 2131427687;
        public static final int tv_head_title = 2131427689;
        public static final int tv_ihl_subtitle = 2131427570;
        public static final int tv_ihl_title = 2131427569;
        public static final int tv_installstate = 2131427394;
        public static final int tv_item_navigation = 2131427565;
        public static final int tv_ivl_subtitle = 2131427589;
        public static final int tv_ivl_title = 2131427587;
        public static final int tv_ivl_title2 = 2131427588;
        public static final int tv_joke_abstract = 2131427519;
        public static final int tv_lable = 2131427628;
        public static final int tv_lefttitle = 2131427669;
        public static final int tv_lm_camera = 2131427635;
        public static final int tv_lm_cancle = 2131427637;
        public static final int tv_lm_picture = 2131427636;
        public static final int tv_load_prompt = 2131427403;
        public static final int tv_loading_app = 2131427534;
        public static final int tv_loading_game = 2131427531;
        public static final int tv_loading_jokes = 2131427520;
        public static final int tv_loading_media = 2131427528;
        public static final int tv_loading_news = 2131427514;
        public static final int tv_loading_vp = 2131427508;
        public static final int tv_loadstate = 2131427608;
        public static final int tv_media_title = 2131427575;
        public static final int tv_media_total_time = 2131427574;
        public static final int tv_more_jokes = 2131427522;
        public static final int tv_more_news = 2131427516;
        public static final int tv_music_name = 2131427397;
        public static final int tv_mvdescription = 2131427650;
        public static final int tv_news_big_abstract = 2131427582;
        public static final int tv_news_normal_abstract = 2131427584;
        public static final int tv_noti_des = 2131427679;
        public static final int tv_noti_title = 2131427678;
        public static final int tv_playcount = 2131427647;
        public static final int tv_scorecount = 2131427649;
        public static final int tv_singer = 2131427579;
        public static final int tv_storecount = 2131427648;
        public static final int tv_tab_comment = 2131427410;
        public static final int tv_tab_mvdesc = 2131427409;
        public static final int tv_tab_mvrelated = 2131427411;
        public static final int tv_title = 2131427578;
        public static final int tv_titlebar = 2131427415;
        public static final int tv_updatetime = 2131427646;
        public static final int umeng_common_icon_view = 2131427737;
        public static final int umeng_common_notification = 2131427741;
        public static final int umeng_common_notification_controller = 2131427738;
        public static final int umeng_common_progress_bar = 2131427744;
        public static final int umeng_common_progress_text = 2131427743;
        public static final int umeng_common_rich_notification_cancel = 2131427740;
        public static final int umeng_common_rich_notification_continue = 2131427739;
        public static final int umeng_common_title = 2131427742;
        public static final int umeng_fb_action_collapse = 2131427751;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131427749;
        public static final int umeng_fb_audio_dialog_count_down_tv = 2131427747;
        public static final int umeng_fb_audio_dialog_count_tv = 2131427748;
        public static final int umeng_fb_audio_dialog_layout = 2131427746;
        /**
         * umeng_fb_contact_spinner is both this id and a layout, 2130903125. Using the wrong group
         * still compiles, because both are int.
         */
        public static final int umeng_fb_contact_spinner = 2131427465;
        public static final int umeng_fb_contact_title = 2131427750;
        public static final int umeng_fb_container = 2131427745;
        public static final int umeng_fb_image_detail_imageview = 2131427756;
        public static final int umeng_fb_input_layout = 2131427463;
        public static final int umeng_fb_keyboard_tag_btn = 2131427762;
        public static final int umeng_fb_plus_btn = 2131427759;
        public static final int umeng_fb_record_btn = 2131427763;
        public static final int umeng_fb_record_tag_btn = 2131427758;
        public static final int umeng_fb_reply_audio_duration = 2131427767;
        public static final int umeng_fb_reply_audio_layout = 2131427765;
        public static final int umeng_fb_reply_audio_play_anim = 2131427766;
        public static final int umeng_fb_reply_content = 2131427467;
        public static final int umeng_fb_reply_content_layout = 2131427764;
        public static final int umeng_fb_reply_date = 2131427468;
        public static final int umeng_fb_reply_image = 2131427768;
        public static final int umeng_fb_reply_item_view_line = 2131427464;
        public static final int umeng_fb_reply_item_view_tag = 2131427757;
        public static final int umeng_fb_reply_list = 2131427755;
        public static final int umeng_fb_resend = 2131427469;
        public static final int umeng_fb_send_btn = 2131427466;
        public static final int umeng_fb_send_content = 2131427385;
        public static final int umeng_fb_send_layout = 2131427753;
        public static final int umeng_fb_spinnerTarget = 2131427752;
        public static final int umeng_fb_swipe_container = 2131427754;
        public static final int umeng_fb_welcome_info = 2131427769;
        public static final int umeng_socialize_alert_body = 2131427778;
        public static final int umeng_socialize_alert_button = 2131427780;
        public static final int umeng_socialize_alert_footer = 2131427779;
        public static final int umeng_socialize_avatar_imv = 2131427728;
        public static final int umeng_socialize_bind_cancel = 2131427787;
        public static final int umeng_socialize_bind_douban = 2131427785;
        public static final int umeng_socialize_bind_no_tip = 2131427786;
        public static final int umeng_socialize_bind_qzone = 2131427781;
        public static final int umeng_socialize_bind_renren = 2131427784;
        public static final int umeng_socialize_bind_sina = 2131427783;
        public static final int umeng_socialize_bind_tel = 2131427782;
        public static final int umeng_socialize_first_area = 2131427791;
        public static final int umeng_socialize_first_area_title = 2131427790;
        public static final int umeng_socialize_follow = 2131427796;
        public static final int umeng_socialize_follow_check = 2131427797;
        public static final int umeng_socialize_follow_layout = 2131427803;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131427794;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131427730;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131427732;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131427731;
        public static final int umeng_socialize_line_serach = 2131427772;
        public static final int umeng_socialize_list_fds = 2131427725;
        public static final int umeng_socialize_list_fds_root = 2131427727;
        public static final int umeng_socialize_list_progress = 2131427726;
        public static final int umeng_socialize_list_recently_fds_root = 2131427724;
        public static final int umeng_socialize_location_ic = 2131427805;
        public static final int umeng_socialize_location_progressbar = 2131427806;
        public static final int umeng_socialize_platforms_lv = 2131427735;
        public static final int umeng_socialize_platforms_lv_second = 2131427736;
        public static final int umeng_socialize_post_fetch_image = 2131427813;
        public static final int umeng_socialize_progress = 2131427776;
        public static final int umeng_socialize_second_area = 2131427793;
        public static final int umeng_socialize_second_area_title = 2131427792;
        public static final int umeng_socialize_share_at = 2131427807;
        public static final int umeng_socialize_share_bottom_area = 2131427802;
        public static final int umeng_socialize_share_edittext = 2131427811;
        public static final int umeng_socialize_share_info = 2131427734;
        public static final int umeng_socialize_share_location = 2131427804;
        public static final int umeng_socialize_share_previewImg = 2131427808;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131427810;
        public static final int umeng_socialize_share_previewImg_remove = 2131427809;
        public static final int umeng_socialize_share_root = 2131427800;
        public static final int umeng_socialize_share_titlebar = 2131427801;
        public static final int umeng_socialize_share_word_num = 2131427812;
        public static final int umeng_socialize_shareboard_image = 2131427814;
        public static final int umeng_socialize_shareboard_pltform_name = 2131427815;
        public static final int umeng_socialize_spinner_img = 2131427816;
        public static final int umeng_socialize_spinner_txt = 2131427817;
        public static final int umeng_socialize_switcher = 2131427723;
        public static final int umeng_socialize_text_view = 2131427729;
        public static final int umeng_socialize_tipinfo = 2131427777;
        public static final int umeng_socialize_title = 2131427733;
        public static final int umeng_socialize_title_bar_leftBt = 2131427818;
        public static final int umeng_socialize_title_bar_middleTv = 2131427819;
        public static final int umeng_socialize_title_bar_middle_tab = 2131427820;
        public static final int umeng_socialize_title_bar_rightBt = 2131427823;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131427824;
        public static final int umeng_socialize_title_middle_left = 2131427821;
        public static final int umeng_socialize_title_middle_right = 2131427822;
        public static final int umeng_socialize_titlebar = 2131427795;
        public static final int umeng_update_content = 2131427828;
        public static final int umeng_update_frame = 2131427825;
        public static final int umeng_update_id_cancel = 2131427831;
        public static final int umeng_update_id_check = 2131427829;
        public static final int umeng_update_id_close = 2131427827;
        public static final int umeng_update_id_ignore = 2131427832;
        public static final int umeng_update_id_ok = 2131427830;
        public static final int umeng_update_wifi_indicator = 2131427826;
        public static final int umeng_xp_ScrollView = 2131427789;
        public static final int verticaltime = 2131427657;
        public static final int verticaltime_current = 2131427656;
        public static final int video_detail_arraw = 2131427666;
        public static final int video_detail_artist = 2131427663;
        public static final int video_detail_photo = 2131427664;
        public static final int video_detail_yueLinear = 2131427645;
        public static final int video_view = 2131427399;
        public static final int videoplayer_playfast_iv = 2131427405;
        public static final int videoplayer_playfast_ltv = 2131427406;
        public static final int videoplayer_playfast_rl = 2131427404;
        public static final int videoplayer_playfast_rtv = 2131427407;
        public static final int view1 = 2131427525;
        public static final int view2 = 2131427527;
        public static final int viewHeader = 2131427356;
        public static final int view_divider = 2131427585;
        public static final int view_header = 2131427492;
        public static final int view_pager = 2131427425;
        public static final int viv_gold = 2131427542;
        public static final int viv_time = 2131427543;
        public static final int vp_mvList = 2131427421;
        public static final int vp_spread = 2131427505;
        public static final int webView = 2131427798;
        public static final int web_ProgressBar = 2131427391;
        public static final int wifiListView = 2131427495;
        public static final int wifi_avatar = 2131427491;
        public static final int wv_appdetail = 2131427392;
        public static final int wv_common = 2131427424;
    }
    
    /**
     * All 114 entries are ascending by name and run one apart in value, from 2130903040 to
     * 2130903153. An entry's value is therefore 2130903040 plus its position counted from zero.
     * For example, fragment_guide is at position 32, and 2130903040 + 32 = 2130903072. A new entry
     * placed by name would shift the values of every entry after it.
     */
    public static final class layout {
        public static final int accounts_loading = 2130903040;
        public static final int accounts_top_title = 2130903041;
        public static final int activity_account_login = 2130903042;
        public static final int activity_account_nickname = 2130903043;
        public static final int activity_account_profile = 2130903044;
        public static final int activity_account_register = 2130903045;
        public static final int activity_account_set = 2130903046;
        public static final int activity_change_password = 2130903047;
        public static final int activity_download_manager = 2130903048;
        public static final int activity_feedback = 2130903049;
        public static final int activity_find_password = 2130903050;
        public static final int activity_findapp_detail = 2130903051;
        public static final int activity_music_player_details = 2130903052;
        public static final int activity_mv_list = 2130903053;
        public static final int activity_webview_common = 2130903054;
        public static final int base_tab_layout = 2130903055;
        public static final int bottom_mvdetail_navi = 2130903056;
        public static final int dialog_config_connect_info = 2130903057;
        public static final int dialog_connect_info = 2130903058;
        public static final int dialog_connected_info = 2130903059;
        public static final int dialog_profile_sexset = 2130903060;
        public static final int download_notify = 2130903061;
        public static final int feedback_input_contact = 2130903062;
        public static final int feedback_item_collect = 2130903063;
        public static final int feedback_item_dev = 2130903064;
        public static final int feedback_item_user = 2130903065;
        public static final int findpwd_captcha_view = 2130903066;
        public static final int findpwd_first_view = 2130903067;
        public static final int findpwd_save_view = 2130903068;
        public static final int fragment_connect_layout = 2130903069;
        public static final int fragment_disconnect_layout = 2130903070;
        public static final int fragment_find_layout = 2130903071;
        public static final int fragment_guide = 2130903072;
        public static final int fragment_mine_layout = 2130903073;
        public static final int fragment_mv_layout = 2130903074;
        public static final int fragment_spread_layout = 2130903075;
        public static final int fragment_video_layout = 2130903076;
        public static final int item_download_manager = 2130903077;
        public static final int item_find_navigation = 2130903078;
        public static final int item_findapps = 2130903079;
        public static final int item_horizontal_layout = 2130903080;
        public static final int item_image_layout = 2130903081;
        public static final int item_media_layout = 2130903082;
        public static final int item_mv = 2130903083;
        public static final int item_news_big = 2130903084;
        public static final int item_news_normal = 2130903085;
        public static final int item_verticall_layout = 2130903086;
        public static final int labby_item_layout = 2130903087;
        public static final int layout_applist = 2130903088;
        public static final int layout_connect_head = 2130903089;
        public static final int layout_find_divider = 2130903090;
        public static final int layout_find_navigation = 2130903091;
        public static final int layout_find_tab = 2130903092;
        public static final int layout_load_footer = 2130903093;
        public static final int layout_scrollview_refresh_head = 2130903094;
        public static final int layout_speed_test = 2130903095;
        public static final int layout_top_spread_speed = 2130903096;
        public static final int layout_welcome = 2130903097;
        public static final int layout_wifi_lable = 2130903098;
        public static final int load_more = 2130903099;
        public static final int menu_change_avatar = 2130903100;
        public static final int mine_item_layout = 2130903101;
        public static final int music_description_fragment = 2130903102;
        public static final int music_player_control = 2130903103;
        public static final int music_player_controller = 2130903104;
        public static final int music_player_detail = 2130903105;
        public static final int music_player_titlebar = 2130903106;
        public static final int notification_wifi_prompt = 2130903107;
        public static final int profile_item_layout = 2130903108;
        public static final int pull_list_view_foot = 2130903109;
        public static final int pull_list_view_head = 2130903110;
        public static final int register_captcha_view = 2130903111;
        public static final int register_first_view = 2130903112;
        public static final int spread_item_list = 2130903113;
        public static final int sync_nav_radiogroup_item = 2130903114;
        public static final int tb_munion_aditem = 2130903115;
        public static final int tb_munion_adview = 2130903116;
        public static final int umeng_bak_at_list = 2130903117;
        public static final int umeng_bak_at_list_item = 2130903118;
        public static final int umeng_bak_platform_item_simple = 2130903119;
        public static final int umeng_bak_platform_selector_dialog = 2130903120;
        public static final int umeng_common_download_notification = 2130903121;
        public static final int umeng_fb_activity_conversation = 2130903122;
        public static final int umeng_fb_audio_dialog = 2130903123;
        public static final int umeng_fb_contact = 2130903124;
        public static final int umeng_fb_contact_spinner = 2130903125;
        public static final int umeng_fb_fragment = 2130903126;
        public static final int umeng_fb_image_dialog = 2130903127;
        public static final int umeng_fb_input_contact = 2130903128;
        public static final int umeng_fb_input_conversation = 2130903129;
        public static final int umeng_fb_input_conversation_audio = 2130903130;
        public static final int umeng_fb_reply_item_audio = 2130903131;
        public static final int umeng_fb_reply_item_image = 2130903132;
        public static final int umeng_fb_reply_item_text = 2130903133;
        public static final int umeng_fb_welcome_item = 2130903134;
        public static final int umeng_socialize_at_item = 2130903135;
        public static final int umeng_socialize_at_overlay = 2130903136;
        public static final int umeng_socialize_at_view = 2130903137;
        public static final int umeng_socialize_base_alert_dialog = 2130903138;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903139;
        public static final int umeng_socialize_bind_select_dialog = 2130903140;
        public static final int umeng_socialize_composer_header = 2130903141;
        public static final int umeng_socialize_failed_load_page = 2130903142;
        public static final int umeng_socialize_full_alert_dialog = 2130903143;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903144;
        public static final int umeng_socialize_full_curtain = 2130903145;
        public static final int umeng_socialize_oauth_dialog = 2130903146;
        public static final int umeng_socialize_post_share = 2130903147;
        public static final int umeng_socialize_shareboard_item = 2130903148;
        public static final int umeng_socialize_simple_spinner_item = 2130903149;
        public static final int umeng_socialize_titile_bar = 2130903150;
        public static final int umeng_update_dialog = 2130903151;
        public static final int wifi_item_list = 2130903152;
        public static final int wifi_point_option_layout = 2130903153;
    }
    
    /**
     * The 17 values run one apart, from 2130968576 to 2130968592, ascending with the names.
     * Position from zero plus 2130968576 gives the value, so fade_out at position 2 is 2130968578.
     */
    public static final class anim {
        public static final int accounts_logining_rotate = 2130968576;
        public static final int fade_in = 2130968577;
        public static final int fade_out = 2130968578;
        public static final int reverse_anim = 2130968579;
        public static final int reverse_anim_2 = 2130968580;
        public static final int rotating = 2130968581;
        public static final int slide_in_top = 2130968582;
        public static final int slide_out_top = 2130968583;
        public static final int umeng_fb_audio_play_anim = 2130968584;
        public static final int umeng_fb_dialog_enter_anim = 2130968585;
        public static final int umeng_fb_dialog_exit_anim = 2130968586;
        public static final int umeng_socialize_fade_in = 2130968587;
        public static final int umeng_socialize_fade_out = 2130968588;
        public static final int umeng_socialize_shareboard_animation_in = 2130968589;
        public static final int umeng_socialize_shareboard_animation_out = 2130968590;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968591;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968592;
    }
    
    /**
     * There are three attribute values, 2130771968 to 2130771970. Declaration order here is by
     * name, so border_thickness comes last even though its value is the lowest.
     * styleable.roundedimageview lists these same three values in ascending order, so a change
     * here must be mirrored there.
     */
    public static final class attr {
        public static final int border_inside_color = 2130771969;
        public static final int border_outside_color = 2130771970;
        public static final int border_thickness = 2130771968;
    }
    
    /**
     * Values run from 2131034112 to 2131034116 but follow declaration order only partly.
     * navigation_titles holds the lowest value even though it is listed second. The two
     * umeng_fb_contact arrays are likewise listed in the reverse of their value order.
     */
    public static final class array {
        public static final int navigation_images = 2131034113;
        public static final int navigation_titles = 2131034112;
        public static final int navigation_urls = 2131034114;
        public static final int umeng_fb_contact_key_array = 2131034116;
        public static final int umeng_fb_contact_type_array = 2131034115;
    }
    
    /**
     * Values fall between 2131165184 (avatar_size) and 2131165218
     * (umeng_socialize_pad_window_width). They are listed by name, not by value. For example,
     * alphabet_size, listed first among the a's, is 2131165216, near the top of the range.
     */
    public static final class dimen {
        public static final int accounts_btns_height = 2131165199;
        public static final int accounts_dialog_doing_icon_height = 2131165195;
        public static final int accounts_dialog_doing_icon_right = 2131165196;
        public static final int accounts_dialog_doing_icon_witdh = 2131165193;
        public static final int accounts_dialog_doing_padding = 2131165194;
        public static final int accounts_input_box_delete_left = 2131165201;
        public static final int accounts_input_box_delete_width = 2131165200;
        public static final int accounts_input_box_height = 2131165191;
        public static final int accounts_input_boxs_margin = 2131165189;
        public static final int accounts_input_type_style_padding_left = 2131165202;
        public static final int accounts_input_type_style_padding_right = 2131165203;
        public static final int accounts_padding = 2131165188;
        public static final int accounts_show_pwd_margin_left = 2131165192;
        public static final int accounts_textsize_normal = 2131165190;
        public static final int accounts_textsize_title = 2131165197;
        public static final int accounts_title_back_width = 2131165198;
        public static final int alphabet_size = 2131165216;
        public static final int avatar_size = 2131165184;
        public static final int dialog_background_width = 2131165205;
        public static final int navbar_height = 2131165187;
        public static final int slide_height = 2131165204;
        public static final int spread_top_height = 2131165208;
        public static final int tab_height = 2131165185;
        public static final int tab_line_height = 2131165186;
        public static final int tool_top_height = 2131165209;
        public static final int umeng_fb_item_content_size = 2131165211;
        public static final int umeng_fb_item_height = 2131165210;
        public static final int umeng_fb_item_line_height = 2131165213;
        public static final int umeng_fb_item_time_size = 2131165212;
        public static final int umeng_fb_record_btn_text_size = 2131165215;
        public static final int umeng_fb_spinner_padding_left = 2131165214;
        public static final int umeng_socialize_pad_window_height = 2131165217;
        public static final int umeng_socialize_pad_window_width = 2131165218;
        public static final int wifi_list_item_height = 2131165206;
        public static final int wifi_list_line_height = 2131165207;
    }
    
    /** 全局颜色定义，规范 */
    public static final class color {
        /**
         * Values fall between 2131099648 (accounts_bg) and 2131099689
         * (umeng_socialize_grid_divider_line). They are listed by name, so neighbouring lines can
         * be far apart in value. black, at 2131099652, sits between accounts_white at 2131099657
         * and btn_bind at 2131099658.
         */
        public static final int accounts_bg = 2131099648;
        public static final int accounts_black = 2131099656;
        public static final int accounts_white = 2131099657;
        public static final int black = 2131099652;
        public static final int btn_bind = 2131099658;
        public static final int btn_empty_color = 2131099665;
        public static final int btn_text_button_grey = 2131099660;
        public static final int btn_text_orange2 = 2131099655;
        public static final int c888999 = 2131099659;
        public static final int color_text_normal = 2131099663;
        public static final int color_text_selected = 2131099662;
        public static final int com_dialog_background_color = 2131099666;
        public static final int gray = 2131099651;
        public static final int green = 2131099649;
        public static final int green_text = 2131099669;
        public static final int input_text_color = 2131099667;
        public static final int light_black = 2131099653;
        public static final int line_color = 2131099661;
        public static final int main_color = 2131099664;
        public static final int new_shadow_color = 2131099668;
        public static final int tb_munion_item_force = 2131099670;
        public static final int transparent = 2131099654;
        public static final int umeng_fb_audo_dialog_bg = 2131099676;
        public static final int umeng_fb_gray = 2131099672;
        public static final int umeng_fb_lightblue = 2131099671;
        public static final int umeng_fb_line = 2131099673;
        public static final int umeng_fb_secondary_text_light = 2131099674;
        public static final int umeng_fb_white = 2131099675;
        public static final int umeng_socialize_color_group = 2131099678;
        public static final int umeng_socialize_comments_bg = 2131099677;
        public static final int umeng_socialize_divider = 2131099681;
        public static final int umeng_socialize_edit_bg = 2131099688;
        public static final int umeng_socialize_grid_divider_line = 2131099689;
        public static final int umeng_socialize_list_item_bgcolor = 2131099680;
        public static final int umeng_socialize_list_item_textcolor = 2131099679;
        public static final int umeng_socialize_text_friends_list = 2131099684;
        public static final int umeng_socialize_text_share_content = 2131099685;
        public static final int umeng_socialize_text_time = 2131099682;
        public static final int umeng_socialize_text_title = 2131099683;
        public static final int umeng_socialize_text_ucenter = 2131099687;
        public static final int umeng_socialize_ucenter_bg = 2131099686;
        public static final int white = 2131099650;
    }
    
    
    /**
     * All 338 entries are ascending by name and run one apart in value, from 2130837504 to
     * 2130837841. For example, icon_back sits 69 places after account_checkbox_selector, and
     * 2130837504 + 69 = 2130837573. Variant names sort next to each other, so a normal, pressed
     * and selector trio usually holds three adjacent values.
     */
    public static final class drawable {
        public static final int account_checkbox_selector = 2130837504;
        public static final int account_sing = 2130837505;
        public static final int account_unsing = 2130837506;
        public static final int accounts_btn_delete = 2130837507;
        public static final int accounts_btn_main_selector = 2130837508;
        public static final int accounts_btn_second_normal = 2130837509;
        public static final int accounts_btn_second_pressed = 2130837510;
        public static final int accounts_btn_second_selector = 2130837511;
        public static final int accounts_btn_top_back_normal = 2130837512;
        public static final int accounts_btn_top_back_pressed = 2130837513;
        public static final int accounts_btn_top_back_selector = 2130837514;
        public static final int accounts_checkbox_checked = 2130837515;
        public static final int accounts_checkbox_unchecked = 2130837516;
        public static final int accounts_dialog_exit = 2130837517;
        public static final int accounts_dialog_exit_normal = 2130837518;
        public static final int accounts_dialog_exit_pressed = 2130837519;
        public static final int accounts_dialog_logining = 2130837520;
        public static final int accounts_input_border = 2130837521;
        public static final int accounts_loading_background = 2130837522;
        public static final int artistarrow = 2130837523;
        public static final int back_btn_selector = 2130837524;
        public static final int bg_nav_button = 2130837525;
        public static final int bg_tester = 2130837526;
        public static final int big_play_icon = 2130837527;
        public static final int btn_green_corner = 2130837528;
        public static final int btn_green_normal = 2130837529;
        public static final int btn_green_press = 2130837530;
        public static final int btn_list_cell = 2130837531;
        public static final int btn_login_bind_normal = 2130837532;
        public static final int btn_login_bind_pressed = 2130837533;
        public static final int btn_login_button_bind = 2130837534;
        public static final int btn_orange_bind = 2130837535;
        public static final int btn_orange_empty_bind = 2130837536;
        public static final int channel_title_bg = 2130837537;
        public static final int com_bomb_box_dialog = 2130837538;
        public static final int com_btn_grey_empty = 2130837539;
        public static final int com_btn_orange = 2130837540;
        public static final int com_btn_orange_empty = 2130837541;
        public static final int cycle_normal = 2130837542;
        public static final int cycle_normal_p = 2130837543;
        public static final int default_avatar = 2130837544;
        public static final int download_btn_grey_empty = 2130837545;
        public static final int download_btn_orange = 2130837546;
        public static final int download_btn_orange_bind = 2130837547;
        public static final int download_btn_orange_empty = 2130837548;
        public static final int download_btn_orange_empty_bind = 2130837549;
        public static final int download_progressbar = 2130837550;
        public static final int duihuanzhongxin = 2130837551;
        public static final int feedback_dev_reply_background = 2130837552;
        public static final int feedback_user_reply_background = 2130837553;
        public static final int find_ad_bg = 2130837554;
        public static final int find_toast_bg = 2130837555;
        public static final int game_selector = 2130837556;
        public static final int get_more_btn_bg = 2130837557;
        public static final int get_more_btn_bg_f = 2130837558;
        public static final int get_more_btn_bg_selector = 2130837559;
        public static final int guide1 = 2130837560;
        public static final int guide2 = 2130837561;
        public static final int guide3 = 2130837562;
        public static final int guide_up_icon = 2130837563;
        public static final int head_dev = 2130837564;
        public static final int head_user = 2130837565;
        public static final int horizontalplay_pause = 2130837566;
        public static final int horizontalplay_pause_sel = 2130837567;
        public static final int horizontalplay_pause_selector = 2130837568;
        public static final int horizontaltitlebar_bg = 2130837569;
        public static final int ic_download_ing = 2130837570;
        public static final int ico_close = 2130837571;
        public static final int icon = 2130837572;
        public static final int icon_back = 2130837573;
        public static final int icon_bind_yellow = 2130837574;
        public static final int icon_delete_download = 2130837575;
        public static final int icon_download_manager = 2130837576;
        public static final int icon_feedback = 2130837577;
        public static final int icon_more_app = 2130837578;
        public static final int icon_more_game = 2130837579;
        public static final int icon_more_jokes = 2130837580;
        public static final int icon_more_media = 2130837581;
        public static final int icon_more_news = 2130837582;
        public static final int icon_mv_cate = 2130837583;
        public static final int icon_navigation_app = 2130837584;
        public static final int icon_navigation_game = 2130837585;
        public static final int icon_navigation_joke = 2130837586;
        public static final int icon_navigation_mv = 2130837587;
        public static final int icon_navigation_news = 2130837588;
        public static final int icon_profile_nickname = 2130837589;
        public static final int icon_profile_password = 2130837590;
        public static final int icon_profile_phone = 2130837591;
        public static final int icon_profile_sex = 2130837592;
        public static final int icon_profile_sex_all = 2130837593;
        public static final int icon_profile_sex_female = 2130837594;
        public static final int icon_profile_sex_man = 2130837595;
        public static final int icon_sex_radio_checked = 2130837596;
        public static final int icon_sex_radio_uncheck = 2130837597;
        public static final int icon_small = 2130837598;
        public static final int icon_update = 2130837599;
        public static final int iv_needle_1 = 2130837600;
        public static final int iv_needle_2 = 2130837601;
        public static final int jiantou = 2130837602;
        public static final int jinriqiandao = 2130837603;
        /**
         * These four signal icons hold four consecutive values, 2130837604 to 2130837607, in name
         * order. Arithmetic that steps from one to the next holds only while no other drawable
         * sorts between them.
         */
        public static final int lock_wifi_signal_icon1 = 2130837604;
        public static final int lock_wifi_signal_icon2 = 2130837605;
        public static final int lock_wifi_signal_icon3 = 2130837606;
        public static final int lock_wifi_signal_icon4 = 2130837607;
        public static final int mediaplayer_control_progress_bg = 2130837608;
        public static final int mediaplayer_control_progressbar = 2130837609;
        public static final int mediaplayer_control_progressbar_buffering = 2130837610;
        public static final int mediaplayer_seek_thumb = 2130837611;
        public static final int mediaplayer_videoplayer_progressbar = 2130837612;
        public static final int mine_icon_arrow = 2130837613;
        public static final int mine_icon_mark = 2130837614;
        public static final int movie_divider = 2130837615;
        public static final int mv_cate_button_selector = 2130837616;
        public static final int mv_cate_textchecked_selector = 2130837617;
        public static final int mvdetail_navi_addylist_btn = 2130837618;
        public static final int mvdetail_navi_addylist_btn_sel = 2130837619;
        public static final int mvdetail_navi_addylist_btn_selector = 2130837620;
        public static final int mvdetail_navi_collection_btn = 2130837621;
        public static final int mvdetail_navi_collection_btn_sel = 2130837622;
        public static final int mvdetail_navi_collection_btn_selector = 2130837623;
        public static final int mvdetail_navi_down_btn = 2130837624;
        public static final int mvdetail_navi_down_btn_sel = 2130837625;
        public static final int mvdetail_navi_down_btn_selector = 2130837626;
        public static final int mvdetail_navi_game_btn = 2130837627;
        public static final int mvdetail_navi_game_btn_sel = 2130837628;
        public static final int mvdetail_navi_game_btn_selector = 2130837629;
        public static final int mvdetail_navi_money_btn = 2130837630;
        public static final int mvdetail_navi_money_btn_sel = 2130837631;
        public static final int mvdetail_navi_money_btn_selector = 2130837632;
        public static final int mvdetail_navi_reply = 2130837633;
        public static final int mvdetail_navi_reply_btn_selector = 2130837634;
        public static final int mvdetail_navi_reply_sel = 2130837635;
        public static final int mvdetail_navi_shared_btn = 2130837636;
        public static final int mvdetail_navi_shared_btn_sel = 2130837637;
        public static final int mvdetail_navi_shared_btn_selector = 2130837638;
        public static final int my_progress_style = 2130837639;
        public static final int nav_back_pressed = 2130837640;
        public static final int nav_background = 2130837641;
        public static final int nav_icon_refresh = 2130837642;
        public static final int notify_btn_blue_bg = 2130837643;
        public static final int notify_btn_blue_default = 2130837644;
        public static final int notify_btn_blue_pressed = 2130837645;
        public static final int password_hide_icon = 2130837646;
        public static final int password_icon = 2130837647;
        public static final int password_show_icon = 2130837648;
        public static final int play_auto_y = 2130837649;
        public static final int play_back_arrow = 2130837650;
        public static final int play_collect = 2130837651;
        public static final int play_collect_sel = 2130837652;
        public static final int play_collect_selector = 2130837653;
        public static final int play_controller_full = 2130837654;
        public static final int play_controller_narrow = 2130837655;
        public static final int play_download = 2130837656;
        public static final int play_download_sel = 2130837657;
        public static final int play_download_selector = 2130837658;
        public static final int play_faster_back_rect = 2130837659;
        public static final int play_forward_arrow = 2130837660;
        public static final int play_hd_unselect = 2130837661;
        public static final int play_hide_yue = 2130837662;
        public static final int play_next = 2130837663;
        public static final int play_next_disable = 2130837664;
        public static final int play_pause = 2130837665;
        public static final int play_play = 2130837666;
        public static final int play_pre_disable = 2130837667;
        public static final int play_sequence_btn_selector = 2130837668;
        public static final int play_share = 2130837669;
        public static final int play_share_sel = 2130837670;
        public static final int play_share_selector = 2130837671;
        public static final int play_show_yue = 2130837672;
        public static final int play_unlock = 2130837673;
        public static final int play_unlock_sel = 2130837674;
        public static final int play_unlock_selector = 2130837675;
        public static final int player_comment = 2130837676;
        public static final int player_comment_p = 2130837677;
        public static final int player_mv = 2130837678;
        public static final int player_mv_p = 2130837679;
        public static final int player_relative_mv = 2130837680;
        public static final int player_relative_mv_p = 2130837681;
        public static final int pull_icon_big = 2130837682;
        public static final int pull_icon_load = 2130837683;
        public static final int pull_list_view_progressbar = 2130837684;
        public static final int pull_list_view_progressbar_bg = 2130837685;
        public static final int refresh_failed = 2130837686;
        public static final int refresh_succeed = 2130837687;
        public static final int refreshing = 2130837688;
        public static final int register_password_image = 2130837689;
        public static final int register_telnum_image = 2130837690;
        public static final int return_btn = 2130837691;
        public static final int return_btn_sel = 2130837692;
        public static final int selector_shape_menu = 2130837693;
        public static final int sex_radio_bg = 2130837694;
        public static final int shandian_icon = 2130837695;
        public static final int shape_menu = 2130837696;
        public static final int shezhi = 2130837697;
        public static final int slide_icon_gif = 2130837698;
        public static final int speed_text = 2130837699;
        public static final int splash_default = 2130837700;
        public static final int spread_app_icon = 2130837701;
        public static final int spread_point_selector = 2130837702;
        public static final int tab_bg = 2130837703;
        public static final int tab_choice_selector = 2130837704;
        public static final int tab_find = 2130837705;
        public static final int tab_find1 = 2130837706;
        public static final int tab_mine = 2130837707;
        public static final int tab_mine1 = 2130837708;
        public static final int tab_mine_selector = 2130837709;
        public static final int tab_text_seltector = 2130837710;
        public static final int tab_wifi = 2130837711;
        public static final int tab_wifi1 = 2130837712;
        public static final int tab_wifi_selector = 2130837713;
        public static final int tb_munion_icon = 2130837714;
        public static final int tb_munion_item_selector = 2130837715;
        public static final int tips_selected = 2130837716;
        public static final int tips_unselected = 2130837717;
        public static final int title_game_select = 2130837718;
        public static final int title_game_unselect = 2130837719;
        public static final int trust_network = 2130837720;
        public static final int umeng_common_gradient_green = 2130837721;
        public static final int umeng_common_gradient_orange = 2130837722;
        public static final int umeng_common_gradient_red = 2130837723;
        public static final int umeng_fb_action_replay = 2130837724;
        public static final int umeng_fb_arrow_right = 2130837725;
        public static final int umeng_fb_audio_dialog_cancel = 2130837726;
        public static final int umeng_fb_audio_dialog_content = 2130837727;
        public static final int umeng_fb_audio_play_01 = 2130837728;
        public static final int umeng_fb_audio_play_02 = 2130837729;
        public static final int umeng_fb_audio_play_03 = 2130837730;
        public static final int umeng_fb_audio_play_bg = 2130837731;
        public static final int umeng_fb_keyboard = 2130837732;
        public static final int umeng_fb_plus = 2130837733;
        public static final int umeng_fb_record = 2130837734;
        public static final int umeng_socialize_action_back = 2130837735;
        public static final int umeng_socialize_action_back_normal = 2130837736;
        public static final int umeng_socialize_action_back_selected = 2130837737;
        public static final int umeng_socialize_at_button = 2130837738;
        public static final int umeng_socialize_at_normal = 2130837739;
        public static final int umeng_socialize_at_selected = 2130837740;
        public static final int umeng_socialize_bind_bg = 2130837741;
        public static final int umeng_socialize_button_blue = 2130837742;
        public static final int umeng_socialize_button_grey = 2130837743;
        public static final int umeng_socialize_button_grey_blue = 2130837744;
        public static final int umeng_socialize_button_login = 2130837745;
        public static final int umeng_socialize_button_login_normal = 2130837746;
        public static final int umeng_socialize_button_login_pressed = 2130837747;
        public static final int umeng_socialize_button_red = 2130837748;
        public static final int umeng_socialize_button_red_blue = 2130837749;
        public static final int umeng_socialize_button_white = 2130837750;
        public static final int umeng_socialize_button_white_blue = 2130837751;
        public static final int umeng_socialize_default_avatar = 2130837752;
        public static final int umeng_socialize_douban_off = 2130837753;
        public static final int umeng_socialize_douban_on = 2130837754;
        public static final int umeng_socialize_facebook = 2130837755;
        public static final int umeng_socialize_fetch_image = 2130837756;
        public static final int umeng_socialize_follow_check = 2130837757;
        public static final int umeng_socialize_follow_off = 2130837758;
        public static final int umeng_socialize_follow_on = 2130837759;
        public static final int umeng_socialize_google = 2130837760;
        public static final int umeng_socialize_light_bar_bg = 2130837761;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837762;
        public static final int umeng_socialize_location_ic = 2130837763;
        public static final int umeng_socialize_location_off = 2130837764;
        public static final int umeng_socialize_location_on = 2130837765;
        public static final int umeng_socialize_nav_bar_bg = 2130837766;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837767;
        public static final int umeng_socialize_oauth_check = 2130837768;
        public static final int umeng_socialize_oauth_check_off = 2130837769;
        public static final int umeng_socialize_oauth_check_on = 2130837770;
        public static final int umeng_socialize_qq_off = 2130837771;
        public static final int umeng_socialize_qq_on = 2130837772;
        public static final int umeng_socialize_qzone_off = 2130837773;
        public static final int umeng_socialize_qzone_on = 2130837774;
        public static final int umeng_socialize_refersh = 2130837775;
        public static final int umeng_socialize_renren_off = 2130837776;
        public static final int umeng_socialize_renren_on = 2130837777;
        public static final int umeng_socialize_search_icon = 2130837778;
        public static final int umeng_socialize_shape_solid_black = 2130837779;
        public static final int umeng_socialize_shape_solid_grey = 2130837780;
        public static final int umeng_socialize_share_music = 2130837781;
        public static final int umeng_socialize_share_pic = 2130837782;
        public static final int umeng_socialize_share_to_button = 2130837783;
        public static final int umeng_socialize_share_transparent_corner = 2130837784;
        public static final int umeng_socialize_share_video = 2130837785;
        public static final int umeng_socialize_shareboard_item_background = 2130837786;
        public static final int umeng_socialize_sidebar_normal = 2130837787;
        public static final int umeng_socialize_sidebar_selected = 2130837788;
        public static final int umeng_socialize_sidebar_selector = 2130837789;
        public static final int umeng_socialize_sina_off = 2130837790;
        public static final int umeng_socialize_sina_on = 2130837791;
        public static final int umeng_socialize_sms_off = 2130837792;
        public static final int umeng_socialize_sms_on = 2130837793;
        public static final int umeng_socialize_title_back_bt = 2130837794;
        public static final int umeng_socialize_title_back_bt_normal = 2130837795;
        public static final int umeng_socialize_title_back_bt_selected = 2130837796;
        public static final int umeng_socialize_title_right_bt = 2130837797;
        public static final int umeng_socialize_title_right_bt_normal = 2130837798;
        public static final int umeng_socialize_title_right_bt_selected = 2130837799;
        public static final int umeng_socialize_title_tab_button_left = 2130837800;
        public static final int umeng_socialize_title_tab_button_right = 2130837801;
        public static final int umeng_socialize_title_tab_left_normal = 2130837802;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837803;
        public static final int umeng_socialize_title_tab_right_normal = 2130837804;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837805;
        public static final int umeng_socialize_twitter = 2130837806;
        public static final int umeng_socialize_tx_off = 2130837807;
        public static final int umeng_socialize_tx_on = 2130837808;
        public static final int umeng_socialize_wechat = 2130837809;
        public static final int umeng_socialize_wechat_gray = 2130837810;
        public static final int umeng_socialize_window_shadow_pad = 2130837811;
        public static final int umeng_socialize_wxcircle = 2130837812;
        public static final int umeng_socialize_wxcircle_gray = 2130837813;
        public static final int umeng_socialize_x_button = 2130837814;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837815;
        public static final int umeng_update_btn_check_off_holo_light = 2130837816;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837817;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837818;
        public static final int umeng_update_btn_check_on_holo_light = 2130837819;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837820;
        public static final int umeng_update_button_cancel_bg_focused = 2130837821;
        public static final int umeng_update_button_cancel_bg_normal = 2130837822;
        public static final int umeng_update_button_cancel_bg_selector = 2130837823;
        public static final int umeng_update_button_cancel_bg_tap = 2130837824;
        public static final int umeng_update_button_check_selector = 2130837825;
        public static final int umeng_update_button_close_bg_selector = 2130837826;
        public static final int umeng_update_button_ok_bg_focused = 2130837827;
        public static final int umeng_update_button_ok_bg_normal = 2130837828;
        public static final int umeng_update_button_ok_bg_selector = 2130837829;
        public static final int umeng_update_button_ok_bg_tap = 2130837830;
        public static final int umeng_update_close_bg_normal = 2130837831;
        public static final int umeng_update_close_bg_tap = 2130837832;
        public static final int umeng_update_dialog_bg = 2130837833;
        public static final int umeng_update_title_bg = 2130837834;
        public static final int umeng_update_wifi_disable = 2130837835;
        public static final int videoplayer_control_progress_dot = 2130837836;
        public static final int wifi_connection = 2130837837;
        public static final int wifi_lock = 2130837838;
        public static final int wifi_open = 2130837839;
        public static final int xingyundachoujiang = 2130837840;
        public static final int yaoqinghaoyou = 2130837841;
    }
    
    /**
     * Unlike every other group in this class, the plain ints here are positions, not resource
     * values. Each one is an index into the roundedimageview array below. These indexes, 0 to 2,
     * fall outside every resource value range used in this class. They must never be passed where
     * a resource value is expected.
     */
    public static final class styleable {
        /**
         * Index 1 is valid only while border_inside_color's value stays in position 1 of
         * roundedimageview. If the array is reordered, all three index constants must be
         * renumbered with it.
         */
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
        /**
         * The three elements must stay in exactly this order, because the constants above are
         * indexes into this array. Entry 0 is 2130771968, which is attr.border_thickness. Entry
         * 1 is 2130771969, attr.border_inside_color, and entry 2 is 2130771970,
         * attr.border_outside_color. The order is ascending by value, not the order in which
         * attr declares them. For example,
         * roundedimageview[roundedimageview_border_inside_color] is roundedimageview[1], which is
         * 2130771969. Only the reference is final; every reader shares this one array, so its
         * elements must be left unchanged.
         */
        public static final int[] roundedimageview = {2130771968, 2130771969, 2130771970};
    }
    
    /**
     * Values fall between 2131296256 (app_splash) and 2131296307 (umeng_socialize_edit_padding).
     * Names that start with a capital sort before all lower-case names. That is why
     * Account_CheckBox and Widget_Tab come before accounts_account_text_style.
     */
    public static final class style {
        public static final int Account_CheckBox = 2131296282;
        public static final int Button = 2131296272;
        public static final int Button_Back = 2131296280;
        public static final int Button_Green = 2131296273;
        public static final int Button_Green_common = 2131296278;
        public static final int Button_Orange = 2131296274;
        public static final int Button_Orange_Empty = 2131296275;
        public static final int Download_Button_Orange = 2131296276;
        public static final int Download_Button_Orange_Empty = 2131296277;
        public static final int NotificationContent = 2131296283;
        public static final int NotificationTitle = 2131296284;
        public static final int Theme_Dialog = 2131296281;
        public static final int Theme_UMDefault = 2131296304;
        public static final int Theme_UMDialog = 2131296303;
        public static final int Widget = 2131296270;
        public static final int Widget_Tab = 2131296271;
        public static final int YaSeekBar = 2131296287;
        public static final int accounts_account_text_style = 2131296261;
        public static final int accounts_dialog_profile_style = 2131296269;
        public static final int accounts_dialog_style = 2131296268;
        public static final int accounts_input_delete_btn_style = 2131296265;
        public static final int accounts_input_show_btn_style = 2131296264;
        public static final int accounts_input_text_style = 2131296266;
        public static final int accounts_link_btn_style = 2131296263;
        public static final int accounts_main_btn_style = 2131296262;
        public static final int accounts_note_text_style = 2131296260;
        public static final int accounts_pwd_input_text_style = 2131296267;
        public static final int accounts_top_title_back_style = 2131296259;
        public static final int accounts_top_title_style = 2131296257;
        public static final int accounts_top_title_text_style = 2131296258;
        public static final int app_splash = 2131296256;
        public static final int find_loadingimage_text = 2131296290;
        public static final int find_news_big_text = 2131296291;
        public static final int find_news_normal_text = 2131296292;
        public static final int mv_icon = 2131296288;
        public static final int notify_btn = 2131296286;
        public static final int sex_radio = 2131296279;
        public static final int shandian_dialog = 2131296285;
        public static final int titlebar_size_color = 2131296289;
        public static final int umeng_fb_image_dialog_anim = 2131296294;
        public static final int umeng_fb_speech_dialog_style = 2131296293;
        public static final int umeng_socialize_action_bar_item_im = 2131296296;
        public static final int umeng_socialize_action_bar_item_tv = 2131296297;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296295;
        public static final int umeng_socialize_dialog_anim_fade = 2131296301;
        public static final int umeng_socialize_dialog_animations = 2131296300;
        public static final int umeng_socialize_divider = 2131296305;
        public static final int umeng_socialize_edit_padding = 2131296307;
        public static final int umeng_socialize_list_item = 2131296306;
        public static final int umeng_socialize_popup_dialog = 2131296299;
        public static final int umeng_socialize_popup_dialog_anim = 2131296298;
        public static final int umeng_socialize_shareboard_animation = 2131296302;
    }
    
    /**
     * Values fall between 2131230720 (app_name) and 2131231037 (UMUpdateCheck). They are listed by
     * name, not by value. The four pull_to_refresh_* labels show this: they hold 2131230965 to
     * 2131230968 in the order pull, release, refreshing, tap, not in the alphabetical order in
     * which they appear.
     */
    public static final class string {
        /**
         * The UM-prefixed entries head the list only because capitals sort before lower case.
         * Their values, 2131231024 to 2131231037, are the highest in this group.
         */
        public static final int UMAppUpdate = 2131231032;
        public static final int UMBreak_Network = 2131231024;
        public static final int UMDialog_InstallAPK = 2131231036;
        public static final int UMGprsCondition = 2131231030;
        public static final int UMIgnore = 2131231034;
        public static final int UMNewVersion = 2131231026;
        public static final int UMNotNow = 2131231033;
        public static final int UMTargetSize = 2131231029;
        public static final int UMToast_IsUpdating = 2131231035;
        public static final int UMUpdateCheck = 2131231037;
        public static final int UMUpdateContent = 2131231027;
        public static final int UMUpdateNow = 2131231031;
        public static final int UMUpdateSize = 2131231028;
        public static final int UMUpdateTitle = 2131231025;
        public static final int account_login = 2131230733;
        public static final int account_login_tip = 2131230734;
        public static final int account_logout = 2131230755;
        public static final int account_profile = 2131230756;
        public static final int account_register_read_01 = 2131230857;
        public static final int account_register_read_02 = 2131230858;
        public static final int accounts_change_confirm_new_password = 2131230861;
        public static final int accounts_change_password = 2131230860;
        public static final int accounts_code_error_chinese = 2131230797;
        public static final int accounts_code_error_empty = 2131230796;
        public static final int accounts_dialog_doing_commit = 2131230801;
        public static final int accounts_dialog_doing_nickName = 2131230810;
        public static final int accounts_dialog_doing_register = 2131230799;
        public static final int accounts_dialog_doing_reset = 2131230804;
        public static final int accounts_dialog_doing_send = 2131230802;
        public static final int accounts_dialog_doing_sex = 2131230803;
        public static final int accounts_dialog_error_empty_captcha = 2131230812;
        public static final int accounts_dialog_login = 2131230798;
        public static final int accounts_findpwd_by_mobile_hint = 2131230784;
        public static final int accounts_findpwd_by_mobile_save = 2131230785;
        public static final int accounts_findpwd_first_next = 2131230783;
        public static final int accounts_hide_password = 2131230773;
        public static final int accounts_image_captcha_hint = 2131230771;
        public static final int accounts_login_account_hint = 2131230776;
        public static final int accounts_login_btn_text = 2131230780;
        public static final int accounts_login_error_empty_username = 2131230795;
        public static final int accounts_login_forget_password = 2131230778;
        public static final int accounts_login_password_hint = 2131230777;
        public static final int accounts_login_quick_register = 2131230779;
        public static final int accounts_login_top_title = 2131230775;
        public static final int accounts_password_error_blank_confirm_password = 2131230863;
        public static final int accounts_password_error_blank_newpassword = 2131230862;
        public static final int accounts_password_error_blankspace = 2131230793;
        public static final int accounts_password_error_chinese = 2131230794;
        public static final int accounts_password_error_confirm = 2131230864;
        public static final int accounts_phone_error_no_number = 2131230792;
        public static final int accounts_protocol_error_chinese = 2131230859;
        public static final int accounts_register_btn_text = 2131230782;
        public static final int accounts_register_captcha_hint = 2131230789;
        public static final int accounts_register_captcha_send_click = 2131230790;
        public static final int accounts_register_captcha_send_time_last = 2131230791;
        public static final int accounts_register_captcha_your_phone = 2131230788;
        public static final int accounts_register_first_account_hint = 2131230787;
        public static final int accounts_register_password_hint = 2131230786;
        public static final int accounts_register_top_title = 2131230781;
        public static final int accounts_set_nickname_suss = 2131230811;
        public static final int accounts_set_password_suss = 2131230806;
        public static final int accounts_set_sex_suss = 2131230805;
        public static final int accounts_show_password = 2131230772;
        public static final int accounts_success_register = 2131230800;
        public static final int accounts_upload_pic = 2131230807;
        public static final int accounts_upload_pic_fail = 2131230809;
        public static final int accounts_upload_pic_suss = 2131230808;
        public static final int accounts_webview_findpwd = 2131230774;
        public static final int action_settings = 2131230721;
        public static final int app_name = 2131230720;
        public static final int button_back = 2131230856;
        public static final int check_update_no = 2131230752;
        public static final int check_update_nowifi = 2131230753;
        public static final int check_update_timeout = 2131230754;
        public static final int closeWifi = 2131230725;
        public static final int comment_count = 2131230829;
        public static final int current = 2131230833;
        public static final int download_continue = 2131230876;
        public static final int download_install = 2131230875;
        public static final int download_load = 2131230877;
        public static final int download_manager = 2131230869;
        public static final int download_open = 2131230878;
        public static final int download_pause = 2131230873;
        public static final int download_pause2 = 2131230874;
        public static final int download_progress = 2131230870;
        public static final int download_wait = 2131230871;
        public static final int download_wait2 = 2131230872;
        public static final int download_wait_to_install = 2131230879;
        public static final int empty = 2131230735;
        public static final int fast_connection_wifi = 2131230839;
        public static final int fb_contact_info = 2131230866;
        public static final int fb_contact_send = 2131230868;
        public static final int fb_reply_content_default = 2131230867;
        public static final int find = 2131230730;
        public static final int find_app = 2131230900;
        public static final int find_change = 2131230895;
        public static final int find_find = 2131230893;
        public static final int find_game = 2131230899;
        public static final int find_happy = 2131230897;
        public static final int find_look_more = 2131230896;
        public static final int find_movie = 2131230898;
        public static final int find_news = 2131230894;
        public static final int hour_before = 2131230830;
        public static final int invite_content = 2131230827;
        public static final int invite_title = 2131230828;
        public static final int invite_url = 2131230825;
        public static final int invite_url_image = 2131230826;
        public static final int load_end = 2131230905;
        public static final int load_fail = 2131230904;
        public static final int load_succeed = 2131230903;
        public static final int loading = 2131230865;
        public static final int message_loading = 2131230736;
        public static final int mine = 2131230732;
        public static final int mine_feedback = 2131230748;
        public static final int mine_feedbackDes = 2131230749;
        public static final int mine_set = 2131230747;
        public static final int mine_update = 2131230750;
        public static final int mine_updateDes = 2131230751;
        public static final int minute_before = 2131230831;
        public static final int music_artist = 2131230908;
        public static final int music_error = 2131230910;
        public static final int music_loading = 2131230909;
        public static final int mv_listen = 2131230907;
        public static final int my_coin = 2131230738;
        public static final int my_exchange = 2131230743;
        public static final int my_exchangeDes = 2131230744;
        public static final int my_invite = 2131230745;
        public static final int my_inviteDes = 2131230746;
        public static final int my_lottery = 2131230741;
        public static final int my_lotteryDes = 2131230742;
        public static final int my_regi = 2131230740;
        public static final int my_timer_card = 2131230737;
        public static final int my_wifi = 2131230739;
        public static final int nickname_submit = 2131230768;
        public static final int not_connect_official_wifi = 2131230911;
        public static final int not_open_wifi = 2131230838;
        public static final int notification_des_login = 2131230892;
        public static final int notification_des_verify = 2131230891;
        public static final int notification_login = 2131230887;
        public static final int notification_ticker = 2131230889;
        public static final int notification_title = 2131230890;
        public static final int notification_verify = 2131230888;
        public static final int openWifi = 2131230724;
        public static final int open_wifi = 2131230824;
        public static final int opening_wifi = 2131230837;
        public static final int proWifiUse = 2131230727;
        public static final int profile_account = 2131230761;
        public static final int profile_change = 2131230767;
        public static final int profile_nickname = 2131230764;
        public static final int profile_no_legalize = 2131230766;
        public static final int profile_password = 2131230763;
        public static final int profile_phote_cancel = 2131230759;
        public static final int profile_phote_new_head = 2131230760;
        public static final int profile_phote_profile = 2131230762;
        public static final int profile_phote_select = 2131230758;
        public static final int profile_phote_take = 2131230757;
        public static final int profile_sex = 2131230765;
        public static final int pull_to_refresh = 2131230882;
        public static final int pull_to_refresh_pull_label = 2131230965;
        public static final int pull_to_refresh_refreshing_label = 2131230967;
        public static final int pull_to_refresh_release_label = 2131230966;
        public static final int pull_to_refresh_tap_label = 2131230968;
        public static final int pullup_to_load = 2131230901;
        public static final int refresh_fail = 2131230886;
        public static final int refresh_succeed = 2131230885;
        public static final int refreshing = 2131230884;
        public static final int release_to_load = 2131230902;
        public static final int release_to_refresh = 2131230883;
        public static final int scanWifi = 2131230722;
        public static final int second_before = 2131230832;
        public static final int share_wifi_getGold = 2131230834;
        public static final int singer = 2131230906;
        public static final int tb_munion_tip_download_prefix = 2131230912;
        public static final int text_top_spread_speed = 2131230880;
        public static final int title_change_nickname = 2131230769;
        public static final int title_change_sex = 2131230770;
        public static final int umeng_common_action_cancel = 2131230917;
        public static final int umeng_common_action_continue = 2131230916;
        public static final int umeng_common_action_info_exist = 2131230913;
        public static final int umeng_common_action_pause = 2131230915;
        public static final int umeng_common_download_failed = 2131230923;
        public static final int umeng_common_download_finish = 2131230924;
        public static final int umeng_common_download_notification_prefix = 2131230918;
        public static final int umeng_common_icon = 2131230927;
        public static final int umeng_common_info_interrupt = 2131230914;
        public static final int umeng_common_network_break_alert = 2131230922;
        public static final int umeng_common_patch_finish = 2131230925;
        public static final int umeng_common_pause_notification_prefix = 2131230919;
        public static final int umeng_common_silent_download_finish = 2131230926;
        public static final int umeng_common_start_download_notification = 2131230920;
        public static final int umeng_common_start_patch_notification = 2131230921;
        public static final int umeng_example_home_btn_plus = 2131231017;
        public static final int umeng_fb_back = 2131230929;
        public static final int umeng_fb_change_contact_title = 2131230932;
        public static final int umeng_fb_contact_email = 2131230946;
        public static final int umeng_fb_contact_info = 2131230933;
        public static final int umeng_fb_contact_info_hint = 2131230928;
        public static final int umeng_fb_contact_info_qq = 2131230955;
        public static final int umeng_fb_contact_key_email = 2131230952;
        public static final int umeng_fb_contact_key_other = 2131230954;
        public static final int umeng_fb_contact_key_phone = 2131230953;
        public static final int umeng_fb_contact_key_qq = 2131230951;
        public static final int umeng_fb_contact_other = 2131230948;
        public static final int umeng_fb_contact_phone = 2131230947;
        public static final int umeng_fb_contact_qq = 2131230945;
        public static final int umeng_fb_contact_save = 2131230940;
        public static final int umeng_fb_count_down = 2131230961;
        public static final int umeng_fb_feedback = 2131230939;
        public static final int umeng_fb_no_record_permission = 2131230963;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230938;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131230937;
        public static final int umeng_fb_notification_ticker_text = 2131230936;
        public static final int umeng_fb_please_select_picture = 2131230964;
        public static final int umeng_fb_press_speech = 2131230956;
        public static final int umeng_fb_record_fail = 2131230962;
        public static final int umeng_fb_record_time_short = 2131230960;
        public static final int umeng_fb_release_cancel = 2131230958;
        public static final int umeng_fb_release_send = 2131230957;
        public static final int umeng_fb_reply_content_default = 2131230935;
        public static final int umeng_fb_send = 2131230934;
        public static final int umeng_fb_send_fail = 2131230949;
        public static final int umeng_fb_sending = 2131230950;
        public static final int umeng_fb_slide_up_cancel = 2131230959;
        public static final int umeng_fb_time_minutes_ago = 2131230942;
        public static final int umeng_fb_time_pre_year_format = 2131230944;
        public static final int umeng_fb_time_right_now = 2131230941;
        public static final int umeng_fb_time_this_year_format = 2131230943;
        public static final int umeng_fb_title = 2131230930;
        public static final int umeng_fb_write_contact_title = 2131230931;
        public static final int umeng_socialize_back = 2131230972;
        public static final int umeng_socialize_cancel_btn_str = 2131231020;
        public static final int umeng_socialize_comment = 2131230970;
        public static final int umeng_socialize_comment_detail = 2131230971;
        public static final int umeng_socialize_content_hint = 2131231019;
        public static final int umeng_socialize_friends = 2131230974;
        public static final int umeng_socialize_img_des = 2131231022;
        public static final int umeng_socialize_login = 2131230985;
        public static final int umeng_socialize_login_qq = 2131230984;
        public static final int umeng_socialize_msg_hor = 2131230980;
        public static final int umeng_socialize_msg_min = 2131230979;
        public static final int umeng_socialize_msg_sec = 2131230978;
        public static final int umeng_socialize_near_At = 2131230973;
        public static final int umeng_socialize_network_break_alert = 2131230969;
        public static final int umeng_socialize_send = 2131230975;
        public static final int umeng_socialize_send_btn_str = 2131231021;
        public static final int umeng_socialize_share = 2131231023;
        public static final int umeng_socialize_share_content = 2131230983;
        public static final int umeng_socialize_text_add_custom_platform = 2131231016;
        public static final int umeng_socialize_text_authorize = 2131230987;
        public static final int umeng_socialize_text_choose_account = 2131230986;
        public static final int umeng_socialize_text_comment_hint = 2131230991;
        public static final int umeng_socialize_text_douban_key = 2131231013;
        public static final int umeng_socialize_text_friend_list = 2131230992;
        public static final int umeng_socialize_text_loading_message = 2131231007;
        public static final int umeng_socialize_text_login_fail = 2131230990;
        public static final int umeng_socialize_text_qq_key = 2131231010;
        public static final int umeng_socialize_text_qq_zone_key = 2131231011;
        public static final int umeng_socialize_text_renren_key = 2131231012;
        public static final int umeng_socialize_text_sina_key = 2131231009;
        public static final int umeng_socialize_text_tencent_key = 2131231008;
        public static final int umeng_socialize_text_tencent_no_connection = 2131230994;
        public static final int umeng_socialize_text_tencent_no_install = 2131230997;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230995;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131230996;
        public static final int umeng_socialize_text_ucenter = 2131230989;
        public static final int umeng_socialize_text_unauthorize = 2131230988;
        public static final int umeng_socialize_text_visitor = 2131230993;
        public static final int umeng_socialize_text_waitting = 2131230998;
        public static final int umeng_socialize_text_waitting_message = 2131231006;
        public static final int umeng_socialize_text_waitting_qq = 2131231003;
        public static final int umeng_socialize_text_waitting_qzone = 2131231004;
        public static final int umeng_socialize_text_waitting_redirect = 2131231005;
        public static final int umeng_socialize_text_waitting_share = 2131231018;
        public static final int umeng_socialize_text_waitting_weixin = 2131230999;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131231000;
        public static final int umeng_socialize_text_waitting_yixin = 2131231001;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131231002;
        public static final int umeng_socialize_text_weixin_circle_key = 2131231015;
        public static final int umeng_socialize_text_weixin_key = 2131231014;
        public static final int umeng_socialize_tip_blacklist = 2131230976;
        public static final int umeng_socialize_tip_loginfailed = 2131230977;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131230981;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131230982;
        public static final int video = 2131230731;
        public static final int welcome_btn = 2131230723;
        public static final int wifi = 2131230729;
        public static final int wifi_config_connect_dialog = 2131230836;
        public static final int wifi_confirmation = 2131230847;
        public static final int wifi_connect_confirmation = 2131230846;
        public static final int wifi_connect_login = 2131230844;
        public static final int wifi_connect_time = 2131230845;
        public static final int wifi_connected_dialog = 2131230835;
        public static final int wifi_delete = 2131230728;
        public static final int wifi_disconnect = 2131230820;
        public static final int wifi_disconnect_Underline = 2131230881;
        public static final int wifi_exchange = 2131230843;
        public static final int wifi_head_testSpeed = 2131230841;
        public static final int wifi_homepage_title = 2131230823;
        public static final int wifi_key_network = 2131230819;
        public static final int wifi_lanked = 2131230726;
        public static final int wifi_link = 2131230850;
        public static final int wifi_linked_failure = 2131230849;
        public static final int wifi_linked_success = 2131230848;
        public static final int wifi_linking = 2131230851;
        public static final int wifi_login = 2131230842;
        public static final int wifi_login_account = 2131230840;
        public static final int wifi_open_notconnected = 2131230852;
        public static final int wifi_speed_kb = 2131230854;
        public static final int wifi_speed_m = 2131230855;
        public static final int wifi_speed_test = 2131230853;
        public static final int wifi_title_connect = 2131230821;
        public static final int wifi_title_password = 2131230822;
        public static final int wifi_type_connected = 2131230813;
        public static final int wifi_type_linked = 2131230817;
        public static final int wifi_type_noPwd = 2131230814;
        public static final int wifi_type_official = 2131230818;
        public static final int wifi_type_pwd = 2131230815;
        public static final int wifi_type_share = 2131230816;
    }
    
    /**
     * This group holds a single value, 2131361792, which lies in a band of its own apart from
     * every other group here.
     */
    public static final class menu {
        public static final int wifi_list = 2131361792;
    }
}
