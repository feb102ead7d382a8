/*
 * Marker subtype of ControlContainer that adds no members of its own.
 */
package com.elvovex.lib.ui.form.control;

public interface ToolbarContainer extends ControlContainer {

}
