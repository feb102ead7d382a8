/*
 * Marker listener for the abort research dialog; it adds nothing to RelationPanelListener.
 */
package com.elrefen.app.ui.action;

public interface AbortListener extends RelationPanelListener {

}
