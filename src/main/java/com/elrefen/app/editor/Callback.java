/*
 * Hook that a dialog's apply step runs after changing the session, used here to refresh an editor
 * list.
 */
package com.elrefen.app.editor;

public interface Callback {
    public void execute();
}
