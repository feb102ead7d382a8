/*
 * Abstract game page whose content, built by createContent, is a skinned frame around a column
 * holding the next-turn countdown, the Redo, Disjoin, optional View and Leave buttons, and a
 * sidebar options button. Each button's listener receives this panel, through which it reaches the
 * owner and the stored button items. The constructor only creates the column; createContent
 * appends to it, so each call adds another full set of rows. onShow and onHide are final and only
 * pass on to the superclass.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.OptionsMenuHolder;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.MediaComponent;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Panel shown during a game with the turn countdown and the game buttons.
 */
public abstract class GameHudPanel extends Page {

  // the owner (container) of this panel
  HudActions owner;
  
  /**
   * Null until createContent builds it from the current settings' options.
   */
  OptionsMenuHolder turnLabel;
  
  // the countdown clock representing time to play
  private MediaComponent countdown;

  // buttons whose visibility is updated
  Element redoButton;
  /**
   * Like redoButton, this holds the wrapped item appended to the column rather than the Button2
   * itself, so changes act on the whole item.
   */
  Element disjoinButton;
  
  // which is only defined if the game supports view
  Element viewButton;
  
  // turn panel layout
  private WeightedLinearLayout layout; 

  
  /**
   * The column is made here, before createContent fills it.
   */
  protected GameHudPanel(HudActions owner) {
    this.owner = owner;
    
    // turn panel layout
    layout = Ui.createColumn(16);
  }

  /**
   * Returns the content with the turn countdown and the buttons.
   */
  @Override
  protected final Element createContent() {
    // content
    Scalable availableWindow = getOwner().getDisplay().getScalableLarge();
    // Both the panel's dimension and its three-column skin come from the display's large scalable
    // image.
    SkinBox frame = new GamePanelRefresher(this,
      new ViewPanel(
        new ViewPanelStyle(
          Insets.of(25, 15, 0, 7),
          Dimension.of(availableWindow.getWidth(), availableWindow.getHeight()),
          new ThreeColumnLayout(
            availableWindow, 0, 33, 113, availableWindow.getWidth(), 0, availableWindow.getHeight(), true)
      )
    ));
    
    turnLabel = new OptionsMenuHolder(SettingsHolder.getCurrent().getOptions());
    // Closing the options holder runs the undo-all callback for this panel.
    turnLabel.setCloseHandler(new TurnPanelUndoAllCallback(this));
    layout.append2(Ui.createItem(new TextLine(Messages.translate("NextTurn[i18n]: Next Turn") + ": ")));
    countdown = new MediaComponent(new GameHudTimeSource(this), true, true, false);
    // The countdown sits centered in a slot 150 wide and as tall as its preferred height, and is
    // the column's only expanding row.
    layout.addExpanding(Ui.createSized(Ui.createCentered(countdown), 150, countdown.getPreferredHeight()));
    
    layout.append2(Ui.createVerticalSpacer(11));
    Button2 redo = new Button2(Messages.translate("Redo[i18n]: Redo"));
    redo.setListener(new RedoAction(this));
    redoButton = Ui.createItem(Ui.createFixedWidth(redo, 100));
    layout.append2(redoButton);
    Button2 disjoin = new Button2(Messages.translate("Disjoin[i18n]: Disjoin"));
    disjoin.setListener(new HudSaveAction(this));
    disjoinButton = Ui.createItem(Ui.createFixedWidth(disjoin, 100));
    layout.append2(disjoinButton);
    // View is added only when the style is a GameContextHolder; otherwise viewButton stays null.
    if (getStyle() instanceof GameContextHolder) {
      Button2 view = new Button2(Messages.translate("View[i18n]: View"));
      view.setListener(new HudEditAction(this));
      viewButton = Ui.createItem(Ui.createFixedWidth(view, 100));
      layout.append2(viewButton);
    }
    Button2 leave = new Button2(Messages.translate("Leave[i18n]: Leave") + " \u27B2");
    leave.setListener(new HudExitAction(this));
    layout.append2(Ui.createItem(Ui.createFixedWidth(leave, 100)));
    
    layout.append2(Ui.createVerticalSpacer(13));
    // The options button draws the display's sidebar image and is wrapped in a clickable label
    // carrying its description.
    Button2 options = new SidebarLayout(getOwner().getDisplay().getSidebarImage());
    options.setListener(new HudTurnAction(this));
    layout.append2(Ui.createCentered(new ClickableLabel(options, Messages.translate("GameOptionsPanel[i18n]: Game options panel."))));
    
    // The filled column becomes the frame's single child, and the frame is the page content
    // returned.
    frame.setChild(Ui.createLayoutElement(layout));
    return frame;
  }

  @Override
  public final void onShow() {
    super.onShow();
  }

  @Override
  public final void onHide() {
    super.onHide();
  }

  /** The panel as it stands, under the name the game screen's notice handlers read it by. */
  public final GameHudPanel getCurrent() {
    // Returns this same instance; no copy is made.
    return this;
  }

  /** Same as onHide. */
  public final void hide() {
    // Goes through the final onHide, so it runs only the superclass hide logic.
    onHide();
  }


  
}
