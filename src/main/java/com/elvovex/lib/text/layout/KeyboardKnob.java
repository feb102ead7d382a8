/*
 * Draws one keyboard key and reports its size, taking every color, offset, view, icon, sound and
 * padding from the shared KeyboardKnobs owner. Keys whose knob model is active use the owner's
 * popup set, and the rest use its input set. paint restarts its elapsed time on each state change,
 * picks a view and color by state, then draws an icon for special keys or the key's character.
 * setModel must run before any other call, since each of them reads the model.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Knob;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.KeyButtonState;
import com.elvovex.lib.text.editor.field.EditorLayout;
import com.elvovex.lib.text.editor.field.KeyButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Tap;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;

/**
 * Skin of a single key, drawing its view and either its icon or its character.
 */
public class KeyboardKnob implements Tap {

   final KeyboardKnobs owner;

   /**
    * Built once around this knob. paint refreshes the character field before passing this sequence
    * to drawText.
    */
   private CharSequence text;

   public KeyboardKnob(KeyboardKnobs owner) {
      this.owner = owner;
      this.text = new GlyphSequence(this);

   }

   @Override
   public void setContent(Surface content) {
      setModel((KeyButton) content);
   }

   public void setModel(KeyButton model) {
      this.model = model;
   }

   char character;
   private KeyButton model;
   /**
    * Last seen button and enabled states. A change to either one resets startTime, so the elapsed
    * time handed to each drawScaledRotated restarts from zero.
    */
   private KeyButtonState lastState;
   private ButtonState lastKnobState;
   private double startTime;

   /**
    * Plays popupFont when the knob model is active and inputFont otherwise.
    */
   @Override
   public void reset() {
      // play the button
      Sound2 snd = model.getModel().isActive() ? owner.popupFont : owner.inputFont;
      snd.play();
   }

   /**
    * Active keys, and keys with no knob model, use popupMinimum; other keys use inputMinimum.
    * getColumnWidth and the height methods follow the same rule and ignore their index.
    */
   @Override
   public int getPreferredWidth() {
      if (model.getModel() == null || model.getModel().isActive()) {
         return owner.popupMinimum.getWidth();
      } else {
         return owner.inputMinimum.getWidth();
      }
   }

   @Override
   public int getColumnWidth(int i) {
      return getPreferredWidth();
   }

   @Override
   public int getPreferredHeight() {
      if (model.getModel() == null || model.getModel().isActive()) {
         return owner.popupMinimum.getHeight();
      } else {
         return owner.inputMinimum.getHeight();
      }
   }

   @Override
   public int getRowHeight(int j) {
      return getPreferredHeight();
   }

   /**
    * Hit test in the key's own coordinates over the half-open area from 0 to width and height.
    * With width 40, x = 39 is inside and x = 40 is not.
    */
   @Override
   public boolean contains(int x, int y) {
      return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
   }

   @Override
   public void paint(TimedMedia media) {
      Knob keyModel = model.getModel();

      // save last state
      if (model.getState() != lastState){
         lastState = model.getState();
         startTime = media.getSeconds();
      }
      if (model.getEnabledState() != lastKnobState){
         lastKnobState = model.getEnabledState();
         startTime = media.getSeconds();
      }
      // The ordinal indexes the three-entry view and border arrays directly, and the seven-entry
      // color and offset arrays as ordinal*2 or ordinal*2+1, so it must stay within 0 to 2.
      int knobStateOrdinal = lastState.ordinal();

      // get dimensions
      int width = model.getWidth();
      int height = model.getHeight();

      // draw view
      int[] colors;
      Padding[] offsets;
      Picture[] views;
      Picture[] borders;
      Picture backgroundView;
      Insets padding;
      TextLayout fontColor;
      if (keyModel.isActive()) {
         backgroundView = owner.backgroundView;
         borders = owner.shiftBorders;
         views = owner.shiftViews;
         offsets = owner.shiftLabels;
         padding = owner.popupPadding;
         fontColor = owner.popupFontColor;
         colors = owner.shiftOffsets;
      } else {
         backgroundView = owner.labelView;
         borders = owner.normalBorders;
         views = owner.normalViews;
         offsets = owner.normalLabels;
         padding = owner.inputPadding;
         fontColor = owner.inputFontColor;
         colors = owner.normalOffsets;
      }
      int color;
      int horizontal;
      int vertical;
      double elapsed = media.getSeconds() - startTime; 
      // A disabled key ignores selection and the state ordinal. It draws the single disabled view
      // over the whole key and takes entry 6 of the color and offset tables.
      if (lastKnobState == ButtonState.DISABLED) {
         backgroundView.drawScaledRotated(media, 0, 0, width, height, elapsed);
         // the last entry holds the disabled settings
         color = colors[6];
         horizontal = offsets[6].getHorizontal();
         vertical = offsets[6].getVertical();
      } else if (model.isSelected()) {
         borders[knobStateOrdinal].drawScaledRotated(media, 0, 0, width, height, elapsed);
         color = colors[knobStateOrdinal * 2 + 1];
         horizontal = offsets[knobStateOrdinal * 2 + 1].getHorizontal();
         vertical = offsets[knobStateOrdinal * 2 + 1].getVertical();
      } else {
         views[knobStateOrdinal].drawScaledRotated(media, 0, 0, width, height, elapsed);
         color = colors[knobStateOrdinal * 2];
         horizontal = offsets[knobStateOrdinal * 2].getHorizontal();
         vertical = offsets[knobStateOrdinal * 2].getVertical();
      }

      // draw icon or character
      Picture icon = null;
      // Special functions get fixed icons. ALTER and SHIFT read the parent's selection to choose
      // lock or shift variants, so the parent must be an EditorLayout or the cast fails.
      switch (keyModel.getFunction()) {
      case CLOSE:
         icon = owner.closeView;
         break;
      case ELECT:
         icon = owner.electView;
         break;
      case ALTER:
         EditorLayout layout = (EditorLayout) model.getParent();
         icon = layout.getSelection().isAlter() ? owner.alterLockView : owner.alterView;
         break;
      case SHIFT:
         EditorLayout shiftLayout = (EditorLayout) model.getParent();
         icon = shiftLayout.getSelection().isShiftLock() ? owner.shiftLockView : (shiftLayout.getSelection().isShift() ? owner.shiftCapsView : owner.shiftView);
         break;
      // Only the five listed keys get an icon. Any other INPUT key leaves icon null and falls
      // through to character drawing.
      case INPUT:
         switch (keyModel.getKey()) {
         case ENTER:
            icon = owner.enterView;
            break;
         case BACKSPACE:
            icon = owner.backspaceView;
            break;
         case SPACE:
            icon = owner.spaceView;
            break;
         case ARROW_LEFT:
            icon = owner.arrowLeftView;
            break;
         case ARROW_RIGHT:
            icon = owner.arrowRightView;
            break;
         }
         break;
      default:
         throw new RuntimeException("Knob type not implemented: " + keyModel.getFunction());
      }

      if (icon != null) {
         // The icon is centred in the key minus padding, then shifted by the state offset. With
         // width 60, left and right padding 5 and an icon 20 wide, x = 5 + horizontal + (50 - 20)
         // / 2 = 20 + horizontal.
         int panelWidth = width - (padding.getLeft() + padding.getRight());
         int panelHeight = height - (padding.getTop() + padding.getBottom());
         int imageWidth = icon.getWidth2();
         int imageHeight = icon.getHeight2();

         // draw i) colored using media ii) with image
         media.setArgb(color);  // apply color
            icon.drawScaledRotated(media, padding.getLeft() + horizontal + (panelWidth - imageWidth) / 2, 
                         padding.getTop() + vertical + (panelHeight - imageHeight) / 2, 
                         imageWidth, imageHeight, elapsed);
         media.popColor();    // reset color 

      } else {
         // draw character
         this.character = keyModel.getCharacter();
         // A character of 0 means the key has nothing to show, so nothing is drawn over the view.
         if (character != 0) {

            int panelWidth = width - (padding.getLeft() + padding.getRight());
            int panelHeight = height - (padding.getTop() + padding.getBottom());

            fontColor.drawText(media, text, color, Alignment.CENTRED, Alignment.CENTRED,  
                               horizontal + padding.getLeft(), vertical + padding.getTop(),
                               panelWidth, panelHeight);
         }
      }
   }

   @Override
   public void tick(TimedMedia media) {
      // we do not react to anything actually
   }

}
