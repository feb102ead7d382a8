/*
 * Supplies moderator guides: bind passes its resolver to createGuide, which ignores it and builds
 * a new ModeratorGuide on each call.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * The provider creating the moderator guide.
 */
class ModeratorGuideProvider extends ConsoleProviderBase {

  final GuideFactory factory;

  ModeratorGuideProvider(GuideFactory factory) {
    super();
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createGuide(resolver);
  }

  public GuideBase createGuide(Resolver resolver) {
    return new ModeratorGuide();
  }

}
