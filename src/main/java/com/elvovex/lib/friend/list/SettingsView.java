/*
 * Delegating view that hosts a ForumsModel, by default resolved from ForumsModel.FACTORY, which
 * yields a ForumsPage.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class SettingsView extends DelegatingView {

  public SettingsView() {
    this((ForumsModel)RESOLVER.resolve(ForumsModel.FACTORY));
  }

  public SettingsView(final ForumsModel model) {
    super(model);
  }

  @Override
  public ViewHost getDelegate() {
    return getModel();
  }

  public ForumsModel getModel() {
    return (ForumsModel) super.getDelegate();
  }

}
