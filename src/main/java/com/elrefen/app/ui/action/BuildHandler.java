/*
 * Callback type for build dialog callers; it adds nothing beyond the close callback.
 */
package com.elrefen.app.ui.action;

public interface BuildHandler extends RelationPanelListener {

}
