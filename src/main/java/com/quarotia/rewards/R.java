package com.quarotia.rewards;

public final class R {
    private R() {}

    public static final class color {
        public static int gnt_ad_green = 0x7f05006d;
        public static int gnt_black = 0x7f05006e;
        public static int gnt_blue = 0x7f05006f;
        public static int gnt_gray = 0x7f050070;
        public static int gnt_green = 0x7f050071;
        public static int gnt_outline = 0x7f050072;
        public static int gnt_red = 0x7f050073;
        public static int gnt_test_background_color = 0x7f050074;
        public static int gnt_test_background_color_2 = 0x7f050075;
        public static int gnt_white = 0x7f050076;
        public static int ic_launcher_background = 0x7f050092;

        private color() {}
    }

    public static final class dimen {
        public static int gnt_ad_indicator_bar_height = 0x7f060079;
        public static int gnt_ad_indicator_bottom_margin = 0x7f06007a;
        public static int gnt_ad_indicator_height = 0x7f06007b;
        public static int gnt_ad_indicator_text_size = 0x7f06007c;
        public static int gnt_ad_indicator_top_margin = 0x7f06007d;
        public static int gnt_ad_indicator_width = 0x7f06007e;
        public static int gnt_default_margin = 0x7f06007f;
        public static int gnt_media_view_weight = 0x7f060080;
        public static int gnt_medium_cta_button_height = 0x7f060081;
        public static int gnt_medium_template_bottom_weight = 0x7f060082;
        public static int gnt_medium_template_top_weight = 0x7f060083;
        public static int gnt_no_margin = 0x7f060084;
        public static int gnt_no_size = 0x7f060085;
        public static int gnt_small_cta_button_height = 0x7f060086;
        public static int gnt_small_margin = 0x7f060087;
        public static int gnt_text_row_weight = 0x7f060088;
        public static int gnt_text_size_large = 0x7f060089;
        public static int gnt_text_size_small = 0x7f06008a;

        private dimen() {}
    }

    public static final class drawable {
        public static int app_icon = 0x7f070052;
        public static int coin = 0x7f07005b;
        public static int daily = 0x7f070087;
        public static int default_avatar = 0x7f070088;
        public static int facebook = 0x7f070089;
        public static int fire = 0x7f0700c0;
        public static int quarotia_launcher_foreground = 0x7f0700c1;
        public static int quarotia_logo_master = 0x7f0700c2;
        public static int gnt_outline_shape = 0x7f0700c3;
        public static int gnt_rounded_corners_shape = 0x7f0700c4;
        public static int heart_icon = 0x7f0700c7;
        public static int ic_globe = 0x7f0700e9;
        public static int ic_location = 0x7f0700ea;
        public static int ic_logo = 0x7f0700eb;
        public static int ic_star = 0x7f0700f0;
        public static int ic_text_logo = 0x7f0700f1;
        public static int logo_big = 0x7f0700f2;
        public static int onboarding_cashout = 0x7f070106;
        public static int onboarding_earn_gem = 0x7f070107;
        public static int onboarding_secure_wallet = 0x7f070108;
        public static int premium = 0x7f070109;
        public static int refer = 0x7f07010a;
        public static int search = 0x7f07010b;
        public static int twitter = 0x7f07010f;

        private drawable() {}
    }

    public static final class font {
        public static int fredoka_variable = 0x7f080000;
        public static int montserrat_light = 0x7f080001;
        public static int montserrat_medium = 0x7f080002;
        public static int montserrat_regular = 0x7f080003;
        public static int montserrat_semibold = 0x7f080004;
        public static int plus_jakarta_sans_variable = 0x7f080006;

        private font() {}
    }

    public static final class id {
        public static int ad_notification_view = 0x7f090053;
        public static int background = 0x7f090077;
        public static int body = 0x7f090083;
        public static int content = 0x7f0900bd;
        public static int cta = 0x7f0900c2;
        public static int headline = 0x7f090106;
        public static int icon = 0x7f090139;
        public static int media_view = 0x7f09016a;
        public static int middle = 0x7f09016c;
        public static int native_ad_view = 0x7f090170;
        public static int primary = 0x7f0901a9;
        public static int rating_bar = 0x7f0901b3;
        public static int row_two = 0x7f0901c7;
        public static int secondary = 0x7f0901dc;

        private id() {}
    }

    public static final class layout {
        public static int native_ad_layout = 0x7f0c0056;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_quarotia_launcher = 0x7f0d0000;
        public static int ic_quarotia_launcher_round = 0x7f0d0001;
        public static int ic_launcher = 0x7f0d0002;
        public static int ic_launcher_foreground = 0x7f0d0003;
        public static int ic_launcher_round = 0x7f0d0004;

        private mipmap() {}
    }

    public static final class plurals {
        public static int offer_minutes = 0x7f0e0000;

        private plurals() {}
    }

    public static final class raw {
        public static int animation_1726644495221 = 0x7f0f0000;
        public static int loading_1 = 0x7f0f0004;

        private raw() {}
    }

    public static final class string {
        public static int account_change_photo = 0x7f10001c;
        public static int account_clear_photo = 0x7f10001d;
        public static int account_info = 0x7f10001e;
        public static int account_photo = 0x7f10001f;
        public static int admob_app_id = 0x7f100020;
        public static int app_name = 0x7f100026;
        public static int back = 0x7f100028;
        public static int cancel = 0x7f100030;
        public static int cashout_action_failed = 0x7f100031;
        public static int cashout_amount = 0x7f100032;
        public static int cashout_available = 0x7f100033;
        public static int cashout_cancel = 0x7f100034;
        public static int cashout_cancelled = 0x7f100035;
        public static int cashout_empty_body = 0x7f100036;
        public static int cashout_empty_title = 0x7f100037;
        public static int cashout_error_above_maximum = 0x7f100038;
        public static int cashout_error_amount_required = 0x7f100039;
        public static int cashout_error_below_minimum = 0x7f10003a;
        public static int cashout_error_below_option_minimum = 0x7f10003b;
        public static int cashout_error_insufficient = 0x7f10003c;
        public static int cashout_error_target_required = 0x7f10003d;
        public static int cashout_from = 0x7f10003e;
        public static int cashout_minimum = 0x7f10003f;
        public static int cashout_no_withdrawals_body = 0x7f100040;
        public static int cashout_no_withdrawals_title = 0x7f100041;
        public static int cashout_not_allowed_title = 0x7f100042;
        public static int cashout_out_of_stock = 0x7f100043;
        public static int cashout_pane_options = 0x7f100044;
        public static int cashout_pane_withdrawals = 0x7f100045;
        public static int cashout_pending = 0x7f100046;
        public static int cashout_range = 0x7f100047;
        public static int cashout_requires_kyc = 0x7f100048;
        public static int cashout_submit = 0x7f100049;
        public static int cashout_submitted = 0x7f10004a;
        public static int cashout_target = 0x7f10004b;
        public static int cd_account = 0x7f10004c;
        public static int cd_back = 0x7f10004d;
        public static int common_back = 0x7f10006c;
        public static int common_close = 0x7f10006d;
        public static int common_load_failed = 0x7f10007d;
        public static int common_see_all = 0x7f10007f;
        public static int common_try_again = 0x7f100082;
        public static int confirm_cashout_description = 0x7f100084;
        public static int confirm_cashout_title = 0x7f100085;
        public static int confirm_password = 0x7f100086;
        public static int connection_error_message = 0x7f100087;
        public static int connection_error_title = 0x7f100088;
        public static int create_account = 0x7f10008a;
        public static int default_web_client_id = 0x7f10008d;
        public static int delete = 0x7f10008e;
        public static int delete_account_description = 0x7f10008f;
        public static int delete_account_title = 0x7f100090;
        public static int dismiss = 0x7f100091;
        public static int email = 0x7f100096;
        public static int enter_email_password = 0x7f100097;
        public static int error_account_blocked = 0x7f100098;
        public static int error_already_claimed = 0x7f100099;
        public static int error_cashout_not_allowed = 0x7f10009a;
        public static int error_forbidden = 0x7f10009b;
        public static int error_geo_blocked = 0x7f10009c;
        public static int error_insufficient_balance = 0x7f10009e;
        public static int error_invalid_input = 0x7f10009f;
        public static int error_maintenance = 0x7f1000a0;
        public static int error_network = 0x7f1000a1;
        public static int error_not_found = 0x7f1000a2;
        public static int error_offer_unavailable = 0x7f1000a3;
        public static int error_promo_code_invalid = 0x7f1000a4;
        public static int error_rate_limited = 0x7f1000a5;
        public static int error_server = 0x7f1000a6;
        public static int error_unauthenticated = 0x7f1000a7;
        public static int error_unknown = 0x7f1000a8;
        public static int exit = 0x7f1000a9;
        public static int exit_quiz_message = 0x7f1000aa;
        public static int exit_quiz_title = 0x7f1000ab;
        public static int facebook = 0x7f1000ac;
        public static int facebook_app_id = 0x7f1000ad;
        public static int facebook_client_token = 0x7f1000ae;
        public static int fb_login_protocol_scheme = 0x7f1000b2;
        public static int feed_empty_apps = 0x7f100113;
        public static int feed_empty_body = 0x7f100114;
        public static int feed_empty_games = 0x7f100115;
        public static int feed_empty_surveys = 0x7f100116;
        public static int feed_level_balance = 0x7f100117;
        public static int feed_level_claim = 0x7f100118;
        public static int feed_level_days = 0x7f100119;
        public static int feed_level_max = 0x7f10011a;
        public static int feed_level_next_reward = 0x7f10011b;
        public static int feed_level_number = 0x7f10011c;
        public static int feed_level_streak = 0x7f10011d;
        public static int feed_load_more_failed = 0x7f10011e;
        public static int forgot_password = 0x7f100122;
        public static int forgot_password_email_sent = 0x7f100123;
        public static int gate_maintenance_body = 0x7f100124;
        public static int gate_maintenance_title = 0x7f100125;
        public static int gate_update_body = 0x7f100126;
        public static int gate_update_cta = 0x7f100127;
        public static int gate_update_title = 0x7f100128;
        public static int gcm_defaultSenderId = 0x7f100129;
        public static int general = 0x7f10012a;
        public static int google = 0x7f10012b;
        public static int google_api_key = 0x7f10012c;
        public static int google_app_id = 0x7f10012d;
        public static int google_crash_reporting_api_key = 0x7f10012e;
        public static int google_storage_bucket = 0x7f10012f;
        public static int header_credits_action = 0x7f100130;
        public static int header_notifications_action = 0x7f100131;
        public static int header_settings_action = 0x7f100132;
        public static int header_streak_action = 0x7f100133;
        public static int help = 0x7f100134;
        public static int hide_password = 0x7f100135;
        public static int language_empty = 0x7f100144;
        public static int language_selected = 0x7f100145;
        public static int language_title = 0x7f100146;
        public static int languages = 0x7f100147;
        public static int my_account = 0x7f100199;
        public static int my_account_information = 0x7f10019a;
        public static int my_offers_all = 0x7f10019b;
        public static int my_offers_completed = 0x7f10019c;
        public static int my_offers_empty_body = 0x7f10019d;
        public static int my_offers_empty_title = 0x7f10019e;
        public static int my_offers_in_progress = 0x7f10019f;
        public static int my_offers_title = 0x7f1001a0;
        public static int name = 0x7f1001a1;
        public static int no = 0x7f1001a7;
        public static int no_rewards = 0x7f1001a8;
        public static int no_rewards_description = 0x7f1001a9;
        public static int notifications_empty = 0x7f1001ad;
        public static int notifications_mark_all_read = 0x7f1001ae;
        public static int notifications_title = 0x7f1001b2;
        public static int offer_contact_support = 0x7f1001b3;
        public static int offer_cta_earn = 0x7f1001b4;
        public static int offer_no_details = 0x7f1001b5;
        public static int offer_open_failed = 0x7f1001b6;
        public static int offer_single_step_unlock = 0x7f1001b7;
        public static int offer_start = 0x7f1001b8;
        public static int offer_tab_details = 0x7f1001b9;
        public static int offer_tab_rewards = 0x7f1001ba;
        public static int offer_troubleshoot = 0x7f1001bb;
        public static int offers_mobile_app = 0x7f10027d;
        public static int onboarding_consent_and = 0x7f1001c4;
        public static int onboarding_consent_prefix = 0x7f1001c5;
        public static int onboarding_continue = 0x7f1001c6;
        public static int onboarding_get_started = 0x7f1001c7;
        public static int onboarding_p1_body = 0x7f1001c8;
        public static int onboarding_p1_title = 0x7f1001c9;
        public static int onboarding_p2_body = 0x7f1001ca;
        public static int onboarding_p2_title = 0x7f1001cb;
        public static int onboarding_p3_body = 0x7f1001cc;
        public static int onboarding_p3_title = 0x7f1001cd;
        public static int onboarding_p4_body = 0x7f1001ce;
        public static int onboarding_p4_title = 0x7f1001cf;
        public static int onboarding_privacy = 0x7f1001d0;
        public static int onboarding_skip = 0x7f1001d1;
        public static int onboarding_terms = 0x7f1001d2;
        public static int or = 0x7f1001d3;
        public static int or_sign_in_with = 0x7f1001d4;
        public static int partner_unavailable = 0x7f1001d5;
        public static int partners_empty_body = 0x7f1001d6;
        public static int partners_empty_title = 0x7f1001d7;
        public static int partners_title = 0x7f1001d8;
        public static int password = 0x7f1001d9;
        public static int payouts_history = 0x7f1001da;
        public static int privacy_policy = 0x7f1001de;
        public static int profile_action_failed = 0x7f1001df;
        public static int profile_balance_label = 0x7f1001e0;
        public static int profile_claim_reward = 0x7f1001e1;
        public static int profile_claimed_today = 0x7f1001e2;
        public static int profile_current_streak = 0x7f1001e3;
        public static int profile_days = 0x7f1001e4;
        public static int profile_guest = 0x7f1001e5;
        public static int profile_level = 0x7f1001e6;
        public static int profile_next_level_reward = 0x7f1001e7;
        public static int profile_quests = 0x7f1001e8;
        public static int profile_refer_body = 0x7f1001e9;
        public static int profile_refer_title = 0x7f1001ea;
        public static int profile_reward_claimed = 0x7f1001eb;
        public static int profile_row_account = 0x7f1001ec;
        public static int profile_row_language = 0x7f1001ed;
        public static int profile_row_promo = 0x7f1001ee;
        public static int profile_row_refer = 0x7f1001ef;
        public static int profile_row_settings = 0x7f1001f0;
        public static int profile_row_transactions = 0x7f1001f1;
        public static int profile_sign_out = 0x7f1001f2;
        public static int profile_stat_earned = 0x7f1001f3;
        public static int profile_stat_longest_streak = 0x7f1001f4;
        public static int profile_stat_my_offers = 0x7f1001f5;
        public static int profile_stat_view = 0x7f1001f6;
        public static int profile_stat_withdrawn = 0x7f1001f7;
        public static int project_id = 0x7f1001f8;
        public static int promo_body = 0x7f1001f9;
        public static int promo_field = 0x7f1001fa;
        public static int promo_redeem = 0x7f1001fb;
        public static int promo_title = 0x7f1001fc;
        public static int quest_claim = 0x7f1001fe;
        public static int quest_claimed = 0x7f1001ff;
        public static int quests_daily = 0x7f100200;
        public static int quests_empty_body = 0x7f100201;
        public static int quests_empty_title = 0x7f100202;
        public static int quests_one_time = 0x7f100203;
        public static int quests_weekly = 0x7f100204;
        public static int refer_friend = 0x7f100207;
        public static int referral_anonymous_friend = 0x7f100208;
        public static int referral_cashout_bonus = 0x7f100209;
        public static int referral_code = 0x7f10020a;
        public static int referral_copied = 0x7f10020b;
        public static int referral_copy_link = 0x7f10020c;
        public static int referral_earned = 0x7f10020d;
        public static int referral_friend_gift = 0x7f10020e;
        public static int referral_friends = 0x7f10020f;
        public static int referral_headline = 0x7f100210;
        public static int referral_invited = 0x7f100211;
        public static int referral_lifetime_cut = 0x7f100212;
        public static int referral_pending = 0x7f100213;
        public static int referral_per_friend = 0x7f100214;
        public static int referral_qualified = 0x7f100215;
        public static int referral_share_cta = 0x7f100216;
        public static int referral_title = 0x7f100217;
        public static int referral_your_code = 0x7f100218;
        public static int register_prompt = 0x7f100219;
        public static int retry_label = 0x7f10021a;
        public static int reward_history = 0x7f10021b;
        public static int save = 0x7f100223;
        public static int settings = 0x7f100226;
        public static int settings_account = 0x7f100227;
        public static int settings_dark_mode = 0x7f100228;
        public static int settings_delete_account = 0x7f100229;
        public static int settings_delete_body = 0x7f10022a;
        public static int settings_delete_cancel = 0x7f10022b;
        public static int settings_delete_confirm = 0x7f10022c;
        public static int settings_delete_failed = 0x7f10022d;
        public static int settings_delete_title = 0x7f10022e;
        public static int settings_deleting = 0x7f10022f;
        public static int settings_help = 0x7f100230;
        public static int settings_language = 0x7f100231;
        public static int settings_push = 0x7f100232;
        public static int settings_rate = 0x7f100233;
        public static int settings_sign_in = 0x7f100234;
        public static int settings_sound = 0x7f100235;
        public static int settings_title = 0x7f100236;
        public static int settings_version = 0x7f100237;
        public static int settings_website = 0x7f100238;
        public static int shell_back_again_to_exit = 0x7f100239;
        public static int show_password = 0x7f10023a;
        public static int sign_in = 0x7f10023b;
        public static int sign_in_create_account = 0x7f10023c;
        public static int sign_in_guest = 0x7f10023d;
        public static int sign_in_sheet_body = 0x7f10023e;
        public static int sign_in_sheet_footer = 0x7f10023f;
        public static int sign_in_sheet_later = 0x7f100240;
        public static int sign_in_sheet_title = 0x7f100241;
        public static int sign_in_with_facebook = 0x7f100242;
        public static int sign_in_with_google = 0x7f100243;
        public static int sign_in_with_twitter = 0x7f100244;
        public static int sign_out = 0x7f100245;
        public static int sign_out_description = 0x7f100246;
        public static int sign_up = 0x7f100247;
        public static int slogan = 0x7f10024a;
        public static int sort_new = 0x7f10024c;
        public static int sort_payout = 0x7f10024d;
        public static int sort_popular = 0x7f10024e;
        public static int sort_quick = 0x7f10024f;
        public static int sort_rating = 0x7f100250;
        public static int support_default_message = 0x7f100259;
        public static int support_ticket_raised = 0x7f10025a;
        public static int surname = 0x7f10025b;
        public static int tab_apps = 0x7f10025e;
        public static int tab_cashout = 0x7f10025f;
        public static int tab_games = 0x7f100260;
        public static int tab_profile = 0x7f100261;
        public static int tab_surveys = 0x7f100262;
        public static int terms_of_use = 0x7f100264;
        public static int transactions_empty_body = 0x7f100268;
        public static int transactions_empty_title = 0x7f100269;
        public static int transactions_title = 0x7f10026a;
        public static int usage_access_enable = 0x7f10026b;
        public static int usage_access_message = 0x7f10026c;
        public static int usage_access_skip = 0x7f10026d;
        public static int usage_access_title = 0x7f10026e;
        public static int usage_access_unavailable = 0x7f10026f;
        public static int usage_reward_body = 0x7f100270;
        public static int usage_reward_confirm = 0x7f100271;
        public static int usage_reward_title = 0x7f100272;
        public static int user_continue = 0x7f100273;
        public static int webview_blocked_url = 0x7f100276;
        public static int webview_faq_title = 0x7f100277;
        public static int webview_privacy_title = 0x7f100278;
        public static int webview_terms_title = 0x7f100279;
        public static int welcome = 0x7f10027a;
        public static int yes = 0x7f10027c;

        private string() {}
    }

    public static final class style {
        public static int Theme_CashParty = 0x7f11012e;

        private style() {}
    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f130002;

        private xml() {}
    }
}
