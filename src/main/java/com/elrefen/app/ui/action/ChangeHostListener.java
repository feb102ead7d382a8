package com.elrefen.app.ui.action;

/** ActionPanel listener for the formation change host action. */
public interface ChangeHostListener extends PanelListener {

}
