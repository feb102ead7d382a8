package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Host delegating to the guide panel.
 */
public class ModerationHost extends DelegatingView {
  
  // implement
  @Override
  public ViewHost getDelegate() {
    return getPage();
  }
  
  /** Creates the panel from the registry. */
  public ModerationHost() {
    // Resolves the panel from the global registry by GuideBase.factory.
    this((GuideBase)REGISTRY.resolve(GuideBase.factory));
  }

  /** Constructor. */
  public ModerationHost(GuideBase panel) {
    super(panel);
  }
  
  public GuideBase getPage() {
    // The cast holds because the constructors only accept a GuideBase.
    return (GuideBase)super.getDelegate();
  }
  
}
