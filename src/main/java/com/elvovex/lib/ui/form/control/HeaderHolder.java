/*
 * Marker subtype of ControlHolder that declares no members of its own.
 */
package com.elvovex.lib.ui.form.control;

public interface HeaderHolder extends ControlHolder {

}
