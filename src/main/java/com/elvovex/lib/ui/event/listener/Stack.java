/*
 * A TextControl with no added members; Pipeline exposes one through getStack.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.form.control.TextControl;

public interface Stack extends TextControl {

}
