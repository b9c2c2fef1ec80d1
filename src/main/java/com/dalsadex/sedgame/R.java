package com.dalsadex.sedgame;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
	}

	public static final class raw {
		public static final int bomb_sound1 = 0x7f030000;
		public static final int buttonsound = 0x7f030001;
		public static final int candy_crush_intro2 = 0x7f030002;
		public static final int candy_crush_loop5 = 0x7f030003;
		public static final int candy_land1 = 0x7f030004;
		public static final int candy_land2 = 0x7f030005;
		public static final int candy_land3 = 0x7f030006;
		public static final int candy_land4 = 0x7f030007;
		public static final int clock_tick = 0x7f030008;
		public static final int home = 0x7f030009;
		public static final int movedown = 0x7f03000a;
		public static final int over = 0x7f03000b;
		public static final int play = 0x7f03000c;
		public static final int readygo = 0x7f03000d;
		public static final int selected = 0x7f03000e;
		public static final int sfx_pass = 0x7f03000f;
		public static final int sound_diamond_add_time = 0x7f030010;
		public static final int sound_time_out = 0x7f030011;
		public static final int super_colour_bomb1 = 0x7f030012;
		public static final int win = 0x7f030013;
	}

	public static final class string {
		public static final int app_name = 0x7f04003d;
		public static final int step = 0x7f04003e;
		public static final int str_msg_stage_guid_tip = 0x7f04003f;
		public static final int str_msg_stage_guid_tip2 = 0x7f040040;
		public static final int str_msg_stage_guid_hand = 0x7f040041;
		public static final int str_msg_stage_guid_finish_good = 0x7f040042;
		public static final int str_msg_stage_guid_finish_1 = 0x7f040043;
		public static final int str_msg_stage_guid_finish_2 = 0x7f040044;
		public static final int str_msg_stage_guid_finish_3 = 0x7f040045;
		public static final int str_msg_stage_guid_finish_4 = 0x7f040046;
		public static final int str_msg_stage_guid_finish_5 = 0x7f040047;
		public static final int str_msg_stage_guid_finish_6 = 0x7f040048;
		public static final int str_msg_stage_guid_finish_7 = 0x7f040049;
		public static final int str_msg_ready_1 = 0x7f04004a;
		public static final int str_msg_ready_2 = 0x7f04004b;
		public static final int str_msg_share_subject = 0x7f04004c;
		public static final int str_msg_share_content = 0x7f04004d;
		public static final int str_msg_share_tips = 0x7f04004e;
		public static final int str_msg_share_ok = 0x7f04004f;
		public static final int str_msg_share_cancel = 0x7f040050;
		public static final int str_msg_rate_tips = 0x7f040051;
		public static final int str_msg_rate_ok = 0x7f040052;
		public static final int str_msg_rate_cancel = 0x7f040053;
		public static final int str_msg_lock_mode_two = 0x7f040054;
		public static final int str_msg_lock_mode_there = 0x7f040055;
		public static final int str_store_star_shortage = 0x7f040056;
		public static final int str_store_free_shortage = 0x7f040057;
		public static final int str_star_price2 = 0x7f040058;
		public static final int str_star_price1 = 0x7f040059;
		public static final int str_free_price2 = 0x7f04005a;
		public static final int str_free_price1 = 0x7f04005b;
		public static final int str_share_price1 = 0x7f04005c;
		public static final int str_share_price2 = 0x7f04005d;
		public static final int str_share_price3 = 0x7f04005e;
		public static final int str_no_life = 0x7f04005f;
		public static final int str_no_magic = 0x7f040060;
		public static final int str_buy_life = 0x7f040061;
		public static final int str_buy_magic = 0x7f040062;
		public static final int str_buy_step = 0x7f040063;
		public static final int str_buy_step_not = 0x7f040065;
		public static final int str_buy_life_not = 0x7f040066;
		public static final int str_buy_magic_not = 0x7f040067;
		public static final int str_litter_libao_life = 0x7f040064;
		public static final int str_buy_magic_yes = 0x7f040069;
		public static final int str_buy_life_yes = 0x7f040068;
		public static final int str_buy_step_yes = 0x7f04006a;
		public static final int str_buy_stage_yes = 0x7f04006b;
		public static final int str_buy_fullversion_yes = 0x7f04006c;
		public static final int buy_step = 0x7f04006d;
		public static final int buy_zhizun = 0x7f04006e;
		public static final int buy_fenzhan = 0x7f04006f;
		public static final int buy_chaozhi = 0x7f040070;
		public static final int buy_litter = 0x7f040071;
		public static final int str_game_ongoing = 0x7f040072;
		public static final int str_game_refresh = 0x7f040073;
		public static final int str_mode_mode = 0x7f040074;
		public static final int str_mode_mode_max = 0x7f040075;
		public static final int str_msg_vs_tips = 0x7f040076;
		public static final int str_msg_vs_ok = 0x7f040077;
		public static final int str_msg_vs_cancel = 0x7f040078;
		public static final int str_msg_vs_stage_tips = 0x7f040079;
		public static final int str_buy_openstage = 0x7f04007b;
		public static final int str_buy_fullversion = 0x7f04007a;
		public static final int str_msg_exit_notify = 0x7f040002;
		public static final int str_msg_exit = 0x7f040003;
		public static final int msg_title_notify = 0x7f040004;
		public static final int msg_title_openfunc = 0x7f040005;
		public static final int msg_title_help = 0x7f040006;
		public static final int msg_message_exit = 0x7f040007;
		public static final int msg_message_exit1 = 0x7f040008;
		public static final int msg_message_more = 0x7f04000a;
		public static final int msg_message_check_timeout = 0x7f04000b;
		public static final int msg_message_check_curisnew = 0x7f04000c;
		public static final int msg_message_chanel = 0x7f040009;
		public static final int msg_point_less_to_mall = 0x7f04000d;
		public static final int msg_point_enter1 = 0x7f04000e;
		public static final int msg_point_enter2 = 0x7f04000f;
		public static final int msg_point_title = 0x7f040010;
		public static final int msg_network_timeout_error = 0x7f040011;
		public static final int msg_network_myoffer = 0x7f040012;
		public static final int msg_network_error = 0x7f040013;
		public static final int str_msg_retry = 0x7f040014;
		public static final int msg_comfirm = 0x7f040015;
		public static final int msg_experience = 0x7f040016;
		public static final int msg_chanel = 0x7f040017;
		public static final int str_msg_button_once = 0x7f040018;
		public static final int str_msg_button_wait = 0x7f040019;
		public static final int str_msg_button_konw = 0x7f04001a;
		public static final int str_msg_plugin_channel = 0x7f04001b;
		public static final int str_share_title_msg_info = 0x7f04001c;
		public static final int str_share_content_msg_info = 0x7f04001d;
		public static final int str_share_apk_url = 0x7f04001e;
		public static final int str_point_content_spend = 0x7f04001f;
		public static final int str_ponit_open = 0x7f040020;
		public static final int str_point_showoffer = 0x7f040021;
		public static final int str_point_get = 0x7f040022;
		public static final int str_point_noget = 0x7f040023;
		public static final int str_point_no_update = 0x7f040024;
		public static final int str_point_fmt_message = 0x7f040025;
		public static final int str_point_fmt_message_single = 0x7f040026;
		public static final int str_point_spend_message = 0x7f040027;
		public static final int str_point_get_message = 0x7f040028;
		public static final int str_point_less_message = 0x7f040029;
		public static final int str_point_activited = 0x7f04002a;
		public static final int str_point_adcleared = 0x7f04002b;
		public static final int str_point_get_fail = 0x7f04002c;
		public static final int str_point_unit = 0x7f04002d;
		public static final int str_download_title = 0x7f04002e;
		public static final int str_download_behandrun = 0x7f04002f;
		public static final int str_download_behandruning = 0x7f040030;
		public static final int str_download_dataloading = 0x7f040031;
		public static final int str_loading = 0x7f040032;
		public static final int str_download_save_msg = 0x7f040033;
		public static final int str_offerad_back = 0x7f040034;
		public static final int str_offerad_title = 0x7f040035;
		public static final int str_dialogad_msg = 0x7f040036;
		public static final int str_dialogad_ok = 0x7f040037;
		public static final int str_dialogad_cancel = 0x7f040038;
		public static final int str_dialogad_support = 0x7f040039;
		public static final int str_dialogad_more = 0x7f04003a;
		public static final int str_myoffer_try = 0x7f04003b;
		public static final int str_myoffer_exits_notpoint = 0x7f04003c;
		public static final int str_version = 0x7f040000;
		public static final int app_pushinfo = 0x7f040001;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050001;

		public static final int dialog = 0x7f050000;
	}

	public static final class attr {
	}
}
