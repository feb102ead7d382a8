package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Creates the provider for the moderator guide.
 */
final class GuideFactory extends Key {

  /**
   * Returns a raw Binding, so this delegates to the typed newProvider to keep the concrete type
   * available to callers.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public Binding createBinding() {
    // make type-safe
    return newProvider();
  }

  /**
   * Every call creates a fresh provider that refers back to this factory.
   */
  public ConsoleProviderBase newProvider() {
    // Passing this lets the provider reach the factory that created it.
    return new ModeratorGuideProvider(this);
  }

}
