/*
 * Implements TemplatesProvider for the id base_res_module and returns a constant template list,
 * written as a name, a colon and a type, along with plugin version "2.4.1".
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_MjZiNDNjMzQtMGI2Mi00ZDUzLWFkMzQtMDQ3YmZlYTg5YmJkX2Jhc2VfcmVzX21vZHVsZQ__ implements TemplatesProvider {
    @Override
    public String getId() {
        return "base_res_module";
    }

    @Override
    public String getTemplates() {
        return "basic_if_connect_message:string";
    }

    @Override
    public String getPluginVersion() {
        return "2.4.1";
    }
}
