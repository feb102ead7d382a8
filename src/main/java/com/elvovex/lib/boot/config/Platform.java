/*
 * Lists the platforms an app can run on, each with a lookup key, a display name and a category,
 * and maps a handle type to a path string. getPath dispatches on the handle type to private
 * helpers that choose a path from the store, this constant's category, and the launch mode and
 * storage type read from Services.getScreen().getStorage(). Where a combination is unsupported
 * they either log an error and return null, or throw. Most results start with a brace token such
 * as {LOCAL}, {ASSET} or {STORE}; a few are scheme URIs or a relative container path.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.TextUtil;

import java.io.File;

public enum Platform {
  
  /**
   * Each constant passes its lookup key, display name and category. The key is what
   * PlatformAdapter writes and fromKey matches exactly, so changing one stops earlier written
   * values from being read back.
   */
  BROWSER("Browser", "Browser", PlatformCategory.BROWSER),
  
  /**
   * Desktop constants are the only ones detect can return, and the only ones that get a path when
   * a launch mode or storage type is set; other categories then log an error and get null.
   */
  DESKTOP_WINDOWS("Windows", "Windows", PlatformCategory.DESKTOP),
  DESKTOP_MACOSX("MacOSX", "Mac OS X", PlatformCategory.DESKTOP),
  DESKTOP_LINUX("Linux", "Linux", PlatformCategory.DESKTOP),
  DESKTOP_UNIX("UNIX", "UNIX", PlatformCategory.DESKTOP),
  DESKTOP_SOLARIS("Solaris", "Solaris", PlatformCategory.DESKTOP),
  
  MOBILE_WINDOWS("WindowsPhone", "Windows Phone", PlatformCategory.MOBILE),
  MOBILE_IOS("iOS", "iOS", PlatformCategory.MOBILE),
  MOBILE_ANDROID("Android", "Android", PlatformCategory.MOBILE),
  MOBILE_BLACKBERRY("Blackberry", "Blackberry", PlatformCategory.MOBILE),
  
  CONSOLE_XBOX("XBox", "XBox", PlatformCategory.CONSOLE),
  CONSOLE_PLAYSTATION("Playstation", "Playstation", PlatformCategory.CONSOLE),
  CONSOLE_NINTENDO("Nintendo", "Nintendo", PlatformCategory.CONSOLE),
  CONSOLE_OUYA("Ouya", "Ouya", PlatformCategory.CONSOLE);
  
  /// this object adapter for serialization.
  public static final ObjectSerializer ADAPTER = new PlatformAdapter();
  
  /// the possible values...
  private static final Platform[] VALUES = values();
  /// lookup key of this object.
  private String key;
  /// display name of this object.
  private String displayName;
  /// the category of this platform.
  private PlatformCategory category;
  
  /// creates a new object.
  private Platform(String key, String displayName, PlatformCategory category) {
    this.key = key;
    this.displayName = displayName;
    this.category = category;
  }
  
  /// the running platform's graphics: the resources images are created with.
  public static com.elvovex.lib.boot.app.Resources graphics() {
    // Delegates to Services.getResources() on every call; nothing is cached here.
    return com.elvovex.lib.boot.app.Services.getResources();
  }
  
  /// obtains a list of all possible platform values.
  public static Platform[] getAll() {
    return VALUES;
  }
  
  /// determines the desktop platform from an operating system name.
  public static Platform detect(String name) {
    Platform platform;
    // Matching is by substring on the lower-cased name, tested in a fixed order where the first
    // hit wins: "Mac OS X" becomes "mac os x" and hits "mac", "Linux" hits "nux" before the "nix"
    // test is reached, and "SunOS" misses the first four and hits "sunos".
    String lower = TextUtil.toLowerCase(name);
    // Tested first, so any name containing "win" anywhere maps to DESKTOP_WINDOWS.
    if (lower.indexOf("win") >= 0) {
      platform = DESKTOP_WINDOWS;
    } else if (lower.indexOf("mac") >= 0) {
      platform = DESKTOP_MACOSX;
    } else if (lower.indexOf("nux") >= 0) {
      platform = DESKTOP_LINUX;
    } else if (lower.indexOf("nix") >= 0) {
      platform = DESKTOP_UNIX;
    } else if (lower.indexOf("sunos") >= 0) {
      platform = DESKTOP_SOLARIS;
    } else {
      // A name matching none of the five substrings gives null, so callers must handle an
      // unrecognised system.
      platform = null;
    }
    return platform;
  }
  
  /// obtains the lookup key.
  public String getKey() {
    return this.key;
  }
  
  /// obtains the display name.
  public String getDisplayName() {
    return this.displayName;
  }
  
  /// returns the platform category.
  public PlatformCategory getCategory() {
    return this.category;
  }
  
  /// obtains the path name for the given handle type.
  public String getPath(HandleType type, Store store, String businessName, String applicationName) {
    String path;
    // A null handle type yields the empty string rather than null, unlike the helpers, which can
    // return null.
    if (type == null) {
      
      path = "";
      
    } else {
      switch (type) {
      case LOCAL:
        
        path = getLocalPath(store, businessName, applicationName);
        break;
        
      case ASSET:
        
        path = getAssetPath(store, businessName, applicationName);
        break;
        
      case STORE_HOME:
        
        path = getSharePath(store, businessName, applicationName);
        break;
        
      case STORE_CONF:
        
        path = getStorePath(store, businessName, applicationName, false);
        break;
        
      case STORE_BASE:
        
        path = getStorePath(store, businessName, applicationName, false);
        // STORE_BASE is the STORE_CONF path with ".inf/" appended, so "{STORE}/" becomes
        // "{STORE}/.inf/". A null from getStorePath stays null instead of turning into
        // "null.inf/".
        path = (path != null) ? path + ".inf/" : null;
        break;
        
      case STORE_TEMP:
        
        path = getStorePath(store, businessName, applicationName, true);
        break;
        
      default:
        // Any handle type without a case here fails with a RuntimeException, so a new HandleType
        // value needs its own branch.
        throw new RuntimeException("Type not implemented: " + type);
      }
    }
    
    return path;
  }
  
  /// path for local files.
  private String getLocalPath(Store store, String businessName, String applicationName) {
    // Returns the same token for every platform; the store and name arguments are not consulted.
    return "{LOCAL}/";
  }
  
  /// path for assets (null if not available).
  private String getAssetPath(Store store, String businessName, String applicationName) {
    String path = null;
    
    // For the WINDOWS store the answer depends only on the launch mode and returns before the
    // checks below. No launch mode gives the app-package scheme path; any launch mode logs an
    // error and returns null.
    if ((store != null) && (store == Store.WINDOWS)) {
      if (Services.getScreen().getStorage().getLaunchMode() == null) {
        // UWP (Universal Windows Platform)
        return "ms-appx:///data/";
      } else {
        Log2.error("getPathAsset(...) not valid for \n" + Services.getScreen().getStorage().getLaunchMode() + "\n and market: " + store);      
        return path;
      }
    }
    
    // A set launch mode takes precedence, and the storage type is consulted only when the launch
    // mode is null. With neither set, the asset path falls back to "{ASSET}/".
    if (Services.getScreen().getStorage().getLaunchMode() != null) {

      switch (Services.getScreen().getStorage().getLaunchMode()) {
      case JAREXE:
        
        // Only desktop platforms get a path here; other categories log an error and leave path
        // null.
        if (this.category == PlatformCategory.DESKTOP) {
          path = "{CLASS}/data/";
        } else {
          Log2.error("getPathAsset(...) not valid for \n" + Services.getScreen().getStorage().getLaunchMode() + "\n and environment type: " + this.category);
        }
        break;
        
      case GETDOWN:
        
        if (this.category == PlatformCategory.DESKTOP) {
          path = "{STORE}/exec/data/";
        } else {
          Log2.error("getPathAsset(...) not valid for \n" + Services.getScreen().getStorage().getLaunchMode() + "\n and environment type: " + this.category);
        }
        break;
        
      default:
        
        Log2.error("getPathAsset(...) not implemented for \n" + Services.getScreen().getStorage().getLaunchMode());
      }
      
    } else if (Services.getScreen().getStorage().getStorageType() != null) {
      
      switch (Services.getScreen().getStorage().getStorageType()) {
      case LOCAL:
        
        if (this.category == PlatformCategory.DESKTOP) {
          path = "{ASSET}/";
        } else {
          Log2.error("getPathAsset(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      case LOCAL_IDE:
        
        if (this.category == PlatformCategory.DESKTOP) {
          String workingDirectory = getWorkingDirName();
          // The asset folder sits beside the working directory and is named from its first three
          // characters, so a directory "gameapp" gives "{LOCAL}/../gam_data/". A directory name
          // shorter than three characters makes substring throw.
          path = "{LOCAL}/../" + workingDirectory.substring(0, 3) + "_data/";
        } else {
          Log2.error("getPathAsset(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      default:
        
        Log2.error("getPathAsset(...) not implemented for \n" + Services.getScreen().getStorage().getStorageType());
      }
      
    } else {
      
      path = "{ASSET}/";
    }
    
    return path;
  }
  
  /// path for the shared home directory.
  private String getSharePath(Store store, String businessName, String applicationName) {
    String path = null;
    
    // The share path ignores the store and launch mode and depends only on the storage type and
    // the category.
    if (Services.getScreen().getStorage().getStorageType() != null) {
      
      switch (Services.getScreen().getStorage().getStorageType()) {
      case LOCAL:
        
        if (this.category == PlatformCategory.DESKTOP) {
          path = "{LOCAL}/home/";
        } else {
          Log2.error("getPathShare(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      case LOCAL_IDE:
        
        if (this.category == PlatformCategory.DESKTOP) {
          // With working directory "gameapp" and app mode "demo" this gives
          // "{LOCAL}/../bin/gameapp/mode_demo/ide/home/".
          path = "{LOCAL}/../bin/" + getModeDirectory() + "/ide/home/";
        } else {
          Log2.error("getPathShare(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      default:
        
        // Storage types other than LOCAL and LOCAL_IDE throw here, instead of logging and
        // returning null as getAssetPath does.
        throw new RuntimeException("getPathStore(...) not implemented for \n" + Services.getScreen().getStorage().getStorageType());
      }
      
    } else {
      
      // With no storage type set, every platform category gets the "{SHARE}/" token.
      path = "{SHARE}/";
    }
    
    return path;
  }
  
  /// path for user or temporary storage (null if not available).
  private String getStorePath(Store store, String businessName, String applicationName, boolean temp) {
    String path = null;
    
    // Only the WINDOWS and APPLE stores are decided here, and both return from inside the switch.
    // Any other store, or a null store, continues to the storage-type checks below.
    if ((store != null)) {
      
      switch (store) {
      case WINDOWS:
        
        // With no storage type the path is the app-data scheme, plus "tmp/" when temp is set; with
        // a storage type set it logs and returns null.
        if (Services.getScreen().getStorage().getStorageType() == null) {
          // UWP (Universal Windows Platform)
          return "ms-appdata:///local/" + (temp ? "tmp/" : "");
        } else {
          Log2.error("getPathStore(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and market: " + store);      
        }
        return path;
      case APPLE:
        // check the platform to see if we need a specific store...
        if (Services.getScreen().getStorage().getStorageType() == null) {
          
          switch (this) {
          case DESKTOP_MACOSX:
            // sandboxed container...
            businessName = businessName.replace(":", " -");
            // DESKTOP_MACOSX gets a container-relative path with no leading token. businessName
            // must be non-null, and each ':' in it was replaced by " -", so "A: B" becomes "A - B"
            // in the Application Support folder name.
            return "Library/Containers/" + applicationName + "/Data/Library/Application Support/" + businessName + "/" + (temp ? "tmp/" : "");
          default:
            // Every other platform under this store gets the same tokens as the general fallback
            // at the end of the method.
            return temp ? "{CACHE}/" : "{STORE}/";
          }
          
        } else {
          Log2.error("getPathStore(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and market: " + store);      
        }
        return path;
        
      default:
        
        // continue below
      }
    }
    
    if (Services.getScreen().getStorage().getStorageType() != null) {
      
      switch (Services.getScreen().getStorage().getStorageType()) {
      case LOCAL:
        
        if (this.category == PlatformCategory.DESKTOP) {        
          // The temp flag picks between sibling folders: "{LOCAL}/temp/" or "{LOCAL}/user/".
          path = "{LOCAL}/" + (temp ? "temp/" : "user/");
        } else {
          Log2.error("getPathStore(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      case LOCAL_IDE:
        
        if (this.category == PlatformCategory.DESKTOP) {
          path = "{LOCAL}/../bin/" + getModeDirectory() + "/ide/" + (temp ? "temp/" : "user/");
        } else {
          Log2.error("getPathStore(...) not valid for \n" + Services.getScreen().getStorage().getStorageType() + "\n and environment type: " + this.category);
        }
        break;
        
      default:
        
        // As in getSharePath, a storage type without a case throws rather than returning null.
        throw new RuntimeException("getPathStore(...) not implemented for \n" + Services.getScreen().getStorage().getStorageType());
      }
      
    } else {
      
      // With no storage type and a store not handled above, any category gets "{CACHE}/" for
      // temporary data and "{STORE}/" otherwise.
      path = temp ? "{CACHE}/" : "{STORE}/";
    }
    
    return path;
  }
  
  /// util to calculate the target back directory name.
  private String getModeDirectory() {
    // Joins the working-directory name with a mode folder: app mode "demo" under working directory
    // "gameapp" gives "gameapp/mode_demo", and a null mode gives "gameapp/mode".
    String mode = Services.getScreen().getSettings().getAppMode();
    if (mode != null) {
      return getWorkingDirName() + "/mode_" + mode;
    } else {
      return getWorkingDirName() + "/mode";
    }
  }

  /// util to get the working directory name.
  private String getWorkingDirName() {
    // new File("") resolves against the current working directory. Backslashes become '/' so one
    // lastIndexOf handles both separator styles, e.g. C:\dev\gameapp ends as "gameapp".
    String path = new File("").getAbsolutePath().replace('\\', '/');
    return path.substring(path.lastIndexOf('/') + 1);
  }
  
  /// obtains a platform by key.
  public static Platform fromKey(String key) {
    // A linear scan with exact, case-sensitive equals, so "linux" does not find DESKTOP_LINUX; a
    // null or unmatched key returns null.
    for (int i = 0; i < Platform.getAll().length; i++) {
      if (Platform.getAll()[i].getKey().equals(key)) {
        return Platform.getAll()[i];
      }
    }
    return null;
  }
  
  /// returns the display name.
  public String toString() {
    // Gives the display name, not the key, so toString output does not resolve through fromKey for
    // constants where the two differ, such as DESKTOP_MACOSX.
    return this.displayName;
  }
  
}
