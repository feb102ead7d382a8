/*
 * Callbacks reporting that a project was opened, begun or cancelled for its owning province.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;

public interface ProjectActionListener {
  public void onOpen(Province owner);
  public void onBegin(Province owner);
  public void onCancel(Province owner);
}
