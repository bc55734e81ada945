/*
 * Implements TemplatesProvider for the id connect, returning a constant template text and the
 * plugin version "2.4.1" that the other providers also report.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_MjcwMWUyNTEtNmU3Yy00ZGY5LTk5YjMtOTlhMmVkMGFhODNlX2Nvbm5lY3Q_ implements TemplatesProvider {
    @Override
    public String getId() {
        return "connect";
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
