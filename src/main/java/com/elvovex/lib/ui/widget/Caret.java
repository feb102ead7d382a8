/*
 * A HitTestView with no added members; it does not extend Widget.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.HitTestView;

public interface Caret extends HitTestView {

}
