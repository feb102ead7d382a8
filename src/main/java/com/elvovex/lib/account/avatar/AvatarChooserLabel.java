/*
 * Label that recomputes its enabled state on every draw. It is enabled only when avatars are
 * enabled on the board, the user is logged in, settings exist and no avatar is set yet.
 */
package com.elvovex.lib.account.avatar;

class AvatarChooserLabel extends com.elvovex.lib.text.editor.field.Label {
  
  final UserAdminPanel owner;
  
  AvatarChooserLabel(UserAdminPanel owner, CharSequence text) {
    super(text);
    this.owner = owner;
  }

  @Override
  public void draw(com.elvovex.lib.boot.capture.Timing timing) {
    super.draw(timing);
    
    // enable/disable
    setEnabled(false);
    if (owner.getConfig().getBoard().isAvatarEnabled() && owner.getConfig().getConnection().getUserManager().isLoggedIn()) {
      com.elvovex.lib.account.access.MailBox mailbox = owner.getConfig().getConnection().getUserManager().getSettings();
      if (mailbox != null) {
        if (mailbox.getAvatar() == null) {
          setEnabled(true);
        }
      }
    }
  }
  
}
