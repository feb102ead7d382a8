/*
 * A FullCompositeView subtype declaring no members.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Source extends FullCompositeView {

}
