/*
 * Adds no methods to ActionCallback; RelationSelectionListener extends it.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ui.profile.ActionCallback;

public interface RelationPanelListener extends ActionCallback {
}
