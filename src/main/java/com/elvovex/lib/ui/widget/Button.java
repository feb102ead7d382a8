/*
 * Extends ExtendedCompositeView directly rather than Widget, and declares no members.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Button extends ExtendedCompositeView {

}
