package com.elvovex.lib.boot.config;

/**
 * Categories group platforms; the path rules in Platform allow most local storage types only for
 * DESKTOP.
 */
public enum PlatformCategory {

  BROWSER("Browser", "Browser"),
  DESKTOP("Desktop", "Desktop"),
  MOBILE("Mobile", "Mobile"),
  CONSOLE("Console", "Console");
  
  /// the possible values...
  private static final PlatformCategory[] VALUES = values();
  /// lookup key of this object.
  private String key;
  /// display name of this object.
  private String displayName;
  
  /// creates a new object.
  private PlatformCategory(String key, String displayName) {
    this.key = key;
    this.displayName = displayName;
  }
  
  /// returns the display name.
  @Override
  public String toString() {
    return this.displayName;
  }
  
}
