package com.belroren.wuwei;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int pop_enter_anim = 0x7f010022;

        public static final int pop_exit_anim = 0x7f010023;
    }

    public static final class attr {
        private attr() {
        }

        public static final int is_line = 0x7f0301ff;

        public static final int is_tv_symbol = 0x7f030200;

        public static final int line_color = 0x7f030277;

        public static final int tv_color = 0x7f0304b9;

        public static final int tv_size = 0x7f0304ba;

        public static final int tv_symbol_color = 0x7f0304bb;

        public static final int tv_title = 0x7f0304bc;
    }

    public static final class color {
        private color() {
        }

        public static final int F8C = 0x7f050000;

        public static final int black = 0x7f050022;

        public static final int black_1d = 0x7f050023;

        public static final int black_text_64 = 0x7f050024;

        public static final int black_text_88 = 0x7f050025;

        public static final int blue = 0x7f050026;

        public static final int blue_deep = 0x7f050027;

        public static final int blue_light = 0x7f050028;

        public static final int chart_select = 0x7f050035;

        public static final int color_0d1 = 0x7f050037;

        public static final int color_140 = 0x7f050038;

        public static final int color_1E6FFF = 0x7f050039;

        public static final int color_1f0 = 0x7f05003a;

        public static final int color_20CB59 = 0x7f05003b;

        public static final int color_3d0 = 0x7f05003c;

        public static final int color_41A2F8 = 0x7f05003d;

        public static final int color_585 = 0x7f05003e;

        public static final int color_610 = 0x7f05003f;

        public static final int color_64 = 0x7f050040;

        public static final int color_70 = 0x7f050041;

        public static final int color_979 = 0x7f050042;

        public static final int color_FF4848 = 0x7f050043;

        public static final int color_FFBC1E = 0x7f050044;

        public static final int color_a30 = 0x7f050045;

        public static final int color_d8 = 0x7f050046;

        public static final int color_e0 = 0x7f050047;

        public static final int color_e4e = 0x7f050048;

        public static final int color_eea = 0x7f050049;

        public static final int color_f47 = 0x7f05004a;

        public static final int color_f5 = 0x7f05004b;

        public static final int color_ff0 = 0x7f05004c;

        public static final int color_white = 0x7f05004d;

        public static final int gray_12 = 0x7f05007f;

        public static final int gray_24 = 0x7f050080;

        public static final int gray_dots = 0x7f050081;

        public static final int gray_f5 = 0x7f050082;

        public static final int gray_lin = 0x7f050083;

        public static final int gray_text_38 = 0x7f050084;

        public static final int green_state = 0x7f050085;

        public static final int lv = 0x7f050088;

        public static final int red = 0x7f050298;

        public static final int red_state = 0x7f050299;

        public static final int transparent = 0x7f0502ac;

        public static final int warning_0 = 0x7f0502ad;

        public static final int warning_1 = 0x7f0502ae;

        public static final int warning_2 = 0x7f0502af;

        public static final int warning_3 = 0x7f0502b0;

        public static final int white = 0x7f0502b1;

        public static final int yellow_state = 0x7f0502b2;

        public static final int yi_chang = 0x7f0502b3;

        public static final int yi_chang_bg = 0x7f0502b4;

        public static final int yi_chang_text = 0x7f0502b5;

        public static final int zheng_chang = 0x7f0502b6;

        public static final int zheng_chang_bg = 0x7f0502b7;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_dialog_btn_left = 0x7f070057;

        public static final int bg_dialog_btn_right = 0x7f070058;

        public static final int blue_bg_2 = 0x7f070059;

        public static final int btn_blue_bg_4 = 0x7f07005a;

        public static final int btn_blue_light_bg_4 = 0x7f07005b;

        public static final int gray_bg_2 = 0x7f070069;

        public static final int gray_dots = 0x7f07006a;

        public static final int green_dots = 0x7f07006b;

        public static final int gzt_bg = 0x7f07006c;

        public static final int gzt_bg2 = 0x7f07006d;

        public static final int gzt_notf_bg = 0x7f07006e;

        public static final int gzt_red_bg = 0x7f07006f;

        public static final int loading_bg = 0x7f070079;

        public static final int player_blue_bg_8 = 0x7f0700a3;

        public static final int red_bg_8 = 0x7f0700e2;

        public static final int red_dots = 0x7f0700e3;

        public static final int select_color_main = 0x7f0700e4;

        public static final int select_icon_main_hone = 0x7f0700e5;

        public static final int select_icon_main_msg = 0x7f0700e6;

        public static final int select_icon_main_my = 0x7f0700e7;

        public static final int shape_blue_bg = 0x7f0700e8;

        public static final int shape_blue_fram = 0x7f0700e9;

        public static final int shape_blue_fram2 = 0x7f0700ea;

        public static final int shape_bluerect_bg = 0x7f0700eb;

        public static final int shape_gray_fram = 0x7f0700ec;

        public static final int shape_gray_state = 0x7f0700ed;

        public static final int shape_green_state = 0x7f0700ee;

        public static final int shape_red_state = 0x7f0700ef;

        public static final int shape_redrect_bg = 0x7f0700f0;

        public static final int shape_whiterect_bg = 0x7f0700f1;

        public static final int shape_yellow_state = 0x7f0700f2;

        public static final int toast_bg = 0x7f0700f5;

        public static final int white_bg_8 = 0x7f0700f9;

        public static final int white_bg_8_top = 0x7f0700fa;

        public static final int yellow_dots = 0x7f0700fb;
    }

    public static final class id {
        private id() {
        }

        public static final int app_bar = 0x7f08005a;

        public static final int approval_content = 0x7f08005b;

        public static final int approval_procedure = 0x7f08005c;

        public static final int av_loading = 0x7f080064;

        public static final int bar = 0x7f080065;

        public static final int bg_white = 0x7f08006b;

        public static final int bottom_view = 0x7f080070;

        public static final int btn_1 = 0x7f080077;

        public static final int btn_2 = 0x7f080078;

        public static final int btn_login = 0x7f08007b;

        public static final int btn_next = 0x7f08007c;

        public static final int btn_quest = 0x7f08007d;

        public static final int btn_select_dev_submit = 0x7f08007e;

        public static final int chart = 0x7f08008d;

        public static final int cl_content = 0x7f080097;

        public static final int cl_per = 0x7f080098;

        public static final int container = 0x7f0800a2;

        public static final int et = 0x7f0800de;

        public static final int et_address = 0x7f0800df;

        public static final int et_code = 0x7f0800e0;

        public static final int et_electricity = 0x7f0800e1;

        public static final int et_fjwz = 0x7f0800e2;

        public static final int et_glucose = 0x7f0800e3;

        public static final int et_input_content = 0x7f0800e4;

        public static final int et_input_name = 0x7f0800e5;

        public static final int et_input_number = 0x7f0800e6;

        public static final int et_input_price = 0x7f0800e7;

        public static final int et_input_xh = 0x7f0800e8;

        public static final int et_nacio = 0x7f0800e9;

        public static final int et_name = 0x7f0800ea;

        public static final int et_number = 0x7f0800eb;

        public static final int et_pac = 0x7f0800ec;

        public static final int et_pam = 0x7f0800ed;

        public static final int et_phone = 0x7f0800ee;

        public static final int et_plate_number = 0x7f0800ef;

        public static final int et_pwd = 0x7f0800f0;

        public static final int et_pwd1 = 0x7f0800f1;

        public static final int et_pwd2 = 0x7f0800f2;

        public static final int et_wb_content = 0x7f0800f3;

        public static final int et_xh = 0x7f0800f4;

        public static final int et_ysn = 0x7f0800f5;

        public static final int frame_content = 0x7f08010b;

        public static final int hc_rv = 0x7f080118;

        public static final int ic_heard = 0x7f080124;

        public static final int img = 0x7f08012b;

        public static final int img_rv = 0x7f08012c;

        public static final int item = 0x7f080137;

        public static final int item_layout = 0x7f08013c;

        public static final int iv = 0x7f08013e;

        public static final int iv_1 = 0x7f080143;

        public static final int iv_2 = 0x7f080144;

        public static final int iv_3 = 0x7f080145;

        public static final int iv_all = 0x7f080146;

        public static final int iv_arrow = 0x7f080147;

        public static final int iv_back_btn = 0x7f080148;

        public static final int iv_base_left = 0x7f080149;

        public static final int iv_btn_bottom = 0x7f08014a;

        public static final int iv_btn_bottom_land = 0x7f08014b;

        public static final int iv_btn_left = 0x7f08014c;

        public static final int iv_btn_left_land = 0x7f08014d;

        public static final int iv_btn_right = 0x7f08014e;

        public static final int iv_btn_right_land = 0x7f08014f;

        public static final int iv_btn_top = 0x7f080150;

        public static final int iv_btn_up_land = 0x7f080151;

        public static final int iv_btn_zoom_in = 0x7f080152;

        public static final int iv_btn_zoom_in_land = 0x7f080153;

        public static final int iv_btn_zoom_out = 0x7f080154;

        public static final int iv_btn_zoom_out_land = 0x7f080155;

        public static final int iv_close = 0x7f080156;

        public static final int iv_hear = 0x7f080157;

        public static final int iv_image = 0x7f080158;

        public static final int iv_img = 0x7f080159;

        public static final int iv_return = 0x7f08015d;

        public static final int iv_right_btn = 0x7f08015e;

        public static final int iv_select_img = 0x7f08015f;

        public static final int iv_select_video = 0x7f080160;

        public static final int iv_state = 0x7f080161;

        public static final int iv_status = 0x7f080162;

        public static final int iv_status2 = 0x7f080163;

        public static final int iv_status_icon = 0x7f080164;

        public static final int iv_status_retry = 0x7f080165;

        public static final int iv_status_text = 0x7f080166;

        public static final int iv_warning = 0x7f080167;

        public static final int iv_ycl = 0x7f080168;

        public static final int lay_dec = 0x7f08016c;

        public static final int layout = 0x7f08016d;

        public static final int layout_bottom = 0x7f08016e;

        public static final int layout_btn_main_home = 0x7f08016f;

        public static final int layout_btn_main_msg = 0x7f080170;

        public static final int layout_btn_main_my = 0x7f080171;

        public static final int lin = 0x7f080175;

        public static final int lin1 = 0x7f080176;

        public static final int lin2 = 0x7f080177;

        public static final int line = 0x7f080178;

        public static final int line1 = 0x7f080179;

        public static final int line2 = 0x7f08017a;

        public static final int line3 = 0x7f08017b;

        public static final int listApper = 0x7f08017d;

        public static final int list_apper = 0x7f08017f;

        public static final int list_ck = 0x7f080180;

        public static final int list_consumables = 0x7f080181;

        public static final int list_content = 0x7f080182;

        public static final int list_coordination = 0x7f080183;

        public static final int list_czr = 0x7f080184;

        public static final int list_data = 0x7f080185;

        public static final int list_image = 0x7f080186;

        public static final int list_inspection = 0x7f080187;

        public static final int list_medocation = 0x7f080189;

        public static final int list_per = 0x7f08018a;

        public static final int list_pretratment = 0x7f08018b;

        public static final int list_recper = 0x7f08018c;

        public static final int list_repairman = 0x7f08018d;

        public static final int list_wp = 0x7f08018e;

        public static final int list_xjr = 0x7f08018f;

        public static final int ll1 = 0x7f080190;

        public static final int ll_beizhu = 0x7f080191;

        public static final int ll_l1 = 0x7f080192;

        public static final int ll_l2 = 0x7f080193;

        public static final int ll_l3 = 0x7f080194;

        public static final int loading_progress = 0x7f08019b;

        public static final int ly = 0x7f08019d;

        public static final int ly2 = 0x7f08019e;

        public static final int ly_add = 0x7f08019f;

        public static final int ly_all_time = 0x7f0801a0;

        public static final int ly_apprved_per = 0x7f0801a1;

        public static final int ly_cc_time = 0x7f0801a2;

        public static final int ly_change_pwd = 0x7f0801a3;

        public static final int ly_chat_data = 0x7f0801a4;

        public static final int ly_clear_data = 0x7f0801a5;

        public static final int ly_code = 0x7f0801a6;

        public static final int ly_czry = 0x7f0801a7;

        public static final int ly_detail = 0x7f0801a8;

        public static final int ly_dialog_land = 0x7f0801a9;

        public static final int ly_edit_assay = 0x7f0801aa;

        public static final int ly_end = 0x7f0801ab;

        public static final int ly_equipment_mon = 0x7f0801ac;

        public static final int ly_fjcfd = 0x7f0801ad;

        public static final int ly_fjwz = 0x7f0801ae;

        public static final int ly_hc = 0x7f0801af;

        public static final int ly_hc_time = 0x7f0801b0;

        public static final int ly_history = 0x7f0801b1;

        public static final int ly_history_1 = 0x7f0801b2;

        public static final int ly_history_2 = 0x7f0801b3;

        public static final int ly_img = 0x7f0801b4;

        public static final int ly_kz_1 = 0x7f0801b5;

        public static final int ly_land = 0x7f0801b6;

        public static final int ly_line_chart = 0x7f0801b7;

        public static final int ly_load = 0x7f0801b8;

        public static final int ly_name = 0x7f0801b9;

        public static final int ly_phone = 0x7f0801ba;

        public static final int ly_plan = 0x7f0801bb;

        public static final int ly_pwd = 0x7f0801bc;

        public static final int ly_qysj = 0x7f0801bd;

        public static final int ly_repair = 0x7f0801be;

        public static final int ly_revoke = 0x7f0801bf;

        public static final int ly_run_params = 0x7f0801c0;

        public static final int ly_select = 0x7f0801c1;

        public static final int ly_select_consumables = 0x7f0801c2;

        public static final int ly_select_date = 0x7f0801c3;

        public static final int ly_select_date_end = 0x7f0801c4;

        public static final int ly_select_date_start = 0x7f0801c5;

        public static final int ly_select_dev = 0x7f0801c6;

        public static final int ly_select_end = 0x7f0801c7;

        public static final int ly_select_equipment = 0x7f0801c8;

        public static final int ly_select_shifts = 0x7f0801c9;

        public static final int ly_select_start = 0x7f0801ca;

        public static final int ly_select_time = 0x7f0801cb;

        public static final int ly_start = 0x7f0801cc;

        public static final int ly_state = 0x7f0801cd;

        public static final int ly_submit = 0x7f0801ce;

        public static final int ly_submit_user = 0x7f0801cf;

        public static final int ly_title = 0x7f0801d0;

        public static final int ly_user = 0x7f0801d1;

        public static final int ly_water_data = 0x7f0801d2;

        public static final int ly_wb = 0x7f0801d3;

        public static final int ly_wncl = 0x7f0801d4;

        public static final int ly_xh = 0x7f0801d5;

        public static final int ly_xh_1 = 0x7f0801d6;

        public static final int ly_xh_2 = 0x7f0801d7;

        public static final int ly_xie_yi = 0x7f0801d8;

        public static final int ly_yichang = 0x7f0801d9;

        public static final int ly_yin_si = 0x7f0801da;

        public static final int ly_ykfa = 0x7f0801db;

        public static final int magicIndicator = 0x7f0801dc;

        public static final int magic_indicator = 0x7f0801dd;

        public static final int multipleStatusView = 0x7f08021a;

        public static final int next_upkeep_day = 0x7f080227;

        public static final int notify_iv = 0x7f080230;

        public static final int nsc = 0x7f080231;

        public static final int plan_a = 0x7f080247;

        public static final int plan_b = 0x7f080248;

        public static final int plan_c = 0x7f080249;

        public static final int pop_layout = 0x7f08024a;

        public static final int progress = 0x7f08024e;

        public static final int pt_line = 0x7f080261;

        public static final int ptlash_root = 0x7f080262;

        public static final int radio_btn = 0x7f080265;

        public static final int refresh = 0x7f08026a;

        public static final int refreshLayout = 0x7f08026b;

        public static final int repair_people = 0x7f08026c;

        public static final int rl = 0x7f080273;

        public static final int rv = 0x7f08027a;

        public static final int rvTools = 0x7f08027b;

        public static final int rv_0 = 0x7f08027c;

        public static final int rv_1 = 0x7f08027d;

        public static final int rv_2 = 0x7f08027e;

        public static final int rv_Image = 0x7f08027f;

        public static final int rv_bar = 0x7f080280;

        public static final int rv_child = 0x7f080281;

        public static final int rv_image = 0x7f080282;

        public static final int select_tv_1 = 0x7f08029a;

        public static final int select_tv_2 = 0x7f08029b;

        public static final int sfl = 0x7f08029e;

        public static final int sfv = 0x7f08029f;

        public static final int sp_line = 0x7f0802b0;

        public static final int sp_title = 0x7f0802b1;

        public static final int splc_line = 0x7f0802b4;

        public static final int sply = 0x7f0802b7;

        public static final int sptv_replay = 0x7f0802bb;

        public static final int stv2 = 0x7f0802cf;

        public static final int stv_1 = 0x7f0802d0;

        public static final int stv_title = 0x7f0802d1;

        public static final int tab_btn = 0x7f0802d8;

        public static final int title = 0x7f0802fc;

        public static final int titleBar = 0x7f0802fd;

        public static final int title_2 = 0x7f0802ff;

        public static final int top_view = 0x7f080309;

        public static final int tv = 0x7f080313;

        public static final int tv2 = 0x7f080314;

        public static final int tvContent = 0x7f080317;

        public static final int tvTime = 0x7f080318;

        public static final int tv_0 = 0x7f08031a;

        public static final int tv_1 = 0x7f08031b;

        public static final int tv_2 = 0x7f08031c;

        public static final int tv_3 = 0x7f08031d;

        public static final int tv_add_assay = 0x7f08031e;

        public static final int tv_add_electricity = 0x7f08031f;

        public static final int tv_add_in_stock = 0x7f080320;

        public static final int tv_add_maintenance = 0x7f080321;

        public static final int tv_add_medication = 0x7f080322;

        public static final int tv_add_out_stock = 0x7f080323;

        public static final int tv_add_repair = 0x7f080324;

        public static final int tv_add_sludge = 0x7f080325;

        public static final int tv_agree = 0x7f080326;

        public static final int tv_apprpved_status = 0x7f080327;

        public static final int tv_av = 0x7f080329;

        public static final int tv_azwz = 0x7f08032a;

        public static final int tv_base_title = 0x7f08032b;

        public static final int tv_beijian = 0x7f08032c;

        public static final int tv_beizhu = 0x7f08032d;

        public static final int tv_bj = 0x7f08032e;

        public static final int tv_btn_1 = 0x7f08032f;

        public static final int tv_btn_2 = 0x7f080330;

        public static final int tv_bxsb = 0x7f080331;

        public static final int tv_by = 0x7f080332;

        public static final int tv_cache_number = 0x7f080333;

        public static final int tv_cancel = 0x7f080334;

        public static final int tv_cc = 0x7f080335;

        public static final int tv_cc_time = 0x7f080336;

        public static final int tv_ccrq = 0x7f080337;

        public static final int tv_change = 0x7f080338;

        public static final int tv_change_input = 0x7f080339;

        public static final int tv_churuku = 0x7f08033a;

        public static final int tv_close_date = 0x7f08033b;

        public static final int tv_code = 0x7f08033c;

        public static final int tv_confirm = 0x7f08033d;

        public static final int tv_content = 0x7f08033e;

        public static final int tv_count = 0x7f08033f;

        public static final int tv_count_down = 0x7f080340;

        public static final int tv_cp = 0x7f080341;

        public static final int tv_danwei = 0x7f080344;

        public static final int tv_danwei_1 = 0x7f080345;

        public static final int tv_danwei_2 = 0x7f080346;

        public static final int tv_date = 0x7f080348;

        public static final int tv_date_end = 0x7f080349;

        public static final int tv_date_start = 0x7f08034a;

        public static final int tv_dd = 0x7f08034b;

        public static final int tv_dec_content = 0x7f08034c;

        public static final int tv_dec_name = 0x7f08034d;

        public static final int tv_deleter_input = 0x7f08034e;

        public static final int tv_describe = 0x7f08034f;

        public static final int tv_det = 0x7f080350;

        public static final int tv_dev_date = 0x7f080351;

        public static final int tv_dev_info = 0x7f080352;

        public static final int tv_dev_location = 0x7f080353;

        public static final int tv_dev_name = 0x7f080354;

        public static final int tv_dev_type = 0x7f080355;

        public static final int tv_dj = 0x7f080356;

        public static final int tv_duration = 0x7f080357;

        public static final int tv_edit = 0x7f080358;

        public static final int tv_empty = 0x7f080359;

        public static final int tv_empty_content = 0x7f08035a;

        public static final int tv_end_time = 0x7f08035b;

        public static final int tv_eq_mon = 0x7f08035c;

        public static final int tv_fj = 0x7f08035d;

        public static final int tv_fjcfd = 0x7f08035e;

        public static final int tv_fjwz = 0x7f08035f;

        public static final int tv_forget_pwd = 0x7f080361;

        public static final int tv_fu_wu = 0x7f080362;

        public static final int tv_gcl = 0x7f080363;

        public static final int tv_glucose = 0x7f080364;

        public static final int tv_gz = 0x7f080365;

        public static final int tv_gz_title = 0x7f080366;

        public static final int tv_gzms = 0x7f080367;

        public static final int tv_hb_1 = 0x7f080368;

        public static final int tv_hb_2 = 0x7f080369;

        public static final int tv_hb_3 = 0x7f08036a;

        public static final int tv_hb_value_1 = 0x7f08036b;

        public static final int tv_hb_value_2 = 0x7f08036c;

        public static final int tv_hc = 0x7f08036d;

        public static final int tv_hc_time = 0x7f08036e;

        public static final int tv_image = 0x7f08036f;

        public static final int tv_in_out = 0x7f080370;

        public static final int tv_in_out_number = 0x7f080371;

        public static final int tv_jb_type = 0x7f080372;

        public static final int tv_jbr = 0x7f080373;

        public static final int tv_jj_time = 0x7f080374;

        public static final int tv_kc = 0x7f080375;

        public static final int tv_line = 0x7f080376;

        public static final int tv_location = 0x7f080377;

        public static final int tv_location_content = 0x7f080378;

        public static final int tv_miaoshu = 0x7f08037a;

        public static final int tv_modify = 0x7f08037b;

        public static final int tv_nacio = 0x7f08037c;

        public static final int tv_name = 0x7f08037d;

        public static final int tv_name_title = 0x7f08037e;

        public static final int tv_normal_beijian = 0x7f08037f;

        public static final int tv_normal_fjwz = 0x7f080380;

        public static final int tv_number = 0x7f080381;

        public static final int tv_out = 0x7f080382;

        public static final int tv_pac = 0x7f080383;

        public static final int tv_pam = 0x7f080384;

        public static final int tv_parameter1 = 0x7f080385;

        public static final int tv_per = 0x7f080386;

        public static final int tv_per_name = 0x7f080387;

        public static final int tv_qcl = 0x7f080389;

        public static final int tv_qytime = 0x7f08038a;

        public static final int tv_refuse = 0x7f08038b;

        public static final int tv_repair = 0x7f08038c;

        public static final int tv_report = 0x7f08038d;

        public static final int tv_revoke = 0x7f08038e;

        public static final int tv_rq = 0x7f08038f;

        public static final int tv_sb = 0x7f080390;

        public static final int tv_sbxh = 0x7f080391;

        public static final int tv_sc = 0x7f080392;

        public static final int tv_sc_time = 0x7f080393;

        public static final int tv_select = 0x7f080394;

        public static final int tv_select_date = 0x7f080395;

        public static final int tv_select_submit = 0x7f080396;

        public static final int tv_sheji = 0x7f080398;

        public static final int tv_sl = 0x7f080399;

        public static final int tv_source = 0x7f08039a;

        public static final int tv_start_time = 0x7f08039b;

        public static final int tv_state = 0x7f08039c;

        public static final int tv_status = 0x7f08039d;

        public static final int tv_submit = 0x7f08039e;

        public static final int tv_submit_assay_pop = 0x7f08039f;

        public static final int tv_submit_consumables_pop = 0x7f0803a0;

        public static final int tv_symbol = 0x7f0803a1;

        public static final int tv_time = 0x7f0803a2;

        public static final int tv_time1 = 0x7f0803a3;

        public static final int tv_time2 = 0x7f0803a4;

        public static final int tv_time_1 = 0x7f0803a5;

        public static final int tv_time_2 = 0x7f0803a6;

        public static final int tv_time_lin = 0x7f0803a7;

        public static final int tv_title = 0x7f0803a8;

        public static final int tv_title_name = 0x7f0803a9;

        public static final int tv_tj_name = 0x7f0803aa;

        public static final int tv_tj_time = 0x7f0803ab;

        public static final int tv_tj_time2 = 0x7f0803ac;

        public static final int tv_tjr = 0x7f0803ad;

        public static final int tv_ts = 0x7f0803af;

        public static final int tv_user = 0x7f0803b0;

        public static final int tv_user_account = 0x7f0803b1;

        public static final int tv_user_name = 0x7f0803b2;

        public static final int tv_value = 0x7f0803b3;

        public static final int tv_value_1 = 0x7f0803b4;

        public static final int tv_value_2 = 0x7f0803b5;

        public static final int tv_value_3 = 0x7f0803b6;

        public static final int tv_video_mon = 0x7f0803b7;

        public static final int tv_warning = 0x7f0803b8;

        public static final int tv_water_data = 0x7f0803b9;

        public static final int tv_wn = 0x7f0803ba;

        public static final int tv_wncll = 0x7f0803bb;

        public static final int tv_wncll_number = 0x7f0803bc;

        public static final int tv_wx = 0x7f0803bd;

        public static final int tv_wxsb = 0x7f0803be;

        public static final int tv_wz = 0x7f0803bf;

        public static final int tv_xh = 0x7f0803c0;

        public static final int tv_xh_1 = 0x7f0803c1;

        public static final int tv_xj = 0x7f0803c2;

        public static final int tv_yao_ji = 0x7f0803c3;

        public static final int tv_ycl_jg = 0x7f0803c4;

        public static final int tv_yin_si = 0x7f0803c5;

        public static final int tv_ysn = 0x7f0803c6;

        public static final int tv_zhi_biao = 0x7f0803c7;

        public static final int tv_zhibiao = 0x7f0803c8;

        public static final int tv_zj = 0x7f0803c9;

        public static final int tv_zysx = 0x7f0803ca;

        public static final int tv_zysx_content = 0x7f0803cb;

        public static final int upkeep_day = 0x7f0803d0;

        public static final int view = 0x7f0803d9;

        public static final int vp = 0x7f0803e2;

        public static final int btn = 0x7f0803e3;

        public static final int tv_image_title = 0x7f0803e4;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_add_assay = 0x7f0b001c;

        public static final int activity_add_electricity_main = 0x7f0b001d;

        public static final int activity_add_in_stock = 0x7f0b001e;

        public static final int activity_add_inspection = 0x7f0b001f;

        public static final int activity_add_maintenance = 0x7f0b0020;

        public static final int activity_add_medication = 0x7f0b0021;

        public static final int activity_add_out_stock = 0x7f0b0022;

        public static final int activity_add_repair = 0x7f0b0023;

        public static final int activity_add_report = 0x7f0b0024;

        public static final int activity_add_shift = 0x7f0b0025;

        public static final int activity_add_sludge = 0x7f0b0026;

        public static final int activity_add_stock_medication = 0x7f0b0027;

        public static final int activity_aimonitor2 = 0x7f0b0028;

        public static final int activity_aimonitor_details = 0x7f0b0029;

        public static final int activity_alert = 0x7f0b002a;

        public static final int activity_assay_detail = 0x7f0b002b;

        public static final int activity_common = 0x7f0b002c;

        public static final int activity_dev_details = 0x7f0b002d;

        public static final int activity_dev_history_data = 0x7f0b002e;

        public static final int activity_electricity_analysis = 0x7f0b002f;

        public static final int activity_electricity_details = 0x7f0b0030;

        public static final int activity_go_maintenance = 0x7f0b0032;

        public static final int activity_in_stock_details = 0x7f0b0033;

        public static final int activity_information_details = 0x7f0b0034;

        public static final int activity_information_list = 0x7f0b0035;

        public static final int activity_inspection_details = 0x7f0b0036;

        public static final int activity_layout_bottom = 0x7f0b0037;

        public static final int activity_login = 0x7f0b0038;

        public static final int activity_main = 0x7f0b0039;

        public static final int activity_maintenance_details = 0x7f0b003a;

        public static final int activity_medication_details = 0x7f0b003b;

        public static final int activity_medication_details2 = 0x7f0b003c;

        public static final int activity_medication_stock = 0x7f0b003d;

        public static final int activity_metication_analysis = 0x7f0b003e;

        public static final int activity_monitor_project = 0x7f0b003f;

        public static final int activity_msg_details = 0x7f0b0040;

        public static final int activity_out_water_monitor = 0x7f0b0041;

        public static final int activity_pretreatment = 0x7f0b0042;

        public static final int activity_process = 0x7f0b0043;

        public static final int activity_receive_repair_details = 0x7f0b0044;

        public static final int activity_repair_details = 0x7f0b0045;

        public static final int activity_report_details = 0x7f0b0046;

        public static final int activity_reset_pwd = 0x7f0b0047;

        public static final int activity_run_history = 0x7f0b0048;

        public static final int activity_shift_detail = 0x7f0b0049;

        public static final int activity_sludge_details = 0x7f0b004a;

        public static final int activity_splash = 0x7f0b004b;

        public static final int activity_stock_manage = 0x7f0b004c;

        public static final int activity_verify_code = 0x7f0b004d;

        public static final int activity_video_detail = 0x7f0b004e;

        public static final int activity_water_data = 0x7f0b004f;

        public static final int activity_web_view = 0x7f0b0050;

        public static final int approval_procedure_middle = 0x7f0b0052;

        public static final int base_layout_list = 0x7f0b0053;

        public static final int base_layout_list2 = 0x7f0b0054;

        public static final int base_symbol_title = 0x7f0b0055;

        public static final int commont_changeshifts_content = 0x7f0b0057;

        public static final int custom_marker_view = 0x7f0b0059;

        public static final int dialog_common = 0x7f0b0069;

        public static final int dialog_hint = 0x7f0b0071;

        public static final int dialog_loading = 0x7f0b0072;

        public static final int dian_marker_view = 0x7f0b0073;

        public static final int fragment_dev_monitor = 0x7f0b0074;

        public static final int fragment_home = 0x7f0b0075;

        public static final int fragment_msg = 0x7f0b0076;

        public static final int fragment_my = 0x7f0b0077;

        public static final int fragment_process = 0x7f0b0078;

        public static final int fragment_video_monitor = 0x7f0b0079;

        public static final int fragment_water_quality = 0x7f0b007a;

        public static final int item_ai_warning_history = 0x7f0b007c;

        public static final int item_aimonitor = 0x7f0b007d;

        public static final int item_aimonitor_data = 0x7f0b007e;

        public static final int item_aimonitor_plan = 0x7f0b007f;

        public static final int item_aimonitor_zhi_biao = 0x7f0b0080;

        public static final int item_alert = 0x7f0b0081;

        public static final int item_approved_list = 0x7f0b0082;

        public static final int item_assay_clild = 0x7f0b0083;

        public static final int item_assay_content_list = 0x7f0b0084;

        public static final int item_assay_details_content_list = 0x7f0b0085;

        public static final int item_consumables = 0x7f0b0086;

        public static final int item_consumables2 = 0x7f0b0087;

        public static final int item_craft_list = 0x7f0b0088;

        public static final int item_details_assay_clild = 0x7f0b0089;

        public static final int item_dev_base_info = 0x7f0b008a;

        public static final int item_dev_cao_zuo_ren = 0x7f0b008b;

        public static final int item_dev_child = 0x7f0b008c;

        public static final int item_dev_run_info = 0x7f0b008d;

        public static final int item_dev_run_param_history = 0x7f0b008e;

        public static final int item_dev_running = 0x7f0b008f;

        public static final int item_edit_cassay_clild = 0x7f0b0090;

        public static final int item_electricity_list = 0x7f0b0091;

        public static final int item_fragment_assay = 0x7f0b0092;

        public static final int item_fragment_image_per = 0x7f0b0093;

        public static final int item_in_out_medication_list = 0x7f0b0094;

        public static final int item_information_img = 0x7f0b0095;

        public static final int item_information_text = 0x7f0b0096;

        public static final int item_ins_run_param_history = 0x7f0b0097;

        public static final int item_inspection = 0x7f0b0098;

        public static final int item_inspection_details = 0x7f0b0099;

        public static final int item_inspector_img = 0x7f0b009a;

        public static final int item_maintenance_list = 0x7f0b009b;

        public static final int item_medication_analysis = 0x7f0b009c;

        public static final int item_medication_list = 0x7f0b009d;

        public static final int item_medication_stock = 0x7f0b009e;

        public static final int item_msg = 0x7f0b009f;

        public static final int item_out_stock_list = 0x7f0b00a0;

        public static final int item_out_water_monitor = 0x7f0b00a1;

        public static final int item_out_water_monitor_child = 0x7f0b00a2;

        public static final int item_pretreatment = 0x7f0b00a3;

        public static final int item_pretreatment_2 = 0x7f0b00a4;

        public static final int item_pretreatment_3 = 0x7f0b00a5;

        public static final int item_process_1 = 0x7f0b00a6;

        public static final int item_process_2 = 0x7f0b00a7;

        public static final int item_repair_list = 0x7f0b00a8;

        public static final int item_report_list = 0x7f0b00a9;

        public static final int item_run_history = 0x7f0b00aa;

        public static final int item_select_dev = 0x7f0b00ab;

        public static final int item_select_image = 0x7f0b00ac;

        public static final int item_select_shifts_type = 0x7f0b00ad;

        public static final int item_select_stock = 0x7f0b00ae;

        public static final int item_select_user = 0x7f0b00af;

        public static final int item_shift = 0x7f0b00b0;

        public static final int item_shift_material = 0x7f0b00b1;

        public static final int item_shift_user = 0x7f0b00b2;

        public static final int item_shifts_type = 0x7f0b00b3;

        public static final int item_sludge = 0x7f0b00b4;

        public static final int item_stock_list = 0x7f0b00b5;

        public static final int item_tool = 0x7f0b00b6;

        public static final int item_tools = 0x7f0b00b7;

        public static final int item_video_child = 0x7f0b00b8;

        public static final int item_water_child = 0x7f0b00b9;

        public static final int item_yao_bar = 0x7f0b00ba;

        public static final int layout_dec_content = 0x7f0b00bb;

        public static final int layout_empty_msg = 0x7f0b00bc;

        public static final int layout_empty_msg_white = 0x7f0b00bd;

        public static final int layout_lin = 0x7f0b00be;

        public static final int layout_smart_refresh_list = 0x7f0b00bf;

        public static final int layout_title_bar = 0x7f0b00c0;

        public static final int pop_edit_assay = 0x7f0b00f9;

        public static final int pop_select_consumables = 0x7f0b00fa;

        public static final int pop_select_date = 0x7f0b00fb;

        public static final int pop_select_dev = 0x7f0b00fc;

        public static final int pop_select_in_stock = 0x7f0b00fd;

        public static final int pop_select_stock = 0x7f0b00fe;

        public static final int pop_select_user = 0x7f0b00ff;

        public static final int pop_select_zhi_shu = 0x7f0b0100;

        public static final int pop_select_zhi_shu_tv = 0x7f0b0101;

        public static final int tab_process_monitoring = 0x7f0b011e;

        public static final int widget_status_layout = 0x7f0b0136;

        public static final int yaoji_marker_view = 0x7f0b0137;

        public static final int activity_aimonitor = 0x7f0b0138;

        public static final int activity_inspection = 0x7f0b0139;

        public static final int activity_shift = 0x7f0b013a;

        public static final int activity_test = 0x7f0b013b;

        public static final int commont_content_middle = 0x7f0b013c;

        public static final int commont_item_content = 0x7f0b013d;

        public static final int item_info_img = 0x7f0b013e;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int alert_cb = 0x7f0d0000;

        public static final int alert_gz = 0x7f0d0001;

        public static final int bg_down = 0x7f0d0002;

        public static final int bg_down_land = 0x7f0d0003;

        public static final int bg_left = 0x7f0d0004;

        public static final int bg_left_land = 0x7f0d0005;

        public static final int bg_right = 0x7f0d0006;

        public static final int bg_right_land = 0x7f0d0007;

        public static final int bg_up = 0x7f0d0008;

        public static final int bg_up_land = 0x7f0d0009;

        public static final int bg_zomm_out = 0x7f0d000a;

        public static final int bg_zomm_out_land = 0x7f0d000b;

        public static final int bg_zoom_in = 0x7f0d000c;

        public static final int bg_zoom_in_land = 0x7f0d000d;

        public static final int checkbox_hover = 0x7f0d000e;

        public static final int checkbox_selected = 0x7f0d000f;

        public static final int ic_add_img = 0x7f0d0011;

        public static final int ic_all_time = 0x7f0d0012;

        public static final int ic_banner = 0x7f0d0013;

        public static final int ic_bianji = 0x7f0d0014;

        public static final int ic_big_dqr = 0x7f0d0015;

        public static final int ic_big_dsh = 0x7f0d0016;

        public static final int ic_big_dwx = 0x7f0d0017;

        public static final int ic_big_jj = 0x7f0d0018;

        public static final int ic_big_ty = 0x7f0d0019;

        public static final int ic_big_ycx = 0x7f0d001a;

        public static final int ic_big_ywc = 0x7f0d001b;

        public static final int ic_big_ywx = 0x7f0d001c;

        public static final int ic_da_yuan = 0x7f0d001d;

        public static final int ic_defalut_img = 0x7f0d001e;

        public static final int ic_defult_img = 0x7f0d001f;

        public static final int ic_dqr = 0x7f0d0020;

        public static final int ic_dsh = 0x7f0d0021;

        public static final int ic_dwb = 0x7f0d0022;

        public static final int ic_dwx = 0x7f0d0023;

        public static final int ic_early_warning = 0x7f0d0024;

        public static final int ic_gzt_aiyc = 0x7f0d0025;

        public static final int ic_gzt_bjtz = 0x7f0d0026;

        public static final int ic_gzt_bxsq = 0x7f0d0027;

        public static final int ic_gzt_ckgl = 0x7f0d0028;

        public static final int ic_gzt_gyjk = 0x7f0d0029;

        public static final int ic_gzt_hyasj = 0x7f0d002a;

        public static final int ic_gzt_jjb = 0x7f0d002b;

        public static final int ic_gzt_kcgl = 0x7f0d002c;

        public static final int ic_gzt_rkgl = 0x7f0d002d;

        public static final int ic_gzt_wbgl = 0x7f0d002e;

        public static final int ic_gzt_wnwy = 0x7f0d002f;

        public static final int ic_gzt_wxgl = 0x7f0d0030;

        public static final int ic_gzt_xjgl = 0x7f0d0031;

        public static final int ic_gzt_ydfx = 0x7f0d0032;

        public static final int ic_gzt_ydgl = 0x7f0d0033;

        public static final int ic_gzt_yj_ckgl = 0x7f0d0034;

        public static final int ic_gzt_yj_kcgl = 0x7f0d0035;

        public static final int ic_gzt_yj_rkgl = 0x7f0d0036;

        public static final int ic_gzt_yqzx = 0x7f0d0037;

        public static final int ic_gzt_yyfx = 0x7f0d0038;

        public static final int ic_gzt_yygl = 0x7f0d0039;

        public static final int ic_jj = 0x7f0d003a;

        public static final int ic_logo = 0x7f0d003b;

        public static final int ic_lv_jiantou = 0x7f0d003c;

        public static final int ic_net_errow = 0x7f0d003d;

        public static final int ic_normal_empty = 0x7f0d003e;

        public static final int ic_normal_video = 0x7f0d003f;

        public static final int ic_notf = 0x7f0d0040;

        public static final int ic_play_videl = 0x7f0d0041;

        public static final int ic_press_video = 0x7f0d0042;

        public static final int ic_qp = 0x7f0d0043;

        public static final int ic_splash = 0x7f0d0044;

        public static final int ic_tcqp = 0x7f0d0045;

        public static final int ic_ty = 0x7f0d0046;

        public static final int ic_wwb = 0x7f0d0047;

        public static final int ic_xiao_yuan = 0x7f0d0048;

        public static final int ic_xj = 0x7f0d0049;

        public static final int ic_xj2 = 0x7f0d004a;

        public static final int ic_ycx = 0x7f0d004b;

        public static final int ic_yichang = 0x7f0d004c;

        public static final int ic_ywc = 0x7f0d004d;

        public static final int ic_ywx = 0x7f0d004e;

        public static final int ic_zhengchang = 0x7f0d004f;

        public static final int icon_2_shang = 0x7f0d0050;

        public static final int icon_3_shang = 0x7f0d0051;

        public static final int icon_back = 0x7f0d0052;

        public static final int icon_black_xia = 0x7f0d0053;

        public static final int icon_blue_you = 0x7f0d0054;

        public static final int icon_close = 0x7f0d0055;

        public static final int icon_gandanhao = 0x7f0d0056;

        public static final int icon_guanbi = 0x7f0d0057;

        public static final int icon_jiahao = 0x7f0d0058;

        public static final int icon_more = 0x7f0d0059;

        public static final int icon_red_shang = 0x7f0d005a;

        public static final int icon_shalou = 0x7f0d005b;

        public static final int icon_xia = 0x7f0d005c;

        public static final int icon_xia_blue = 0x7f0d005d;

        public static final int icon_xia_gray = 0x7f0d005e;

        public static final int login_bg = 0x7f0d005f;

        public static final int main_hone_false = 0x7f0d0060;

        public static final int main_hone_ture = 0x7f0d0061;

        public static final int main_msg_false = 0x7f0d0062;

        public static final int main_msg_ture = 0x7f0d0063;

        public static final int main_my_false = 0x7f0d0064;

        public static final int main_my_ture = 0x7f0d0065;

        public static final int warning_1 = 0x7f0d0066;

        public static final int warning_2 = 0x7f0d0067;

        public static final int warning_3 = 0x7f0d0068;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f10003d;

        public static final int pwd_digits = 0x7f1000f3;
    }

    public static final class style {
        private style() {
        }

        public static final int AppFullTheme = 0x7f110009;

        public static final int BottomDialog = 0x7f110111;

        public static final int LoadingDialog = 0x7f11011b;

        public static final int Theme_WuWei = 0x7f110270;

        public static final int ThirdPushTheme = 0x7f1102d5;

        public static final int VideoAppFullTheme = 0x7f1102d6;

        public static final int popwin_anim_style = 0x7f110435;

        public static final int roundedCornerImageStyle = 0x7f110436;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] custom_title_content = {0x7f0301ff, 0x7f030200, 0x7f030277, 0x7f0304b9, 0x7f0304ba, 0x7f0304bb, 0x7f0304bc};

        public static final int custom_title_content_is_line = 0;

        public static final int custom_title_content_is_tv_symbol = 1;

        public static final int custom_title_content_line_color = 2;

        public static final int custom_title_content_tv_color = 3;

        public static final int custom_title_content_tv_size = 4;

        public static final int custom_title_content_tv_symbol_color = 5;

        public static final int custom_title_content_tv_title = 6;
    }
}
