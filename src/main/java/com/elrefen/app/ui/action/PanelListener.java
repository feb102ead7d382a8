package com.elrefen.app.ui.action;

/**
 * Listener of a unit action panel; the panel's cancel comes from ActionCallback, as for
 * RelationPanelListener.
 */
public interface PanelListener extends RelationPanelListener {
}
