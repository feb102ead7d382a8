/*
 * A Field subtype that declares no members of its own.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.ui.widget.Field;

public interface Engine extends Field {

}
