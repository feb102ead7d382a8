package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ViewHost;

/**
 * Container holding a panel; the screen it returns and its delegate are the same object.
 */
public final class MessagePanel extends ScreenContainer {

  @Override
  public AppScreen getScreen() {
    return getContent();
  }

  @Override
  public ViewHost getDelegate() {
    return getContent();
  }

  public MessagePanel(BasePanel panel) {
    super(panel);
  }

  public BasePanel getContent() {
    return (BasePanel)super.getScreen();
  }

  /**
   * A disabled panel is paused.
   */
  public void setEnabled(boolean enabled) {
    getContent().setPaused(!enabled);
  }

}
