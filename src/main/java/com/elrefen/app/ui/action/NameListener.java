/*
 * Callback that receives the name confirmed for a build, or null when the naming step is skipped.
 */
package com.elrefen.app.ui.action;

public interface NameListener extends RelationPanelListener {

    void onName(String name);
}
