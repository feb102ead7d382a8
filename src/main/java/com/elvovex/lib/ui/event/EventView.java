/*
 * Names a CompositeView for the event package and adds no members of its own.
 */
package com.elvovex.lib.ui.event;

import com.elvovex.lib.demo.view.CompositeView;

public interface EventView extends CompositeView {

}
