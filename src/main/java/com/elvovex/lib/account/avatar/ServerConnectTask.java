/*
 * Button action for signing in through another device: it disables the dialog's buttons and opens
 * the network session's login popup, whose result goes to ServerLoginCallback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ServerConnectTask extends ButtonAdapter2 {
  final LoginPanel owner;

  ServerConnectTask(LoginPanel owner) { 
    this.owner = owner;
  }

  // used by button
  @Override 
  public void onClick() {
    // disable the button
    this.owner.dialog.setButtonState(ButtonState.DISABLED);
    
    // launch server popup
    Session session = Services.getNetwork().getLogin();
    session.setVisible(new ServerLoginCallback(this, session), false);
  }
  
}
