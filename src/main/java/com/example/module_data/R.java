package com.example.module_data;

public final class R {
    private R() {}

    public static final class string {

        public static final int app_name = 2131755063;

        public static final int sensors_analytics_ad_channel = 2131755737;

        public static final int sensors_analytics_ad_create_link_callback_missing = 2131755738;

        public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131755739;

        public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131755740;

        public static final int sensors_analytics_ad_create_link_custom_url_error = 2131755741;

        public static final int sensors_analytics_ad_create_link_no_network = 2131755742;

        public static final int sensors_analytics_ad_create_link_response_data_error = 2131755743;

        public static final int sensors_analytics_ad_create_link_success = 2131755744;

        public static final int sensors_analytics_ad_create_link_template_id_missing = 2131755745;

        public static final int sensors_analytics_ad_create_link_token_missing = 2131755746;

        public static final int sensors_analytics_ad_dialog_activate = 2131755747;

        public static final int sensors_analytics_ad_dialog_cancel = 2131755748;

        public static final int sensors_analytics_ad_dialog_content = 2131755749;

        public static final int sensors_analytics_ad_dialog_ok = 2131755750;

        public static final int sensors_analytics_ad_dialog_starting = 2131755751;

        public static final int sensors_analytics_ad_dialog_title = 2131755752;

        public static final int sensors_analytics_ad_error_debug_fail_content = 2131755753;

        public static final int sensors_analytics_ad_error_debug_fail_title = 2131755754;

        public static final int sensors_analytics_ad_error_network = 2131755755;

        public static final int sensors_analytics_ad_error_project = 2131755756;

        public static final int sensors_analytics_ad_error_request = 2131755757;

        public static final int sensors_analytics_ad_error_retry = 2131755758;

        public static final int sensors_analytics_ad_error_url = 2131755759;

        public static final int sensors_analytics_ad_error_whitelist = 2131755760;

        public static final int sensors_analytics_ad_listener = 2131755761;

        public static final int sensors_analytics_ad_whitelist_platform_error = 2131755762;

        public static final int sensors_analytics_ad_whitelist_project_error = 2131755763;

        public static final int sensors_analytics_ad_whitelist_request_falied = 2131755764;

        public static final int sensors_analytics_ad_whitelist_request_success = 2131755765;

        public static final int sensors_analytics_common_cancel = 2131755766;

        public static final int sensors_analytics_common_continue = 2131755767;

        public static final int sensors_analytics_common_no = 2131755768;

        public static final int sensors_analytics_common_ok = 2131755769;

        public static final int sensors_analytics_common_title = 2131755770;

        public static final int sensors_analytics_debug_and_track = 2131755771;

        public static final int sensors_analytics_debug_name_default = 2131755772;

        public static final int sensors_analytics_debug_name_only = 2131755773;

        public static final int sensors_analytics_debug_name_track = 2131755774;

        public static final int sensors_analytics_debug_only = 2131755775;

        public static final int sensors_analytics_debug_tip_off = 2131755776;

        public static final int sensors_analytics_debug_tip_only = 2131755777;

        public static final int sensors_analytics_debug_tip_track = 2131755778;

        public static final int sensors_analytics_debug_view_title = 2131755779;

        public static final int sensors_analytics_encrypt_disable = 2131755780;

        public static final int sensors_analytics_encrypt_fail = 2131755781;

        public static final int sensors_analytics_encrypt_key_null = 2131755782;

        public static final int sensors_analytics_encrypt_pass = 2131755783;

        public static final int sensors_analytics_encrypt_sdk_fail = 2131755784;

        public static final int sensors_analytics_encrypt_verify_fail_type = 2131755785;

        public static final int sensors_analytics_encrypt_verify_fail_version = 2131755786;

        public static final int sensors_analytics_heatmap = 2131755787;

        public static final int sensors_analytics_heatmap_dialog_error = 2131755788;

        public static final int sensors_analytics_heatmap_mobile_name = 2131755789;

        public static final int sensors_analytics_heatmap_network_fail = 2131755790;

        public static final int sensors_analytics_heatmap_sdk_fail = 2131755791;

        public static final int sensors_analytics_heatmap_wifi_name = 2131755792;

        public static final int sensors_analytics_popwindow_fail = 2131755793;

        public static final int sensors_analytics_remote_config = 2131755794;

        public static final int sensors_analytics_remote_fail = 2131755795;

        public static final int sensors_analytics_remote_other_error = 2131755796;

        public static final int sensors_analytics_remote_succeed = 2131755797;

        public static final int sensors_analytics_remote_tip_error_appid = 2131755798;

        public static final int sensors_analytics_remote_tip_error_disable_network = 2131755799;

        public static final int sensors_analytics_remote_tip_error_disable_remote = 2131755800;

        public static final int sensors_analytics_remote_tip_error_network = 2131755801;

        public static final int sensors_analytics_remote_tip_error_os = 2131755802;

        public static final int sensors_analytics_remote_tip_error_project = 2131755803;

        public static final int sensors_analytics_remote_tip_error_qrcode = 2131755804;

        public static final int sensors_analytics_remote_version_error = 2131755805;

        public static final int sensors_analytics_remote_version_tip = 2131755806;

        public static final int sensors_analytics_visual = 2131755807;

        public static final int sensors_analytics_visual_appid_error = 2131755808;

        public static final int sensors_analytics_visual_cache_error = 2131755809;

        public static final int sensors_analytics_visual_cache_no_property_error = 2131755810;

        public static final int sensors_analytics_visual_code_loading = 2131755811;

        public static final int sensors_analytics_visual_code_title = 2131755812;

        public static final int sensors_analytics_visual_config_error = 2131755813;

        public static final int sensors_analytics_visual_dialog_error = 2131755814;

        public static final int sensors_analytics_visual_event_error = 2131755815;

        public static final int sensors_analytics_visual_getProperty_error = 2131755816;

        public static final int sensors_analytics_visual_heatmap_sdk_fail = 2131755817;

        public static final int sensors_analytics_visual_mobile_name = 2131755818;

        public static final int sensors_analytics_visual_network_fail = 2131755819;

        public static final int sensors_analytics_visual_other_error = 2131755820;

        public static final int sensors_analytics_visual_parseProperty_error = 2131755821;

        public static final int sensors_analytics_visual_property_error = 2131755822;

        public static final int sensors_analytics_visual_property_switch_error = 2131755823;

        public static final int sensors_analytics_visual_regex_error = 2131755824;

        public static final int sensors_analytics_visual_sa_flutter_error = 2131755825;

        public static final int sensors_analytics_visual_sa_h5 = 2131755826;

        public static final int sensors_analytics_visual_sa_h5_error = 2131755827;

        public static final int sensors_analytics_visual_sa_h5_error_link = 2131755828;

        public static final int sensors_analytics_visual_sdk_fail = 2131755829;

        public static final int sensors_analytics_visual_switch_error = 2131755830;

        public static final int sensors_analytics_visual_wifi_name = 2131755831;

        private string() {}
    }

    public static final class layout {

        public static final int sensors_analytics_debug_mode_dialog_content = 2131493337;

        public static final int sensors_analytics_dialog_loading = 2131493338;

        public static final int sensors_analytics_verification_code = 2131493339;

        private layout() {}
    }

    public static final class id_2 {

        public static final int sensors_analytics_debug_mode_cancel = 2131297449;

        public static final int sensors_analytics_debug_mode_message = 2131297450;

        public static final int sensors_analytics_debug_mode_only = 2131297451;

        public static final int sensors_analytics_debug_mode_title = 2131297452;

        public static final int sensors_analytics_debug_mode_track = 2131297453;

        public static final int sensors_analytics_loading = 2131297454;

        public static final int sensors_analytics_pairing_code = 2131297455;

        public static final int sensors_analytics_rotate_layout = 2131297456;

        public static final int sensors_analytics_tag_view_activity = 2131297457;

        public static final int sensors_analytics_tag_view_exposure_key = 2131297458;

        public static final int sensors_analytics_tag_view_fragment_name = 2131297459;

        public static final int sensors_analytics_tag_view_fragment_name2 = 2131297460;

        public static final int sensors_analytics_tag_view_id = 2131297461;

        public static final int sensors_analytics_tag_view_ignored = 2131297462;

        public static final int sensors_analytics_tag_view_keyboard = 2131297463;

        public static final int sensors_analytics_tag_view_onclick_timestamp = 2131297464;

        public static final int sensors_analytics_tag_view_properties = 2131297465;

        public static final int sensors_analytics_tag_view_rn_key = 2131297466;

        public static final int sensors_analytics_tag_view_value = 2131297467;

        public static final int sensors_analytics_tag_view_webview = 2131297468;

        public static final int sensors_analytics_tag_view_webview_visual = 2131297469;

        public static final int sensors_analytics_verification_code_title = 2131297470;

        public static final int sensorsdata_analytics_loading_image1 = 2131297471;

        public static final int sensorsdata_analytics_loading_image2 = 2131297472;

        public static final int sensorsdata_analytics_loading_image3 = 2131297473;

        public static final int sensorsdata_analytics_loading_image4 = 2131297474;

        private id_2() {}
    }

}
