/*
 * Marker type: a dialog host is a RelationPanelListener with nothing added.
 */
package com.elrefen.app.ui.action;

public interface DialogHost extends RelationPanelListener {

}
