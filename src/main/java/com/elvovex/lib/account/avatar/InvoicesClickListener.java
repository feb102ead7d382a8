/*
 * Button handler that, on click, loads the invoices through the given components for the identity
 * of the connection's user manager.
 */
package com.elvovex.lib.account.avatar;

class InvoicesClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {
  
  final UserAdminPanel owner;
  final com.elvovex.lib.daemon.Components context;
  
  InvoicesClickListener(UserAdminPanel owner, com.elvovex.lib.daemon.Components context) {
    super();
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onClick() {
    com.elvovex.lib.store.product.editor.InvoicesWindow.loadInvoices(context, context.getConnection().getUserManager().getIdentity());
  }
}
