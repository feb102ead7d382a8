package com.elvovex.lib.ui.event.listener;

/**
 * Adds no members; it is the parent of Book.
 */
public interface Buffer2 extends Pipeline {

}
