/*
 * Receives the LocalizedValue that a user picked.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;

public interface ItemCallback {

  public void onItemChosen(LocalizedValue value);

}
