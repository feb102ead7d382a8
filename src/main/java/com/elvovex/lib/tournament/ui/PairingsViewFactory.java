package com.elvovex.lib.tournament.ui;

/**
 * Factory that creates the default implementation of the PairingsViewBase.
 */
final class PairingsViewFactory extends com.elvovex.lib.delegate.Key {

  /**
   * The binding this key produces is a GameViewFactory, not a round view directly.
   */
  @Override
  public com.elvovex.lib.delegate.Binding createBinding() {
    return this.createView();
  }
  
  public com.elvovex.lib.tournament.ui.ViewFactoryBase createView() {
    return new com.elvovex.lib.tournament.ui.GameViewFactory(this);
  }
  
}
