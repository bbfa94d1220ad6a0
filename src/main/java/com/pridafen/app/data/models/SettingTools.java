package com.pridafen.app.data.models;

/** One row of the settings list: an icon and a label. */
public class SettingTools {
    private final int icon;
    private final String toolName;

    public SettingTools(int icon, String toolName) {
        this.icon = icon;
        this.toolName = toolName;
    }

    public int getIcon() {
        return icon;
    }

    public String getToolName() {
        return toolName;
    }
}
