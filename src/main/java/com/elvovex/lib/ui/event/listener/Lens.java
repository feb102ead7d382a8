/*
 * A MenuView subtype that adds nothing, unlike its sibling Index.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.MenuView;

public interface Lens extends MenuView {

}
