/*
 * Handles the two choices of the user administration dialog. Item 0 (Update) checks the name,
 * builds an edited address from a SERIALIZER.copy of the page's address and an edited mailbox from
 * a copy of its mailbox, then passes the address to the daemon's create call and the mailbox to an
 * AccountUpdateCallback. Any other item closes the dialog. Exceptions raised while building the
 * update go to Ui.showError and are not thrown on.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.core.error.InputException;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.AccountFlag;
import com.elvovex.lib.account.access.AccountFlags;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.AccountTier;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

class UpdateDialogListener implements SelectGroupListener {
  
  final UserAdminPage owner;
  
  UpdateDialogListener(UserAdminPage owner) {
    this.owner = owner;
  }
  
  @Override
  public void onSelect(int item) {
    // Item 0 is the first dialog choice, Update; Cancel at index 1 takes the else branch.
    if (item == 0) {
      try {
        String label = owner.nameField.getText();
        // A null name or one under four characters, such as "Bob", is rejected; the InputException
        // is caught below and shown as an error.
        if (label == null || label.length() < 4) {
          throw new InputException("Display name is invalid.");
        }
        
        // profile 
        MailAddress mailAddress = (MailAddress) MailAddress.SERIALIZER.copy(owner.address);
        // The contact is replaced only when the image is null or not already a LazyPict; a
        // LazyPict in the view leaves the copied contact as it was.
        if (owner.pictureView.getImage() == null || !(owner.pictureView.getImage() instanceof LazyPict)) {
          // the profile only gets a proxy of the picture
          mailAddress.setContact(owner.pictureView.getImage() != null ? new LazyPict(owner.pictureView.getImage()) : null);
        }
        mailAddress.setAddress(label);
        // Combo indexes map straight to getAll() positions, which works because the page fills the
        // combos in that order.
        mailAddress.setVerification(AccountTier.getAll()[owner.typeCombo.getSelectedIndex()]);
        mailAddress.setStatus(AccountStatus.getAll()[owner.statusCombo.getSelectedIndex()]);
        // Flags are rebuilt from nothing: each checked box adds the flag at the same getAll()
        // index, and unchecked ones are left out.
        AccountFlags flags = AccountFlags.none();
        for (int i = 0; i < AccountFlag.getAll().length; i++) {
          if (owner.flagChecks[i].isSelected()) {
            flags.addFlag(AccountFlag.getAll()[i]);
          }
        }
        mailAddress.setType(flags);
        
        // storage 
        MailBox mailBox = (MailBox) MailBox.SERIALIZER.copy(owner.mailBox);
        if (owner.pictureView.getImage() instanceof LazyPict) {
          // storage needs the real picture, never a proxy
          throw new RuntimeException("Should not be proxy-pict -OR- we load real pict in UserXOHandlerStorage for update!?");
        } else {
          mailBox.setPict(owner.pictureView.getImage());
        }
        mailBox.setTitle(owner.adminCommentField.getText());
        mailBox.setName(owner.quoteField.getText());
        String website = owner.websiteField.getText();
        // The website is kept as the first reference pair. An existing pair is overwritten with
        // the text as both value and name, or cleared when the text is null. With no pair,
        // non-null text pushes a new one.
        if (mailBox.getReference().hasPair()) {
          if (website != null) {
            mailBox.getReference().peek().setValue(website);
            mailBox.getReference().peek().setName(website);
          } else {
            mailBox.getReference().clear();
          }
        } else {
          if (website != null) {
            mailBox.getReference().push(website, website);
          }
        }
        // progress
        TextField progressView = TextField.create(Messages.translate("updating[i18n]: updating") + "...");
        
        // send the update
        owner.components.getConnection().getDaemon().create(new AccountUpdateCallback(this, mailBox, progressView), mailAddress);
      } catch (Exception exception) {
        // Validation and build failures alike, including the proxy-picture RuntimeException, end
        // here; the dialog is not closed.
        Ui.showError(exception);
      }
    } else {
      // Cancel closes the dialog without sending anything.
      owner.dialog.close();
    }
  }

  @Override
  public void update() {}
    
}
