/*
 * A Writer with no added members; Sensor hands one out through getProbe.
 */
package com.elvovex.lib.ui.event;

import com.elvovex.lib.ui.event.handler.Writer;

public interface Probe extends Writer {

}
