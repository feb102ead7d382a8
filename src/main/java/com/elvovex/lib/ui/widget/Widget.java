/*
 * A HitTestView with no members of its own; Container and Control extend it.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.HitTestView;

public interface Widget extends HitTestView {

}
