/*
 * A RootControl with no added members; Deck returns one as its popup style.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.form.control.RootControl;

public interface Wire extends RootControl {

}
