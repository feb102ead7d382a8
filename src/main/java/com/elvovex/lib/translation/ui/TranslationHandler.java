/*
 * Single-method callback that receives a LocaleCache through handle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;

/**
 * A translation handler.
 */
public interface TranslationHandler {
  
  public void handle(LocaleCache translation);
    
}
