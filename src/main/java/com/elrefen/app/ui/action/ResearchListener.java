/*
 * Marker listener for the research dialog; it adds nothing to RelationPanelListener.
 */
package com.elrefen.app.ui.action;

public interface ResearchListener extends RelationPanelListener {

}
