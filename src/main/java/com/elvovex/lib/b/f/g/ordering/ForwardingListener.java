/*
 * Passes the editor action on to the holder's adapter, and does nothing while the adapter is null.
 */
package com.elvovex.lib.b.f.g.ordering;

class ForwardingListener implements EditorListener {

   final RenderHolder owner;

   ForwardingListener(RenderHolder owner) {
      this.owner = owner;
   }

   @Override
   public void onAction() {
      if (owner.adapter != null) {
         owner.adapter.execute();
      }
   }

}
