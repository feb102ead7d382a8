/*
 * Builds a column of up to four image buttons and routes each click through a small action object
 * to the shared ButtonPanelCallbacks held in listener. The constructor only stores three parallel
 * arrays, and createContent turns them into buttons. So setButtonEnabled, isSkipAllActive and
 * setSkipAll depend on content having been created. The length of buttonKinds decides which slots
 * exist: two or more entries add slot 1, three or more add slot 2, four add slot 3 with a fixed
 * icon, and five or more make slot 3 an on/off toggle whose icon setSkipAll swaps.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Panel with up to four image buttons shown during a game. Subclasses
 * choose the icons, labels, tutorials and callbacks.
 */
public abstract class ButtonPanel extends Page {
  
  
  // button callbacks
  ButtonPanelCallbacks listener;

  // buttons we interact with
  private Button2 undoAllButton;
  /**
   * Each of these stays null when buttonKinds is too short for its slot; only undoAllButton (slot
   * 0) is built for every panel.
   */
  private Button2 undoPreviousButton;
  private Button2 selectNextButton;
  private Button2 autoPlayButton;

  // icons for the auto-play button when off and on
  private TextSurface offIcon;
  /**
   * Set only when buttonKinds has five or more entries; isSkipAllActive tells the toggle state by
   * comparing the current normal image with onIcon by reference.
   */
  private TextSurface onIcon;
  
  // icon index of each button (x offset in the images = index * 40)
  private int[] buttonKinds;
  /**
   * Labels are shifted by one against slots: buttonLabels[0] goes with slot 1, [1] with slot 2 and
   * [2] with slot 3, and the slot 0 button has no label.
   */
  private String[] buttonLabels;
  /**
   * Tutorial keys indexed by slot 0 to 3; a null entry builds that button without a tutorial
   * wrapper.
   */
  private ComponentKey[] buttonImages;

  // column holding all buttons
  private WeightedLinearLayout buttonGroup;
  
  
  /**
   * The arrays are kept as given and read only in createContent; buttonKinds needs at least one
   * entry because slot 0 always reads buttonKinds[0].
   */
  ButtonPanel(int[] buttonKinds, String[] buttonLabels, ComponentKey[] buttonImages) {
    this.buttonKinds = buttonKinds;
    this.buttonLabels = buttonLabels;
    this.buttonImages = buttonImages;
    this.buttonGroup = Ui.createColumn(16);
  }
  
  /**
   * Sets the callbacks for the buttons.
   */
  void setListener(ButtonPanelCallbacks listener) {
    this.listener = listener;
  }
  
  /**
   * Returns the content with the buttons.
   */
  @Override
  protected final Element createContent() {
    // content
    Scalable availableWindow = getOwner().getDisplay().getScalable();
    // The frame calls onScale on this panel on every draw; its view panel takes its size from the
    // display's current scalable window.
    SkinBox frame = new ButtonPanelFrame(this, new ViewPanel(
      new ViewPanelStyle(Insets.of(0,
                                   0,
                                   9,
                                   17),
        Dimension.of(0, availableWindow.getHeight()),
        new ThreeColumnLayout(availableWindow, 0, 22, 93,
                              availableWindow.getWidth(),
                              0,
                              availableWindow.getHeight(), true)
      )
    ));
    // Buttons are appended from the highest slot down, so slot 3 is placed first and slot 0 last,
    // after a spacer of 5.
    buttonGroup.append2(Ui.createVerticalSpacer(22));
    
    if (buttonKinds.length >= 5) {
      buttonGroup.append2(Ui.createVerticalSpacer(4));
      // Icons are 40 by 40 cuts from the shared image strip at x = kind * 40; for SkipPanel's
      // kinds {3, 0, 2, 5, 6} the off icon starts at x = 200 and the on icon at x = 240.
      offIcon = new ImageDrawable(
        getOwner().getDisplay().getImages(), buttonKinds[3] * 40, 0, 40, 40);
      onIcon = new ImageDrawable(
        getOwner().getDisplay().getImages(), buttonKinds[4] * 40, 0, 40, 40);
      // The toggle is created without an icon and receives offIcon below, so it starts in the off
      // state and isSkipAllActive returns false.
      autoPlayButton = new SidebarLayout(getOwner().getDisplay().getSidebarImage());
      autoPlayButton.setListener(new AutoPlayAction(this));
      if (buttonImages[3] != null) { // with tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(Tutorials.wrap(buttonImages[3],
          new ClickableLabel(autoPlayButton, buttonLabels[2])), 1)));
      } else { // without tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(
          new ClickableLabel(autoPlayButton, buttonLabels[2]), 1)));
      }
      autoPlayButton.setAllImages(offIcon);
      buttonGroup.append2(Ui.createVerticalSpacer(6));
    } else if (buttonKinds.length >= 4) {
      buttonGroup.append2(Ui.createVerticalSpacer(4));
      autoPlayButton = new SidebarLayout(getOwner().getDisplay().getSidebarImage(),
        new ImageDrawable(
          getOwner().getDisplay().getImages(), buttonKinds[3] * 40, 0, 40, 40));
      autoPlayButton.setListener(new SkipAllAction(this));
      if (buttonImages[3] != null) { // with tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(Tutorials.wrap(buttonImages[3],
          new ClickableLabel(autoPlayButton, buttonLabels[2])), 1)));
      } else { // without tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(new ClickableLabel(autoPlayButton,
          buttonLabels[2]), 1)));
      }
      buttonGroup.append2(Ui.createVerticalSpacer(6));
    }
    
    if (buttonKinds.length >= 3) {
      buttonGroup.append2(Ui.createVerticalSpacer(4));
      selectNextButton = new SidebarLayout(getOwner().getDisplay().getSidebarImage(),
        new ImageDrawable(
          getOwner().getDisplay().getImages(), buttonKinds[2] * 40, 0, 40, 40));
      // Slot 2 clicks go through UndoPreviousAction, which calls listener.onSelectNext, so each
      // subclass's callbacks decide what slot 2 does.
      selectNextButton.setListener(new UndoPreviousAction(this));
      if (buttonImages[2] != null) { // with tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(Tutorials.wrap(buttonImages[2],
          new ClickableLabel(selectNextButton, buttonLabels[1])), 1)));
      } else { // without tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(
          new ClickableLabel(selectNextButton, buttonLabels[1]), 1)));
      }
      buttonGroup.append2(Ui.createVerticalSpacer(6));
    }
    
    if (buttonKinds.length >= 2) {
      buttonGroup.append2(Ui.createVerticalSpacer(4));
      undoPreviousButton = new SidebarLayout(getOwner().getDisplay().getSidebarImage(),
          new ImageDrawable(getOwner().getDisplay().getImages(), buttonKinds[1] * 40, 0, 40, 40));
      // Slot 1 clicks go through UndoAction, which calls listener.onUndoPrevious.
      undoPreviousButton.setListener(new UndoAction(this));
      if (buttonImages[1] != null) { // with tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(Tutorials.wrap(buttonImages[1],
          new ClickableLabel(undoPreviousButton, buttonLabels[0])), 1)));
      } else { // without tutorial
        buttonGroup.append2(Ui.createWrapper(Ui.createPadded(
            new ClickableLabel(undoPreviousButton, buttonLabels[0]), 1)));
      }
      buttonGroup.append2(Ui.createVerticalSpacer(6));
    }
    
    buttonGroup.append2(Ui.createVerticalSpacer(5));
    // Slot 0 is built in every case, on the grid image instead of the sidebar image and with no
    // label; its click calls listener.onUndoAll through UndoAllAction.
    undoAllButton = new GridLayout(getOwner().getDisplay().getGridImage(),
      new ImageDrawable(getOwner().getDisplay().getImages(), buttonKinds[0] * 40, 0, 40, 40));
    undoAllButton.setListener(new UndoAllAction(this));
    if (buttonImages[0] != null) {
      buttonGroup.append2(Ui.createTrailing(Tutorials.wrap(buttonImages[0], undoAllButton)));
    } else {
      buttonGroup.append2(Ui.createTrailing(undoAllButton));
    }
    buttonGroup.append2(Ui.createVerticalSpacer(14));
    frame.setChild(buttonGroup);    
    
    // The outer frame is fixed at 350 by 99 whatever number of buttons was added.
    return Ui.createSized(Ui.createFrame(frame), 350, 99);
  }

  @Override
  public final void onShow() {
    super.onShow();
  }

  @Override
  public final void onHide() {
    super.onHide();
  }

  /**
   * Enables or disables a button.
   * @param button the index (0=undoAll, 1=undoPrevious, 2=selectNext, 3=autoPlay).
   * @param enabled true for enabled, false for disabled.
   */
  void setButtonEnabled(int button, boolean enabled) {
    // Slot 0 has no null check because createContent always assigns it, so calling this before
    // createContent throws a NullPointerException for slot 0, while slots 1 to 3 are skipped when
    // their button is null; any index outside 0 to 3 throws.
    switch (button) {
      case 0 :
        undoAllButton.setState(enabled ? ButtonState.ENABLED : ButtonState.DISABLED);
        break;
      case 1 :
        // undo one
        if (undoPreviousButton!=null) { undoPreviousButton.setState(enabled ? ButtonState.ENABLED : ButtonState.DISABLED); }
        break;
      case 2 :
        // select next
        if (selectNextButton!=null) { selectNextButton.setState(enabled ? ButtonState.ENABLED : ButtonState.DISABLED); }
        break;
      case 3 :
        // auto-play
        if (autoPlayButton!=null) { autoPlayButton.setState(enabled ? ButtonState.ENABLED : ButtonState.DISABLED); }
        break;
      default :
        throw new RuntimeException("Button not available: " + button);
    }
  }
  
  /**
   * @return true if set to skip all, false if stopped.
   */
  boolean isSkipAllActive() {
    // The length check comes first so autoPlayButton is never read on panels with fewer than five
    // kinds, where the result is always false.
    return (buttonKinds.length >= 5) && (autoPlayButton.getImage(ButtonState5.NORMAL) == onIcon);
  }

  /**
   * @param skipAll true to skip all, false to stop.
   */
  void setSkipAll(boolean skipAll) {
    // Does nothing unless the panel has five kinds, the only case in which offIcon and onIcon
    // exist.
    if (buttonKinds.length >= 5) {
      autoPlayButton.setAllImages(skipAll ? onIcon : offIcon);
      autoPlayButton.setImage(skipAll ? onIcon : offIcon);
    }
  }

}
