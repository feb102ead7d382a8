/*
 * Holds one Scalable icon given at construction; the no-argument constructor always throws, so the
 * icon-taking constructor is the only way to build one.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

public class TranslationIconHolder {

  private Scalable icon;

  public TranslationIconHolder() {
    throw new RuntimeException("Default icon not available."); 
  }

  public TranslationIconHolder(Scalable flag) {
    this.icon = flag;
  }

  public Scalable getIcon() {
    return this.icon;
  }
  
}
