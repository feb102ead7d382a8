/*
 * Wraps a settings panel resolved from the registry and relays its open and close events to an
 * optional listener. The constructor builds the panel with a CommunityScreenListener before
 * loading the given board, which may be null.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class CommunityScreen extends DelegatingView {

  SettingsPanelListener listener;

  @Override
  public ViewHost getDelegate() {
    // getModel reads super.getDelegate, not this override, so the two methods do not call each
    // other in a loop.
    return getModel();
  }

  public CommunityScreen() {
    this((SettingsPanelBase)registry.resolve(SettingsPanelBase.factory));
  }

  public CommunityScreen(GameBoard group) {
    this((SettingsPanelBase)registry.resolve(SettingsPanelBase.factory), group);
  }

  public CommunityScreen(SettingsPanelBase delegate) {
    this(delegate, null);
  }
  
  public CommunityScreen(SettingsPanelBase delegate, GameBoard group) {
    super(delegate);
    delegate.build(new CommunityScreenListener(this));
    setSelection(group);
  }

  public SettingsPanelBase getModel() {
    return (SettingsPanelBase)super.getDelegate();
  }
  
  public void setSelection(GameBoard group) {
    this.getModel().load(group);
  }

  /**
   * Until this is called the listener is null and open or close events are dropped.
   */
  public void setListener(SettingsPanelListener listener) {
    this.listener = listener;
  }

}
