/*
 * Single-method callback; TranslateAppBase.setObserver and setListener accept one.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;

/**
 * A translation handler.
 */
public interface TranslationObserver {
  
  public void observe(LocaleCache translation);
    
}
