/*
 * Asks the user whether to turn on game notifications and routes the answer through
 * PromptListener. Callers must set the callback and the member and board context before onError
 * fires, because the prompt's handlers read all three. Every answer ends in callback.onDone,
 * either directly or through EnableTask and EnableListener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.account.access.Member;

public class NotificationsPainter extends NotificationsPainterBase {

	//*** Variables ***//
	
	Callback callback;
	
  Member member;
  GameBoard board;
  
  //*** Constructor ***//

  /**
   * Creates a new painter using the default registry.
   */
  public NotificationsPainter() {
  	this(Registry.DEFAULT);
  }

  /**
   * Special constructor for delegates.
   * @param resolver the resolver to use.
   */
  public NotificationsPainter(Resolver resolver) {
  	super(resolver);
  }

	//*** Implemented methods ***//
	
  @Override
  public void onError(Surface source) {
    // The option order fixes the indices PromptListener checks: 0 enables notifications, 1
    // declines, and 2 ignores and turns auto-play off.
    Ui.showDialog(MessageType.QUESTION, Messages.translate("NotificationsONQ[i18n]: Notifications ON?"), Messages.translate("NotificationsONQETC[i18n]: Do you want to turn on notifications. You will be notified when games become ready to play."), new PromptListener(this), new CharSequence[] {Messages.translate("NotifyON[i18n]: Notify: ON"), Messages.translate("DontNotify[i18n]: Don't Notify"), Messages.translate("Ignore[i18n]: Ignore")});
  }
  
  //*** Methods ***//
  
  @Override
  public void setCallback(Callback callback) {
  	this.callback = callback;   
  }
  
  @Override
  public void setContext(Member member, GameBoard board) {
  	this.member = member;
  	this.board = board;
  }
  
}
