/*
 * Decides, on every tick, which of four status elements a TranslationEditorPanel shows: locked,
 * locking, banned or submit. It also sets the state of the panel's translate button. It is built
 * with a delay and reads the owner's package fields directly, so it only does anything after
 * TranslationEditorPanel.update has set detail and translation. Each pass first runs the
 * superclass draw, then sets exactly one status element VISIBLE and the other three
 * INVISIBLE_GONE. Nothing changes while detail, its user or translation is null.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

class ButtonVisibilityUpdate extends TickingLayout {  
  
  final TranslationEditorPanel owner;
  
  ButtonVisibilityUpdate(TranslationEditorPanel owner, int delayMillis) {
    super(delayMillis);
    this.owner = owner;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing); // keep on animating...
    
    // update lock/locking/banned/submit button visibility on demand
    if ((this.owner.detail != null) && (this.owner.detail.getUser() != null) && (this.owner.translation != null)) {
      // A user without a credential falls to the else branch below, where only the banned element
      // is shown.
      if (this.owner.detail.getUser().hasCredential()) {
        // select the current translation and get the current member
        this.owner.detail.setSelected(this.owner.translation);
        Member member = this.owner.detail.getMember();
        
        // Someone else holds the entry. For example, if the pending user is A and the member is B,
        // the locked element shows when the entry is locked or already has an alt value.
        if ((owner.translation.getPendUser() != null) && (!owner.translation.getPendUser().equals(member)) && (this.owner.translation.isLocked() || this.owner.translation.hasAltValue())) {
          // lock/locked by *someone else*
          this.owner.lockedButton.setVisibility(Visibility.VISIBLE);
          this.owner.lockingButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.bannedButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        
        } else if ((owner.translation.getPendUser() != null) && owner.translation.getPendUser().equals(member) && this.owner.translation.isLocked()) {
          // locked by the member himself/herself -> logged in user can fill/submit value
          this.owner.lockedButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.lockingButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.bannedButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.submitButton.setVisibility(Visibility.VISIBLE);
          // Submit is highlighted while no pending value exists yet and plain enabled once one
          // does.
          this.owner.submitButton.setState(this.owner.translation.getPendValue() == null ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);

        } else {
          // locking/unlocked
          this.owner.lockedButton.setVisibility(Visibility.INVISIBLE_GONE);
          // Reached when there is no pending user, or when the member is the pending user but the
          // entry is not locked.
          this.owner.lockingButton.setVisibility(Visibility.VISIBLE);
          this.owner.bannedButton.setVisibility(Visibility.INVISIBLE_GONE);
          this.owner.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        }
        
      } else {
        // banned
        this.owner.lockedButton.setVisibility(Visibility.INVISIBLE_GONE);
        this.owner.lockingButton.setVisibility(Visibility.INVISIBLE_GONE);
        this.owner.bannedButton.setVisibility(Visibility.VISIBLE);
        this.owner.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
      
      // translate button
      this.owner.translateButton.setState(this.owner.translation.getAltValue() == null ? ButtonState.ENABLED : ButtonState.DISABLED);
    }
  }

}
