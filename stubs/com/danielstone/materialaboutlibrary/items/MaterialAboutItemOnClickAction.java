package com.danielstone.materialaboutlibrary.items;

// Stand-in for MaterialAboutLibrary's MaterialAboutItemOnClickAction: onClick() runs on a tap.
public interface MaterialAboutItemOnClickAction {
    void onClick();
}
