/*
 * A Text, and therefore a Field, with no added members; Channel exposes one.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Text;

public interface Link extends Text {

}
