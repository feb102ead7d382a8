/*
 * A CursorHolder with nothing added; Pipeline returns it from both getQueue and getRootView.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.form.control.CursorHolder;

public interface Queue extends CursorHolder {

}
