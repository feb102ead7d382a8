/*
 * Sends a click on the editor button to the panel's EditorListener. That listener must already be
 * set.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EditButtonListener extends ButtonAdapter2 {

   final EditorPanel owner;

   EditButtonListener(EditorPanel owner) {
      this.owner = owner;
   }

   @Override
   public void onClick() {
      owner.listener.onAction();
   }

}
