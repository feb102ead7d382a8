/*
 * Abstract painter delegate for the notifications prompt, looked up through the static KEY, whose
 * bindings create NotificationsPainter. Subclasses take a completion callback and the member and
 * board that the prompt acts on.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.account.access.Member;

public abstract class NotificationsPainterBase extends Painter {

	//*** Constants ***//
	
  /** The static delegation key necessary. */
  public static final Key KEY = new NotificationsKey();
  
	//*** Constructor **//
	
  protected NotificationsPainterBase(Resolver resolver) {
  	super(resolver);
  }

	//*** Methods ***//
	
  public abstract void setCallback(Callback callback);
  
  public abstract void setContext(Member member, GameBoard board);
  
}
