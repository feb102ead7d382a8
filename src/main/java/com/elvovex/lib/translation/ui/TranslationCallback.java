package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;

/**
 * Receives the entry selected for translation.
 */
public interface TranslationCallback {

  /**
   * Called with the selected entry (value).
   */
  public void onTranslationSelected(LocalizedValue value);

  /** Same as onTranslationSelected, for a row entry of the list. */
  public default void onItemChosen(Object value) {
    onTranslationSelected((LocalizedValue)value);
  }
  
}
