package com.elrefen.app.ui.action;

/**
 * Listener interface for city dialog events.
 */
public interface CityDialogListener extends RelationPanelListener {
}
