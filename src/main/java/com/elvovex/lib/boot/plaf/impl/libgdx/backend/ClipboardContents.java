/*
 * Wraps one clipboard text for ClipboardProvider. It exposes the text only under Key.NAME and
 * returns null for every other key.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.config.Holder;
import com.elvovex.lib.boot.config.Key;

class ClipboardContents implements Holder {
  
  final ClipboardProvider owner;
  final String contents;
  
  ClipboardContents(ClipboardProvider owner, String contents) {
    this.owner = owner;
    this.contents = contents;
  }

  @Override
  public Object get(Key key) {
    if (key == Key.NAME) {
      return contents;
    }
    else {
      return null;
    }
  }
}
