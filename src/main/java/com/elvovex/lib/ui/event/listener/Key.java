package com.elvovex.lib.ui.event.listener;

/**
 * Adds no members; it only offers getFontWidth from Index.
 */
public interface Key extends Index {

}
