package com.elvovex.lib.boot.config;

/// the storage type used for resources.
public enum StorageType {
  /// local storage in default locations for the given platform.
  LOCAL,
  
  /// local storage in IDE build directories.
  LOCAL_IDE;
}
