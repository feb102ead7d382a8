/*
 * Combines SizedView's grid contract with the MarkerView tag, declaring no methods of its own.
 */
package com.elvovex.lib.demo.view;

public interface CompositeView extends SizedView, MarkerView {
}
