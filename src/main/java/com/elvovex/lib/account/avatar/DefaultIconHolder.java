package com.elvovex.lib.account.avatar;

/**
 * Holds a single default icon.
 */
public class DefaultIconHolder {
  
  private com.elvovex.lib.boot.graphics.Scalable icon;

  public DefaultIconHolder() {
    // The no-argument constructor always throws, so an icon holder must be built with an icon
    // argument.
    throw new RuntimeException("Default icon not available.");
  }
  
  /**
   * Creates a next default icon holder with given icon.
   * @param icon the icon to be held, if any.
   */
  public DefaultIconHolder(com.elvovex.lib.boot.graphics.Scalable icon) {
    this.icon = icon;
  }
  
  /** Returns the default icon (that was supplied in the constructor). */
  public com.elvovex.lib.boot.graphics.Scalable getIcon() {
    return icon;
  }
  
}
