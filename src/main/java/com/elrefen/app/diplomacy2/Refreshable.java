/*
 * Notified when research changes, so the enclosing view can refresh itself.
 */
package com.elrefen.app.diplomacy2;

public interface Refreshable {
  void onChanged();
}
