/*
 * Builds the pictures for unit action buttons, each cut from the image returned by
 * SoundBank.getCueSlot19(). The methods form three layers: cut methods build a new ImageDrawable
 * over one rectangle of that sheet, some wrapped in a MarginWrapper; action-named methods each
 * pick one cut; and the panel-named methods at the end forward to an action method. Every call
 * builds new objects, so nothing is cached or shared between callers. Changing a cut's rectangle
 * changes every action and panel name that routes to it.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.ui.media.Picture;

public final class ActionIcons {

  // buttons
  public static final Picture buttonLeftIcon() {
    // The four button cuts are 34 pixels wide, at offsets 0, 34, 306 and 340, so left covers
    // columns 0 to 33 and center 34 to 67; each is wrapped with the margins 5, 0, 5, 0 passed to
    // MarginWrapper.
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 0, 0, 34, 32), 5, 0, 5, 0);
  }

  public static Picture buttonRightIcon() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 306, 0, 34, 32), 5, 0, 5, 0);
  }

  public static Picture buttonCenterIcon() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 34, 0, 34, 32), 5, 0, 5, 0);
  }
  
  public static Picture buttonFarRightIcon() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 340, 0, 34, 32), 5, 0, 5, 0);
  }

  
  // icons, named after their x offset in the sprite sheet
  public static Picture iconAt69() {
    // Plain cuts take a 32 by 32 rectangle at the given x offset and y 0, with no margin wrapper;
    // within each run the offsets step by 34, so 69 is followed by 103, 137 and so on.
    return new ImageDrawable(SoundBank.getCueSlot19(), 69, 0, 32, 32);
  }
      
  public static Picture iconAt103() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 103, 0, 32, 32);
  }
  
  public static Picture iconAt137() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 137, 0, 32, 32);
  }
  
  public static Picture iconAt171() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 171, 0, 32, 32);
  }
  
  public static Picture iconAt205() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 205, 0, 32, 32);
  }
  
  public static Picture iconAt239() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 239, 0, 32, 32);
  }
  
  public static Picture iconAt273() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 273, 0, 32, 32);
  }
  
  public static Picture iconAt888() {
    // Unlike its neighbours this cut is 34 wide, so it spans columns 888 to 921.
    return new ImageDrawable(SoundBank.getCueSlot19(), 888, 0, 34, 32);
  }
  
  public static Picture iconAt375() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 375, 0, 32, 32);
  }
  
  public static Picture iconAt409() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 409, 0, 32, 32);
  }
  
  public static Picture iconAt443() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 443, 0, 32, 32);
  }
  
  public static Picture iconAt477() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 477, 0, 32, 32);
  }
  
  public static Picture iconAt693() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 693, 0, 32, 32);
  }
  
  public static Picture iconAt510() {
    // The four cuts from 510 to 620 are 34 high and 36 or 38 wide; the first two get margins 6, 0,
    // 5, 0 and the other two 5, 0, 5, 0.
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 510, 0, 36, 34), 6, 0, 5, 0);
  }
  
  public static Picture iconAt546() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 546, 0, 38, 34), 6, 0, 5, 0);
  }
  
  public static Picture iconAt584() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 584, 0, 36, 34), 5, 0, 5, 0);
  }
  
  public static Picture iconAt620() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 620, 0, 38, 34), 5, 0, 5, 0);
  }
  
  public static Picture iconAt659() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 659, 0, 32, 32);
  }
  
  public static Picture iconAt726() {
    // The cuts from 726 to 819 are 31 by 31 and placed 31 apart, each wrapped with margins 1, 0,
    // -1, 0.
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 726, 0, 31, 31), 1, 0, -1, 0);
  }
  
  public static Picture iconAt757() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 757, 0, 31, 31), 1, 0, -1, 0);
  }
  
  public static Picture iconAt788() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 788, 0, 31, 31), 1, 0, -1, 0);
  }
  
  public static Picture iconAt819() {
    return new MarginWrapper(new ImageDrawable(SoundBank.getCueSlot19(), 819, 0, 31, 31), 1, 0, -1, 0);
  }
  
  public static Picture iconAt850() {
    // A 38-wide plain cut, covering columns 850 to 887.
    return new ImageDrawable(SoundBank.getCueSlot19(), 850, 0, 38, 32);
  }
  
  public static Picture iconAt921() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 921, 0, 31, 32);
  }
  
  public static Picture iconAt953() {
    return new ImageDrawable(SoundBank.getCueSlot19(), 953, 0, 32, 32);
  }
  

  // the actions under their names: the seven moves with an alternate look take the cuts in sheet
  // order with their alternates, the other actions the remaining cuts in sheet order

  public static Picture moveEngage() {
    // Action methods add no pictures of their own: each returns whatever its cut method builds, so
    // editing a cut changes the action too.
    return buttonLeftIcon();
  }

  public static Picture moveEngageAlt() {
    return buttonRightIcon();
  }

  public static Picture moveNoEngage() {
    return buttonCenterIcon();
  }

  public static Picture moveNoEngageAlt() {
    return buttonFarRightIcon();
  }

  public static Picture attackPosition() {
    return iconAt69();
  }

  public static Picture attackPositionAlt() {
    return iconAt375();
  }

  public static Picture attackUnit() {
    return iconAt103();
  }

  public static Picture attackUnitAlt() {
    return iconAt409();
  }

  public static Picture distantMove() {
    return iconAt137();
  }

  public static Picture distantMoveAlt() {
    return iconAt443();
  }

  public static Picture explore() {
    return iconAt171();
  }

  public static Picture exploreAlt() {
    return iconAt477();
  }

  public static Picture encamp() {
    return iconAt205();
  }

  public static Picture encampAlt() {
    // The encamp alternate is the margin-wrapped 36 by 34 cut at 510, so it is sized differently
    // from encamp's plain 32 by 32 cut at 205.
    return iconAt510();
  }

  public static Picture settlement() {
    // Actions without an alternate take the remaining cuts, and no two actions share a cut.
    return iconAt239();
  }

  public static Picture usePowers() {
    return iconAt273();
  }

  public static Picture changeHost() {
    return iconAt546();
  }

  public static Picture disband() {
    return iconAt584();
  }

  public static Picture create() {
    return iconAt620();
  }

  public static Picture enhance() {
    return iconAt659();
  }

  public static Picture heal() {
    return iconAt693();
  }

  public static Picture markDone() {
    return iconAt726();
  }

  public static Picture addDefenses() {
    return iconAt757();
  }

  public static Picture addOffenses() {
    return iconAt788();
  }

  public static Picture pillage() {
    return iconAt819();
  }

  public static Picture message() {
    return iconAt850();
  }

  public static Picture cancelRelation() {
    return iconAt888();
  }

  public static Picture declareWar() {
    return iconAt921();
  }

  public static Picture inspect() {
    return iconAt953();
  }

  // the same icons under the names the unit management panel uses

  public static Picture enhanceIcon() {
    // Panel names go through the action methods rather than the cuts, so reassigning an action's
    // cut also changes its panel icon.
    return enhance();
  }

  public static Picture pillageIcon() {
    return pillage();
  }

  public static Picture repairIcon() {
    return heal();
  }

  public static Picture detailIcon() {
    // detailIcon and infoIcon both resolve to inspect, so these two panel icons always look the
    // same.
    return inspect();
  }

  public static Picture infoIcon() {
    return inspect();
  }

  public static Picture manageIcon() {
    return changeHost();
  }

  public static Picture locationIcon() {
    // Shares the 137 cut with distantMove.
    return distantMove();
  }

  public static Picture nextIcon() {
    // Shares the 726 cut with markDone.
    return markDone();
  }

  public static Picture closeIcon() {
    // Shares the 584 cut with disband.
    return disband();
  }

}
