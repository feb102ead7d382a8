/*
 * Adds no members, so it brings nothing beyond HitTestView to an implementation.
 */
package com.elvovex.lib.ui.event;

import com.elvovex.lib.demo.view.HitTestView;

public interface Meter extends HitTestView {

}
