/*
 * Single-line text editor for composing a post, which shows its owning panel's post button only
 * while the field is selected.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.core.gui.element.type.Visibility;

class MessageField extends LineEditor {
  
  final WallPanel owner;
  
  /**
   * Constructor.
   */
  MessageField(WallPanel owner, Feed feed, int maxSize) {
    super(feed, maxSize);
    this.owner = owner;
  }
  
  @Override
  protected boolean isMultiLine() {
    return false;
  }
  
  @Override
  public void onSelectionChanged() {
    // The parent handles the selection change first; the button is then shown when selected and
    // made invisible-gone otherwise.
    super.onSelectionChanged();
    
    // toggle post button visibility
    owner.postButton.setVisibility(this.isSelected() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
  }
  
}
