package com.elvovex.lib.boot.config;

/// the launch mode for the specific application.
public enum LaunchMode {

  /// started from an executable JAR file.
  JAREXE,
  
  /// started via a getdown app instance.
  GETDOWN
  
}
