package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.SizedView;

/**
 * View of the header of a list.
 */
public interface HeaderRenderer extends SizedView {

}
