package com.elvovex.lib.ui.event.listener;

/**
 * Adds no members; it only offers getValue from Index.
 */
public interface Key extends Index {

}
