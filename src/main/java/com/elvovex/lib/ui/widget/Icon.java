/*
 * A FullCompositeView subtype with no members of its own.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Icon extends FullCompositeView {

}
