/*
 * Forwards a click on a SelectionIcon's button to its listener, passing the icon's selection as
 * read at click time.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ClickHandler extends ButtonAdapter2 {
   final SelectionIcon owner;
   final SelectionListener listener;

   ClickHandler(SelectionIcon owner, SelectionListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onClick() {
      this.listener.onSelect(owner.selection);
   }
}
