/*
 * A HitTestView with no members of its own, returned by Router.getJack.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

public interface Jack extends HitTestView {

}
