/*
 * A CompositeView that is the common parent of Check, Combo, Number, Radio, Text and several
 * handler types.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.CompositeView;

public interface Field extends CompositeView {

}
