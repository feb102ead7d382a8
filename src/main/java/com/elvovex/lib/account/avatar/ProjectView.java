package com.elvovex.lib.account.avatar;

import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;

/**
 * Base type for the game screen's chat view (the avatar chooser); the concrete class is obtained
 * through FACTORY.
 */
public abstract class ProjectView extends AppScreen {

  // the key to get the delegate's injected
  public static final Key FACTORY = new ProjectViewFactory();

  protected ProjectView(Resolver resolver, Components components, AccountContext context) {
    super(resolver, components, context);
  }

  public abstract void setListener(LabelListener listener);

  /**
   * True if the view is shown without the side panel (wide screens).
   */
  public abstract boolean isReady();

  /**
   * Adds a chat, shown with the given mail resolver.
   */
  public abstract void setTargetWithInfo(ChatSession chat, MailResolver resolver);

  /**
   * Removes the chat.
   */
  public abstract void setTarget(ChatSession chat);

  /**
   * Prints a system message to the chat of the mode.
   */
  public abstract void setStatus(GameMode mode, String message);

  /**
   * Sends a message to the chat of the mode.
   */
  public abstract void showStatus(GameMode mode, String message);

  /**
   * Clears all chats.
   */
  public abstract void refresh();

}
