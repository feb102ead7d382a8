/*
 * Builds a table from text keys, such as emoticon codes and plain words, to pictures cut from one
 * scalable image, then serves it by key or by index. The constructor fills the table once, with
 * each key pointing to either a fixed region of the image or a small animation layered over a base
 * face. getIconSet copies the table into a Lookup on its first call and returns that cached copy
 * afterwards. It walks the table by index, so getSmileyKey and getSmiley must agree on the same
 * key order. iconSetOf wraps getIconSet for callers that may hold a null instance.
 */
package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.text.doc.Lookup;
import com.elvovex.lib.text.doc.MapLookup;
import com.elvovex.lib.ui.media.Picture;

/**
 * Emoticons cut out of a single scalable image and mapped by their text keys.
 */
public class EmoticonIcons {
  
  // fields:
  
  private Lookup iconSet;
  
  /**
   * Maps each text key to its picture. Many keys share one picture instance, so every alias of a
   * face draws the same object.
   */
  private IndexedMap smileys;
    
  // constructor:
  
  public EmoticonIcons() {
    // Refuses to build without an image, because every picture in the table is cut from the image
    // passed to the other constructor.
    throw new RuntimeException("Default icons not available.");
  }
  
  /**
   * Each static face is a region of the image starting at y 0 and spanning its full height, chosen
   * by an x offset and a width, usually 20. Animated faces start from a base face and add overlay
   * frames.
   */
  public EmoticonIcons(Scalable icon) {
    // Read once, so every static region reaches from the top to the bottom of the image.
    final int height = icon.getHeight();
    
    // set up the emoticons map:
    smileys = new IndexedMap(128);
    
    // special icons: (game, play, plan)
    smileys.put(":game:", new ImageDrawable(icon, 454, 0, 18, height));
    // 28 * 0 is 0, so this region starts at the left edge of the image.
    smileys.put(":play:", new ImageDrawable(icon, 28 * 0, 0, 18, height));
    smileys.put(":plan:", new ImageDrawable(icon, 472, 0, 18, height));

    // nice icons: (smile, grin)
    ImageDrawable smile = new ImageDrawable(icon, 23, 0, 20, height);
    // One drawable serves all five spellings of the smile.
    smileys.put(":-)", smile);
    smileys.put(":)", smile);
    smileys.put(":-]", smile);
    smileys.put(":3", smile);
    smileys.put(":>", smile);
    // The first frame redraws the smile region (x 23, 20 by 18), and the second takes a 14 by 5
    // patch from x 28 * 3 = 84. Frame arguments follow the Frame constructor's own order.
    IndexedAnimation happy = IndexedAnimation.createCounted(icon, 20, 18, true, 2);
    happy.addFrame(new Frame(0, 100, 0, 0, 23, 0, 20, 18));
    happy.addFrame(new Frame(0, 100, 3, -2, 28 * 3, 5, 14, 5));
    smileys.put("]:-)", happy);
    smileys.put("]:)", happy);
    IndexedAnimation excited = IndexedAnimation.createCounted(icon, 20, 18, true, 2);
    excited.addFrame(new Frame(0, 1000, 0, 0, 23, 0, 20, 18));
    excited.addFrame(new Frame(0, 800, 16, 2, 341, 0, 8, 14));
    // The same key with or without a nose or a trailing exclamation mark maps to one shared
    // animation.
    smileys.put(":-)!", excited);
    smileys.put(":)!", excited);
    smileys.put(":!", excited);
    // The grin region at x 43 is also the base frame of evilGrin and wink below.
    ImageDrawable grin = new ImageDrawable(icon, 43, 0, 20, height);
    smileys.put(":-D", grin);
    smileys.put(":D", grin);
    IndexedAnimation evilGrin = IndexedAnimation.createCounted(icon, 20, 18, true, 2);
    evilGrin.addFrame(new Frame(0, 100, 0, 0, 43, 0, 20, 18));
    evilGrin.addFrame(new Frame(0, 100, 3, -2, 28 * 3, 5, 14, 5));
    smileys.put("]:-D", evilGrin);
    smileys.put("]:D", evilGrin);

    // bad icons: (frown, cry)
    ImageDrawable frown = new ImageDrawable(icon, 63, 0, 20, height);
    // Frown starts at x 63, 20 pixels past grin, in step with the other faces laid out at 20-pixel
    // intervals.
    smileys.put(":-(", frown);
    smileys.put(":(", frown);
    IndexedAnimation cry = IndexedAnimation.createCounted(icon, 20, 18, true, 2);
    cry.addFrame(new Frame(0, 100, 0, 0, 63, 0, 20, 18));
    // The overlay comes from x 28 * 3 + 14 = 98, 9 pixels down, and is 5 wide and 9 tall.
    cry.addFrame(new Frame(0, 100, 0, -1, 28 * 3 + 14, 9, 5, 9));
    smileys.put("':-(", cry);
    smileys.put("':(", cry);
    
    // rather neutral icons: (straight, wink)
    ImageDrawable straight = new ImageDrawable(icon, 273, 0, 20, height);
    // Straight sits at x 273, past the laugh (203) and confused (223) regions.
    smileys.put(":-=", straight);
    smileys.put(":=", straight);
    IndexedAnimation wink = IndexedAnimation.createCounted(icon, 20, 18, true, 2);
    wink.addFrame(new Frame(0, 100, 0, 0, 43, 0, 20, 18));
    wink.addFrame(new Frame(0, 100, 1, 3, 28 * 3, 0, 18, 4));
    smileys.put(";-)", wink);
    smileys.put(";)", wink);
    // These wink-style and glasses-style keys reuse the straight face rather than an animation of
    // their own.
    smileys.put(";-D", straight);
    smileys.put(";D", straight);
    smileys.put("8-)", straight);
    smileys.put("8-D", straight);
    smileys.put("8)", straight);
    smileys.put("8D", straight);
    
    // other icons: (tongue, surprised, unsure)
    ImageDrawable tongue = new ImageDrawable(icon, 103, 0, 20, height);
    // Upper and lower case spellings are added as separate keys, since nothing here folds case.
    smileys.put(":-p", tongue);
    smileys.put(":p", tongue);
    smileys.put(":P", tongue);
    smileys.put(":-P", tongue);
    ImageDrawable surprised = new ImageDrawable(icon, 123, 0, 20, height);
    // Zero and the letters o and O are all treated as the open mouth.
    smileys.put(":-o", surprised);
    smileys.put(":0", surprised);
    smileys.put(":o", surprised);
    smileys.put(":O", surprised);
    smileys.put(":()", surprised);
    smileys.put(":0", surprised);
    smileys.put(":-O", surprised);
    smileys.put(":-()", surprised);
    ImageDrawable unsure = new ImageDrawable(icon, 143, 0, 20, height);
    smileys.put(":-/", unsure);
    smileys.put(":/", unsure);
    
    // newer icons: (love, insult)
    ImageDrawable love = new ImageDrawable(icon, 163, 0, 20, height);
    // Besides symbol codes, whole words in several casings and with up to three exclamation marks
    // map to this face.
    smileys.put(":-*", love);
    smileys.put(":*", love);
    smileys.put(":@", love);
    smileys.put(":-@", love);
    smileys.put("love", love);
    smileys.put("LOVE", love);
    smileys.put("love!", love);
    smileys.put("love!!", love);
    smileys.put("love!!!", love);
    smileys.put("LOVE!", love);
    smileys.put("LOVE!!", love);
    smileys.put("LOVE!!!", love);
    smileys.put("loving", love);
    smileys.put("LOVING", love);
    smileys.put("<3", love);
    ImageDrawable insult = new ImageDrawable(icon, 183, 0, 20, height);
    // Plain-text insult and profanity words follow, each listed in lower-case and capitalized
    // form, some with one to three exclamation marks, all sharing the one insult drawable.
    smileys.put(":-x", insult);
    smileys.put(":x", insult);
    smileys.put(":X", insult);
    smileys.put(":-X", insult);
    smileys.put("nazi", insult);
    smileys.put("nazi!", insult);
    smileys.put("nazi!!", insult);
    smileys.put("nazi!!!", insult);
    smileys.put("Nazi", insult);
    smileys.put("Nazi!", insult);
    smileys.put("Nazi!!", insult);
    smileys.put("Nazi!!!", insult);
    smileys.put("nigger", insult);
    smileys.put("nigger!", insult);
    smileys.put("nigger!!", insult);
    smileys.put("nigger!!!", insult);
    smileys.put("nigga", insult);
    smileys.put("nigga!", insult);
    smileys.put("nigga!!", insult);
    smileys.put("nigga!!!", insult);
    smileys.put("Nigger", insult);
    smileys.put("Nigger!", insult);
    smileys.put("Nigger!!", insult);
    smileys.put("Nigger!!!", insult);
    smileys.put("Nigga", insult);
    smileys.put("Nigga!", insult);
    smileys.put("Nigga!!", insult);
    smileys.put("Nigga!!!", insult);
    smileys.put("idiot", insult);
    smileys.put("idiot!", insult);
    smileys.put("idiot!!", insult);
    smileys.put("idiot!!!", insult);
    smileys.put("Idiot", insult);
    smileys.put("Idiot!", insult);
    smileys.put("Idiot!!", insult);
    smileys.put("Idiot!!!", insult);
    smileys.put("retard", insult);
    smileys.put("retard!", insult);
    smileys.put("retard!!", insult);
    smileys.put("retard!!!", insult);
    smileys.put("Retard", insult);
    smileys.put("Retard!", insult);
    smileys.put("Retard!!", insult);
    smileys.put("Retard!!!", insult);
    smileys.put("retarded", insult);
    smileys.put("Retarded", insult);
    smileys.put("fuck", insult);
    smileys.put("Fuck", insult);
    smileys.put("suck", insult);
    smileys.put("sucks", insult);
    smileys.put("Suck", insult);
    smileys.put("Sucks", insult);
    smileys.put("dumb", insult);
    smileys.put("Dumb", insult);
    smileys.put("mom", insult);
    smileys.put("Mom", insult);    
    
    // rolling (face) animation:
    IndexedAnimation roll = IndexedAnimation.createCounted(icon, 20, 18, true, 16);
    // The base frame comes from x 28 * 8 + 19 = 243, and every overlay after it from x 28 * 9 + 11
    // = 263, stepping down the image as the sequence runs.
    roll.addFrame(new Frame(0, 2030, 0, 0, 28 * 8 + 19, 0, 20, 18));
    roll.addFrame(new Frame(170, 170, 6, 4, 28 * 9 + 11, 0, 7, 2));
    roll.addFrame(new Frame(340, 170, 6, 4, 28 * 9 + 11, 2, 7, 3));
    roll.addFrame(new Frame(510, 250, 6, 4, 28 * 9 + 11, 5, 7, 3));
    roll.addFrame(new Frame(760, 170, 6, 4, 28 * 9 + 11, 2, 7, 3));
    roll.addFrame(new Frame(930, 170, 6, 4, 28 * 9 + 11, 0, 7, 2));
    roll.addFrame(new Frame(1100, 170, 6, 4, 28 * 9 + 11, 8, 7, 3));
    roll.addFrame(new Frame(1270, 170, 6, 4, 28 * 9 + 11, 11, 7, 3));
    roll.addFrame(new Frame(1440, 250, 5, 3, 28 * 9 + 11, 14, 9, 4));
    roll.addFrame(new Frame(1690, 170, 6, 4, 28 * 9 + 11, 11, 7, 3));
    roll.addFrame(new Frame(1860, 170, 6, 4, 28 * 9 + 11, 8, 7, 3));
    // Symbol codes, colon-wrapped names and bare words all share the single roll animation.
    smileys.put("&-)", roll);
    smileys.put("&)", roll);
    smileys.put(":roll:", roll);
    smileys.put(":rol:", roll);
    smileys.put("rol", roll);
    smileys.put("ROL", roll);
    smileys.put("ROL", roll);
    smileys.put("roll", roll);
    smileys.put("Roll", roll);
    smileys.put("ROLL", roll);
    smileys.put(":s)", roll);
    smileys.put(":S)", roll);
    smileys.put("s)", roll);
    smileys.put("S)", roll);
    
    // laughing:
    ImageDrawable laugh = new ImageDrawable(icon, 203, 0, 20, height);
    // Laughing starts at x 203, next to the insult region at 183.
    smileys.put("|-D", laugh);
    smileys.put(":lol:", laugh);
    smileys.put("|D", laugh);
    smileys.put("lol", laugh);
    smileys.put("LOL", laugh);
    smileys.put("LoL", laugh);
    smileys.put("Lol", laugh);
    smileys.put("lol!", laugh);
    smileys.put("lol!!", laugh);
    smileys.put("lol!!!", laugh);
    smileys.put("LOL!", laugh);
    smileys.put("LOL!!", laugh);
    smileys.put("LOL!!!", laugh);
    // The XD variants are listed one by one, in the same way as the mixed-case lol keys above.
    smileys.put("XD", laugh);
    smileys.put("xd", laugh);
    smileys.put("xD", laugh);

    // confused:
    ImageDrawable confused = new ImageDrawable(icon, 223, 0, 20, height);
    // Confused starts at x 223.
    smileys.put("?-/", confused);
    smileys.put(":wtf:", confused);
    smileys.put("?/", confused);
    // Bare question marks become keys here, so any lookup on that text also returns this face.
    smileys.put("?", confused);
    smileys.put("??", confused);
    smileys.put("???", confused);
    smileys.put("wtf", confused);
    smileys.put("WTF", confused);
    smileys.put("WtF", confused);
    smileys.put("Wtf", confused);
    smileys.put("wtf!", confused);
    smileys.put("wtf!!", confused);
    smileys.put("wtf!!!", confused);
    smileys.put("WTF!", confused);
    smileys.put("WTF!!", confused);
    smileys.put("WTF!!!", confused);
    smileys.put("wtf?", confused);
    smileys.put("wtf!?", confused);
    smileys.put("WTF?", confused);
    smileys.put("WTF!?", confused);

    // shocked & panic:
    IndexedAnimation shock = IndexedAnimation.createCounted(icon, 20, 18, true, 16);
    // The base face comes from x 293. The overlays that follow switch between the regions at x 313
    // and x 326 with the same size and placement.
    shock.addFrame(new Frame(0, 3200, 0, 0, 293, 0, 20, 18));
    shock.addFrame(new Frame(0, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(150, 150, 8, -3, 326, 0, 13, 11));
    shock.addFrame(new Frame(300, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(450, 150, 8, -3, 326, 0, 13, 11));
    shock.addFrame(new Frame(600, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(750, 150, 8, -3, 326, 0, 13, 11));
    shock.addFrame(new Frame(900, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(1050, 150, 8, -3, 326, 0, 13, 11));
    shock.addFrame(new Frame(1200, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(1350, 150, 8, -3, 326, 0, 13, 11));
    shock.addFrame(new Frame(1500, 150, 8, -3, 313, 0, 13, 11));
    shock.addFrame(new Frame(1650, 150, 8, -3, 326, 0, 13, 11));
    // A second run of overlays from the lower part of the image, at y 13, moves across x 313, 322
    // and 331.
    shock.addFrame(new Frame(0, 600, 5, 2, 313, 13, 9, 5));
    shock.addFrame(new Frame(600, 600, 5, 2, 322, 13, 9, 5));
    shock.addFrame(new Frame(1200, 750, 5, 2, 331, 13, 9, 5));
    shock.addFrame(new Frame(2200, 1000, 5, 2, 331, 13, 9, 5));
    // Only these two codes reach the shock animation.
    smileys.put("?-|", shock);
    smileys.put("?|", shock);

    // castle (moving)
    IndexedAnimation castle = IndexedAnimation.createCounted(icon, 20, 18, true, 8);
    // The base offsets are 28 * 12 + 14 = 350, 28 * 13 + 12 = 376 and 28 * 14 + 10 = 402. Some
    // frames are 25 or 26 pixels wide, wider than the 20-pixel faces.
    castle.addFrame(new Frame(0, 500, -3, 0, 28 * 12 + 14, 0, 26, 18));
    castle.addFrame(new Frame(500, 150, -3, 0, 28 * 13 + 12, 0, 26, 18));
    castle.addFrame(new Frame(650, 150, 1, 0, 28 * 14 + 10, 0, 25, 18));
    castle.addFrame(new Frame(800, 1000, 1, 0, 427, 0, 26, 18));
    castle.addFrame(new Frame(1800, 150, 1, 0, 28 * 14 + 10, 0, 25, 18));
    castle.addFrame(new Frame(1950, 150, -3, 0, 28 * 13 + 12, 0, 26, 18));
    // Digit zero and the letters o and O give three spellings of the same key.
    smileys.put("0-0", castle);
    smileys.put("o-o", castle);
    smileys.put("O-O", castle);
  }
  
  /**
   * Returns Lookup.EMPTY for a null instance or an empty table field, and the cached lookup
   * otherwise.
   */
  public static Lookup iconSetOf(EmoticonIcons icon) {
    if (icon != null && icon.smileys != null) {
      return icon.getIconSet();
    } else {
      return Lookup.EMPTY;
    }
  }
  
  /**
   * The first call copies every key into a new MapLookup sized to the table, and later calls
   * return that same object. Changes to the table after the first call would not reach the copy.
   */
  public Lookup getIconSet() {
    // built lazily on first request
    if (iconSet == null) {
      // Created as a MapLookup so that the put calls below can cast back to it.
      iconSet = MapLookup.create(this.size());
      // Goes by index, which relies on keyAt covering the positions 0 to size() - 1.
      for (int i = 0; i < this.size(); i++) {
        final String key = this.getSmileyKey(i);
        // A key read by index is looked up again by name, so getSmiley and getSmileyKey must use
        // the same map.
        final Picture smiley = this.getSmiley(key);
        ((MapLookup)iconSet).put(key, smiley);
      }
    }
    
    return iconSet;
  }
  
  /**
   * The cast means every value stored in the constructor must be a Picture, or this throws
   * ClassCastException.
   */
  public Picture getSmiley(String key) {
    return (Picture) smileys.get(key);
  }
  
  /**
   * Gives the key at an index in the table's own order, used by getIconSet to walk all entries.
   */
  public String getSmileyKey(int index) {
    return (String) smileys.keyAt(index);
  }
  
  /**
   * Counts keys, not pictures, because many keys share one picture.
   */
  public int size() {
    return smileys.size();
  }

}
