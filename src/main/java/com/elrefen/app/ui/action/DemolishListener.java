/*
 * Listener for the demolish panel; it adds nothing to the relation panel listener.
 */
package com.elrefen.app.ui.action;

public interface DemolishListener extends RelationPanelListener {}
