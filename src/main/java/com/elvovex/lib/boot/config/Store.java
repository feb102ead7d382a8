/*
 * Enumerates the stores an app can be distributed through, each with a key, a display name, a web
 * address and regional and exclusive flags, plus a case-insensitive lookup by key. StoreAdapter,
 * held in SERIALIZER, persists a store as its key and resolves it back with fromName, so the keys
 * are also the stored format. Platform's path helpers check the WINDOWS and APPLE constants to
 * choose storage locations.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.TextUtil;

public enum Store {
  
  /**
   * Arguments are key, display name, web address, regional flag and exclusive flag. Five constants
   * are regional and three are exclusive, and each exclusive one is also regional.
   */
  AMAZON("Amazon", "Amazon", "http://www.amazon.com", false, false),
  ANDROID_PIT("AndroidPit", "Android PIT", "http://www.androidpit.com", false, false),
  APPIA("Appia", "Appia", "http://www.appia.com", false, false),
  APPLE("Apple", "Apple", "http://itunes.apple.com", false, false),
  BUNDLE_IN_A_BOX("BundleInABox", "Bundle In A Box", "http://bundle-in-a-box.com", false, false),
  CHINA_MOBILE("ChinaMobile", "China Mobile", "http://www.chinamobileltd.com", true, false),
  CHROME("Chrome", "Chrome", "http://chrome.google.com/webstore/category/home", false, false),
  CROSSMO("Crossmo", "Crossmo", "http://www.crossmo.com", false, false),
  DAILY_ROYALE("DailyRoyale", "Daily Royale", "http://www.dailyroyale.com", false, false),
  DARK_GAME("DarkGame", "Dark Game", "http://www.darkgame.org/", true, true),
  DESURA("Desura", "Desura", "http://www.desura.com", false, false),
  FACEBOOK("Facebook", "Facebook", "http://www.facebook.com", false, false),
  FIRE_FLOWER("FireFlower", "Fire Flower Games", "http://www.fireflowergames.com", false, false),
  GAMER_STOP("GameStop", "GameStop", "http://www.gamestop.com", false, false),
  GAMERS_GATE("GamersGate", "Gamers Gate", "http://www.gamersgate.com", false, false),
  GOG("GOG", "GOG", "http://www.gog.com", false, false),
  GOOGLE("Google", "Google", "http://www.google.com", false, false),
  HUMBLE_BUNDLE("HumbleBundle", "Humble Bundle", "http://www.humblebundle.com", false, false),
  ITCH_IO("itch.io", "itch.io", "http://itch.io/", false, false),
  IMMANITAS("Immanitas", "Immanitas", "http://www.immanitas.com", true, false),
  INDIE_GAME_STAND("IndieGameStand", "IndieGameStand", "http://indiegamestand.com", false, false),
  INDIE_ROYALE("IndieRoyale", "Indie Royale", "http://www.indieroyale.com", false, false),
  INTEL("Intel", "Intel", "http://www.intel.com", false, false),
  IWIN("iWin", "iWin", "http://www.iwin.com", true, true),
  MAC_GAME_STORE("MacGameStore", "Mac Game Store", "http://www.macgamestore.com", false, false),
  NOKIA("Nokia", "Nokia", "http://www.nokia.com", false, false),
  OUYA("OUYA", "OUYA", "https://www.zalvetra.tv", false, false),
  SPOILED_MILK("SpoiledMilk", "Spoiled Milk", "http://www.spoiledmilk.com", false, false),
  MICROSOFT("Microsoft", "Microsoft", "http://www.microsoft.com", false, false),
  NOBLE_MASTER("ElvoVex", "Acme Games", "http://www.acme-games.example", false, false),
  PAY_PAL("PayPal", "PayPal", "http://www.paypal.com", false, false),
  PLAY_ANDROID("PlayAndroid", "PlayAndroid", "http://www.playandroid.com", false, false),
  PLAYISM("Playism", "Playism", "http://www.playism-games.com", false, false),
  SAMSUNG("Samsung", "Samsung", "http://www.samsungapps.com", false, false),
  SHINY_LOOT("ShinyLoot", "Shiny Loot", "http://www.shinyloot.com", false, false),
  SNAPP_CLOUD("SnappCloud", "SnappCloud", "http://www.snappcloud.com", false, false),
  STEAM("Steam", "Steam", "http://store.steampowered.com", false, false),
  STRIPE("Stripe", "Stripe", "http://www.stripe.com", false, false),
  T_STORE("TStore", "T-Store", "http://www.tstore.co.kr", true, true),
  TWITCH("Twitch", "Twitch", "http://www.twitch.tv", false, false),
  UBUNTU("Ubuntu", "Ubuntu Store", "http://www.ubuntu.com", false, false),
  WINDOWS("Windows", "Windows", "http://windows.microsoft.com", false, false),
  /**
   * Keys must stay unique ignoring case, since fromName returns the first constant that matches
   * and a later duplicate would never be found.
   */
  YANDEX("Yandex", "Yandex", "http://store.yandex.com", false, false);
  
  /// this object adapter for serialization.
  public static final ObjectSerializer SERIALIZER = new StoreAdapter();
  
  /// the possible values...
  private static final Store[] VALUES = values();
  /// lookup key of this object.
  private String key;
  /// lower-case lookup key of this object.
  private String normalizedKey;
  /// display name of this object.
  private String displayName;
  /// the web address of this store.
  private String url;
  /// whether this is a regional store.
  private boolean regional;
  /// whether this is an exclusive store.
  private boolean exclusive;
  
  /// creates a new object.
  private Store(String key, String displayName, String url, boolean regional, boolean exclusive) {
    this.key = key;
    this.normalizedKey = TextUtil.toLowerCase(key);
    this.displayName = displayName;
    this.url = url;
    this.regional = regional;
    this.exclusive = exclusive;
  }
  
  /// obtains the list of all possible values.
  public static Store[] getAll() {
    // Returns the cached array from values() itself, which is the same array fromName scans.
    return VALUES;
  }

  /// return the key.
  public final String getKey() {
    // This key is the value StoreAdapter writes, so changing it breaks reading values stored
    // earlier.
    return this.key;
  }
  
  /// returns the display name.
  public final String getDisplayName() {
    return this.displayName;
  }

  /// same as getDisplayName.
  public final String getName() {
    return getDisplayName();
  }
  
  /// returns if this is a regional market.
  public final boolean isRegional() {
    return this.regional;
  }
  
  /// returns if this is an exclusive store.
  public final boolean isExclusive() {
    return exclusive;
  }

  /// obtains a market by key name...
  public static final Store fromName(String key) {
    // A null or empty key short-circuits to null. Otherwise constants are scanned in declaration
    // order and the first key equal ignoring case wins, so a key written in all upper case
    // resolves the same as its declared form.
    if ((key != null) && (!"".equals(key))) {
      for (int i = 0; i < getAll().length; i++) {
        if (getAll()[i].getKey().equalsIgnoreCase(key)) {
          return getAll()[i];
        }
      }
    }
    return null;
  }
  
  /// returns the display name.
  public String toString() {
    // Gives the display name, which differs from the key for several constants, for instance those
    // whose display name adds spaces. For those constants, toString output does not resolve
    // through fromName.
    return this.displayName;
  }
  
}
