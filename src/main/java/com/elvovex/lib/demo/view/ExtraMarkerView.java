/*
 * Adds no methods to MarkerView, so it is just a further tag type.
 */
package com.elvovex.lib.demo.view;

public interface ExtraMarkerView extends MarkerView {
}
