/*
 * Implements TemplatesProvider for the id diagnose_base, returning a constant template text and
 * the plugin version "2.4.1" that the other providers also report.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_MzdlYjJkMGYtMDEzZi00NjVlLThmN2EtOTllYTQ2M2RmM2ViX2RpYWdub3NlX2Jhc2U_ implements TemplatesProvider {
    @Override
    public String getId() {
        return "diagnose_base";
    }

    @Override
    public String getTemplates() {
        return "";
    }

    @Override
    public String getPluginVersion() {
        return "2.4.1";
    }
}
