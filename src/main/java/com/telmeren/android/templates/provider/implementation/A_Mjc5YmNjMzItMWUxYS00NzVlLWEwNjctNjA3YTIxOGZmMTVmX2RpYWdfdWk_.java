/*
 * Implements TemplatesProvider for the id diag_ui. The templates are one comma-separated constant
 * with thirteen entries, each written as a name, a colon and the type string. The plugin version
 * is the constant "2.4.1", the same value the other providers return.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_Mjc5YmNjMzItMWUxYS00NzVlLWEwNjctNjA3YTIxOGZmMTVmX2RpYWdfdWk_ implements TemplatesProvider {
    @Override
    public String getId() {
        return "diag_ui";
    }

    @Override
    public String getTemplates() {
        return "diag_connect_dpu_device_with_serialport_tip_message:string,diag_connect_dpu_device_with_usb_tip_message:string,diag_connect_dpu_device_with_wifi_tip_message:string,diag_connector_reset_fail_process_tips:string,diag_connector_reset_processing_tips:string,diag_diagnoseservice_error_box:string,diag_download_upgrade_reset_connector_fail:string,diag_downloadbin_upgrade_hit:string,diag_firmware_update:string,diag_select_current_vci:string,diag_text_by_company:string,diag_text_dpu_link_manager:string,diag_text_link_mode_wifi_bluetooth_select_tips:string";
    }

    @Override
    public String getPluginVersion() {
        return "2.4.1";
    }
}
