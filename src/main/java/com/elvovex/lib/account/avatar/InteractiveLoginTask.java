/*
 * Runs the interactive login. It closes the status text, opens a credentials screen backed by
 * TaskCredentials, and leaves the outcome to CredentialsScreenListener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.ThreadedAction;
import com.elvovex.lib.text.editor.field.TextField;

class InteractiveLoginTask extends ThreadedAction {

  final LoginComponent component;
  final TextField textField;
  final LoginListener listener;
  
  InteractiveLoginTask(LoginComponent component, TextField textField, LoginListener listener) {
    this.component = component;
    this.textField = textField;
    this.listener = listener;
  }

  @Override
  public void doRun() {
    // no longer show message
    textField.close();

    // launch the credentials screen and hand control over to it
    ThemedComponent screen = new ThemedComponent(new TaskCredentials(this), component.components.getConnection().getClient(), true);
    // Read before the screen opens, so it holds the email that was in effect beforehand.
    // CredentialsLoginResult uses this value to detect a changed email after login.
    String original = component.components.getBoard().getCaption();
    screen.setListener(new CredentialsScreenListener(this, original));
    screen.open();
  }
}
