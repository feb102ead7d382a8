/*
 * Skin of the whole keyboard panel, which also carries the settings its keys draw with. The
 * constructor copies everything from the OptionMenuSkin the parser holds under styleKey into
 * package fields and state tables. Each KeyboardKnob created by getTap reads those through its
 * owner reference. The panel itself only fills its area with one view and sizes itself from the
 * skin's minimum, capped by its maximum; getLink supplies zero-size knobs that draw nothing.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.EditorPanel;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.ui.event.listener.Link;
import com.elvovex.lib.ui.event.listener.Tap;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;

/**
 * Skin of the keyboard panel, also holding the settings used by its keys.
 */
public class KeyboardKnobs implements Channel {

   /**
    * Key under which the parser holds the OptionMenuSkin read by the parser constructor.
    */
   public static final TextMetrics styleKey = new TextMetrics();

   private EditorPanel model;

   @Override
   public void setContent(Surface content) {
      setModel((EditorPanel) content);
   }

   public KeyboardKnobs(OptionMenuSkin skin) {
      // layout
      this.padding = skin.padding;
      this.minimum = skin.minimum;
      this.maximum = skin.maximum;
      this.fillView = skin.background;
      this.inputPadding = skin.optionPadding;
      this.inputMinimum = skin.optionMinimum;
      this.inputFont = skin.optionDecor;
      this.inputFontColor = skin.optionFont;

      // keys
      normalOffsets[0] = skin.optionNormalColor;
      normalOffsets[1] = skin.optionFocusNormalColor;
      normalOffsets[2] = skin.optionRolloverColor;
      normalOffsets[3] = skin.optionRolloverFocusColor;
      normalOffsets[4] = skin.optionPressedColor;
      normalOffsets[5] = skin.optionPressedFocusColor;
      normalOffsets[6] = skin.optionDisabledColor;
      normalLabels[0] = skin.optionNormalOffset;
      normalLabels[1] = skin.optionFocusNormalOffset;
      normalLabels[2] = skin.optionRolloverOffset;
      normalLabels[3] = skin.optionRolloverFocusOffset;
      normalLabels[4] = skin.optionPressedOffset;
      normalLabels[5] = skin.optionPressedFocusOffset;
      normalLabels[6] = skin.optionDisabledOffset;
      // View arrays hold the three plain views and border arrays the matching focused views, both
      // indexed by state; KeyboardKnob draws borders for selected keys.
      normalViews[0] = skin.optionNormalView;
      normalViews[1] = skin.optionRolloverView;
      normalViews[2] = skin.optionPressedView;
      normalBorders[0] = skin.optionFocusNormalView;
      normalBorders[1] = skin.optionRolloverFocusView;
      normalBorders[2] = skin.optionPressedFocusView;
      // Disabled keys draw this single view instead of a state view.
      labelView = skin.optionDisabledView;

      // option popup
      this.popupPadding = skin.optionSysPadding;
      this.popupMinimum = skin.optionSysMinimum;
      this.popupFont = skin.optionSysDecor;
      this.popupFontColor = skin.optionSysFont;
      this.electView = skin.optionSysIcon0;
      this.enterView = skin.optionSysIcon1;
      this.closeView = skin.optionSysIcon2;
      this.backspaceView = skin.optionSysIcon3;
      this.spaceView = skin.optionSysIcon4;
      this.arrowLeftView = skin.optionSysIcon5;
      this.arrowRightView = skin.optionSysIcon6;
      this.shiftView = skin.optionSysIcon7;
      this.shiftCapsView = skin.optionSysIcon8;
      this.shiftLockView = skin.optionSysIcon9;
      this.alterView = skin.optionSysIcon10;
      this.alterLockView = skin.optionSysIcon11;
      shiftOffsets[0] = skin.optionSysNormalColor;
      shiftOffsets[1] = skin.optionSysFocusNormalColor;
      shiftOffsets[2] = skin.optionSysRolloverColor;
      shiftOffsets[3] = skin.optionSysRolloverFocusColor;
      shiftOffsets[4] = skin.optionSysPressedColor;
      shiftOffsets[5] = skin.optionSysPressedFocusColor;
      shiftOffsets[6] = skin.optionSysDisabledColor;
      shiftLabels[0] = skin.optionSysNormalOffset;
      shiftLabels[1] = skin.optionSysFocusNormalOffset;
      shiftLabels[2] = skin.optionSysRolloverOffset;
      shiftLabels[3] = skin.optionSysRolloverFocusOffset;
      shiftLabels[4] = skin.optionSysPressedOffset;
      shiftLabels[5] = skin.optionSysPressedFocusOffset;
      shiftLabels[6] = skin.optionSysDisabledOffset;
      shiftViews[0] = skin.optionSysNormalView;
      shiftViews[1] = skin.optionSysRolloverView;
      shiftViews[2] = skin.optionSysPressedView;
      shiftBorders[0] = skin.optionSysFocusNormalView;
      shiftBorders[1] = skin.optionSysRolloverFocusView;
      shiftBorders[2] = skin.optionSysPressedFocusView;
      backgroundView = skin.optionSysDisabledView;
   }

   /**
    * Looks up the skin with styleKey; anything other than an OptionMenuSkin fails the cast.
    */
   public KeyboardKnobs(ViewSpecParser parser){
      this((OptionMenuSkin)parser.get(styleKey));
   }

   /**
    * Must be called, normally through setContent, before contains or paint, which read the panel
    * size.
    */
   public void setModel(EditorPanel panel) {
      this.model = panel;
   }

   private Insets padding;
   private Dimension minimum;
   private SizeLimit maximum;
   private Picture fillView;

   Insets inputPadding;
   Dimension inputMinimum;
   Sound2 inputFont;
   TextLayout inputFontColor;

   // icons
   Picture electView;
   Picture enterView;
   Picture closeView;
   Picture backspaceView;
   Picture spaceView;
   Picture arrowLeftView;
   Picture arrowRightView;
   Picture shiftView;
   Picture shiftCapsView;
   Picture shiftLockView;
   Picture alterView;
   Picture alterLockView;

   // insets
   Insets popupPadding;
   Dimension popupMinimum;

   Sound2 popupFont;
   TextLayout popupFontColor;

   int[] normalOffsets = new int[7];
   Padding[] normalLabels = new Padding[7];
   Picture[] normalViews = new Picture[3];
   Picture[] normalBorders = new Picture[3];

   int[] shiftOffsets = new int[7];
   Padding[] shiftLabels = new Padding[7];
   Picture[] shiftViews = new Picture[3];
   Picture[] shiftBorders = new Picture[3];

   Picture labelView;   // view for disabled normal keys

   Picture backgroundView;

   /**
    * Returns a new KeyboardKnob on every call, so each key keeps its own state tracking and start
    * time while sharing these settings.
    */
   @Override
   public Tap getTap() {
      return new KeyboardKnob(this);
   }

   /**
    * Link knobs have zero size and draw nothing.
    */
   @Override
   public Link getLink() {
      return new EmptyKeyboardKnob(this);
   }

   /**
    * Uses the minimum width unless it exceeds the maximum; minimum 800 and maximum 640 give 640.
    * Height follows the same rule, and the column and row variants ignore their index.
    */
   @Override
   public int getPreferredWidth() {
      int width = minimum.getWidth();
      return width > maximum.getWidth() ? maximum.getWidth() : width;
   }

   @Override
   public int getColumnWidth(int i) {
      return getPreferredWidth();
   }

   @Override
   public int getPreferredHeight() {
      int height = minimum.getHeight();
      return (height > maximum.getHeight() ? maximum.getHeight() : height); 
   }

   @Override
   public int getRowHeight(int j) {
      return getPreferredHeight();
   }

   @Override
   public boolean contains(int x, int y) {
      return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
   }

   /**
    * Fills the full panel with fillView, passing absolute media time rather than the per-state
    * elapsed time the keys use.
    */
   @Override
   public void paint(TimedMedia media) {
      int width = model.getWidth();
      int height = model.getHeight(); 

      fillView.drawScaledRotated(media, 0, 0, width, height, media.getSeconds());
   }

   @Override
   public void tick(TimedMedia media) {
      // nothing changing actually
   }

}
