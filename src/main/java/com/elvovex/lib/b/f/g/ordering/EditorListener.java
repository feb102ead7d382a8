/*
 * Callback for the editor panel's action, called when the editor button is clicked.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface EditorListener {

   public void onAction();

}
