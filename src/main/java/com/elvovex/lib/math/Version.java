package com.elvovex.lib.math;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Version number made of major, minor and patch value plus an optional release stage.
 * 
 */
public final class Version implements Comparable {
  
  // fields >>
  
  public static final ObjectSerializer CODEC = new VersionCodec();
  
  /**
   * Shared constant, so callers must not change its fields.
   */
  public static final Version ONE = new Version(1, 0, 0);

  /**
   * The version of a map that has not been published yet; a published map must stay backwards
   * compatible.
   */
  public static final Version DRAFT = new Version(0, 0, 0);
  
  // << fields

  short major;  
  short minor;  
  int patch;
  ReleaseStage stage;
  
  public Version() {
    this(0);
  }

  public Version(int major) {
    this(major, 0, 0, null);
  }

  public Version(int major, int minor, int patch) {
    this(major, minor, patch, null);
  }

  public Version(int major, int minor, int patch, ReleaseStage stage) {
    // Only negative values are rejected. major and minor are narrowed to short, so values above
    // 32767 wrap.
    if ((major < 0) || (minor < 0) || (patch < 0)) {
      throw new RuntimeException("Illegal version number: negative value encountered.");
    }
    this.major = (short) major;
    this.minor = (short) minor;
    this.patch = patch;
    this.stage = stage;
  }

  public static Version parse(String s) {
    if (s != null) {
      try {
        // Expects "major.minor.patch" with an optional single trailing stage code character, for
        // example "1.2.3" or "1.2.3a". Any parse failure becomes an IllegalArgumentException, and
        // null input returns null.
        int i0 = s.indexOf(".");
        short major = Short.parseShort(s.substring(0, i0));
        int i1 = s.indexOf(".", i0+1);
        short minor = Short.parseShort(s.substring(i0+1, i1));
        // A non-digit last character is read as the release stage code and excluded from the patch
        // number.
        char last = s.charAt(s.length()-1);
        int patch;
        ReleaseStage stage;
        if (last >= '0' && last <= '9') {
          patch = Integer.parseInt(s.substring(i1+1));
          stage = null;
        } else {
          patch = Integer.parseInt(s.substring(i1+1, s.length()-1));
          stage = ReleaseStage.fromCode(String.valueOf(last));
        }
        
        return new Version(major, minor, patch, stage);
        
      } catch (Exception e) {
        throw new IllegalArgumentException("Cannot parse version number \"" + s + "\".", e);
      }
    } else {
      return null;
    }
  }
  
  /** The full version as code string, as toCodeString. */
  public String getAll() {
    return toCodeString();
  }

  public String toCodeString() {
    // The output is in the form parse reads, so parse(v.toCodeString()) rebuilds an equal version.
    return "" + major + "." + minor + "." + patch + 
        ((stage != null) ? stage.code : ""); 
  }

  /** Same as toLongString: the version as shown to the user. */
  public String toText() {
    return toLongString();
  }

  /** Same as toLongString. */
  public String getLabel() {
    return toLongString();
  }

  public String toLongString() {
    return "" + major + "." + minor + "." + patch + 
      ((stage != null) ? "-" + stage.label : ""); 
  }

  // access >>

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  // << access
 
  // comparison >>
  
  public boolean isNewerThan(Version version) {
    return compareTo(version) > 0;
  }
  
  public int hashCode() {
    // + binds tighter than ^, so this is (major + (minor << 16)) ^ patch. Equal versions differing
    // only in stage share a hash, which is allowed.
    return major + (minor << 16) ^ patch;
  }
    
  public boolean isSameAs(Version version) {
    // Stages are compared by reference, as enum constants.
    return (version != null) && 
        (major == version.major) && (minor == version.minor) && (patch == version.patch) && (stage == version.stage);
  }

  public boolean equals(Object other) {
    return (other != null) && (other instanceof Version) && (this.isSameAs((Version) other));
  }
  
  /**
   * Null and non-Version arguments compare as 1. Fields are checked in the order major, minor,
   * patch, stage.
   */
  public int compareTo(Object other) {
    if (other == null) {
      return 1;
    } else if (other instanceof Version) {
      Version version = (Version) other;
      
      if (this.major != version.major) {
        // decide by major value
        if (this.major < version.major) {
          return 1;
        } else {
          return -1;
        }
        
      } else if (this.minor != version.minor) {
        // decide by minor value
        if (this.minor < version.minor) {
          return 1;
        } else {
          return -1;
        }
        
      } else if (this.patch != version.patch) {
        // decide by patch value
        if (this.patch < version.patch) {
          return 1;
        } else {
          return -1;
        }
        
      } else if (this.stage != version.stage) {
        // decide by release stage
        if (this.stage != null) {
          // A version with a stage and one without compare as 1 when this has the stage. The
          // reverse case falls through to -1.
          if (version.stage == null) {
            // other has no stage
            return 1;
            
          } else {
            // otherwise, decide by stage value
            if (this.stage.ordinal() < version.stage.ordinal()) {
              return 1;
            } else {
              return -1;
            }
          }
        }
        // otherwise, this has no stage
        return -1;
        
      } else {
        return 0;  // equal
        
      }
    } else {
      return 1;  // other is not a version
    }
  }
 
  // << comparison
  
  public String toString() {
    return toCodeString();
  }
  

  /** The version number as written, as toCodeString. */
  public String getNumber() {
    return toCodeString();
  }
}
