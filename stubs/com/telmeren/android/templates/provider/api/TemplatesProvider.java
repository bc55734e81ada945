// Stand-in for the templates build plugin's runtime API (com.telmeren.android.templates), not
// served: own code written from this project's call sites; only the members the project calls.
// The plugin generates one provider per module (templates/implementation/A_*).
package com.telmeren.android.templates.provider.api;

/** A module's templates, as the build plugin generated them. */
public interface TemplatesProvider {
    /** The module's id. */
    String getId();

    /** The module's "name:type" templates, comma separated; empty for none. */
    String getTemplates();

    /** The plugin version that generated the provider. */
    String getPluginVersion();
}
