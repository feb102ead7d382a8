/*
 * Builds a dialog that asks to confirm ending the player's relation with one Province and shows
 * the happiness effect of doing so. onFrame and setItem store the province and call updateDisplay
 * only when the reference changes. updateDisplay reads the current diplomatic status, takes the
 * matching pair of happiness values from the board's rule set and hides each row whose value is
 * zero. Both buttons close the dialog before calling the listener, and End Relation passes
 * old_relation. hide resets the province to null, so a later onFrame with the same province
 * refreshes the display.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.ui.Ui.createFixedWidth;
import static com.elvovex.lib.ui.Ui.createHorizontalLayout;
import static com.elvovex.lib.ui.Ui.createRowPanel;
import static com.elvovex.lib.ui.Ui.createStretch;
import static com.elvovex.lib.ui.Ui.createVerticalLayout;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

/** 
 * The cancel relation dialog asks to confirm ending a diplomatic relation.
 */
public class CancelRelationDialog extends ReportDialog {
  
  
  // the relation we are showing
  Province old_relation;
  
  
  // ui references
  private TextLine messageLabel;
  /**
   * Holds both happiness rows and is hidden as a whole when both values are zero.
   */
  private SkinnedButton effectPanel;
  private WeightedLinearLayout happinessRow;
  private Duration happinessValue;
  private WeightedLinearLayout opponentHappinessRow;
  private Duration opponentHappinessValue;
  
  
  /**
   * Creates a new cancel relation dialog.
   * 
   * @param map the map view.
   * @param action the action listener to handle the cancel relation events.
   */
  public CancelRelationDialog(MapView map, RelationSelectionListener action) {
    super(map, action, Messages.translate("CancelRelation[i18n]: Cancel Relation"));
    
    WeightedLinearLayout layout = createVerticalLayout();
    setContent(layout);
    
    WeightedLinearLayout panelLayout = createVerticalLayout();
    layout.addExpanding(new Frame(panelLayout));
    
    this.messageLabel = new ColorLabel();
    panelLayout.addExpanding(messageLabel);
    
    WeightedLinearLayout effectLayout = createVerticalLayout();
    // The rows below go into effectLayout, which this SkinnedButton wraps, so hiding effectPanel
    // hides both rows.
    this.effectPanel = new SkinnedButton(Messages.translate("Effect[i18n]: Effect"), effectLayout);
    panelLayout.append2(effectPanel);
    this.happinessRow = createHorizontalLayout();
    effectLayout.append2(happinessRow);
    this.happinessRow.append2(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness")+": ", 0xff808080));
    // The stretch takes the free width, pushing the value and its caption to the row's far end.
    this.happinessRow.addExpanding(createStretch());
    this.happinessValue = new Duration();
    this.happinessRow.append2(this.happinessValue);    
    this.happinessRow.append2(new CaptionLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));
    
    this.opponentHappinessRow = createHorizontalLayout();
    effectLayout.append2(opponentHappinessRow);
    this.opponentHappinessRow.append2(new ColorLabel(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)")+": ", 0xff808080));
    this.opponentHappinessRow.addExpanding(createStretch());
    this.opponentHappinessValue = new Duration();
    this.opponentHappinessRow.append2(this.opponentHappinessValue);
    this.opponentHappinessRow.append2(new CaptionLabel(Messages.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.")));
    
    WeightedLinearLayout buttonLayout = createHorizontalLayout();
    layout.append2(createRowPanel(buttonLayout));
    
    HighlightButton button = new HighlightButton(Messages.translate("EndRelation[i18n]: End Relation"), true);
    // On click this action closes the dialog and passes old_relation to action.selectRelation.
    button.setState(new EndRelationAction(this, action));
    // Both buttons get a fixed width of 120 so they match in width.
    buttonLayout.append2(Tutorials.wrap(ActionIcon.END_RELATION_ICON, createFixedWidth(button, 120)));
    
    button = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
    button.setState(new CancelRelationAction(this, action));
    buttonLayout.append2(createFixedWidth(button, 120));
    
    // Since old_relation starts as null, this call finds no change and does not run updateDisplay;
    // the rows keep their initial visibility until a province is set.
    onFrame((Province) null);
  }
        
  
  /**
   * Override to hide also the relation information.
   */
  @Override
  public void hide() {
    super.hide();
    
    // Clearing the province here makes the next onFrame with any non-null province, even the same
    // one, refresh the message and effects.
    onFrame((Province) null);
  }

  
  /**
   * Updates the display with the current relation (if any).
   */
  private void updateDisplay() {
    // With no province only the message is cleared; the effect rows and panel keep the visibility
    // they had for the last province shown.
    if (this.old_relation != null) {
      // display message
      this.messageLabel.setText(Messages.translateFormat("CancelDiploWithXETC[i18n]: Cancel the diplomatic relation with {0}?", this.old_relation.getRegion().toString()));
      
      // display effect
      RuleSet rules = game.getGameState().getBoard().getRuleSet();
      int happiness = 0;
      int opponentHappiness = 0;
      // The status is read at display time from the player's nation's diplomacy, so it reflects
      // the relation as it stands now.
      switch (game.getNation().getDiplomacy().getStatus(this.old_relation)) {
        case ALLIANCE:
          happiness = rules.getAllianceHappiness();
          opponentHappiness = rules.getAllianceOpponentHappiness();
          break;
        case AT_PEACE:
          happiness = rules.getPeaceHappiness();
          opponentHappiness = rules.getPeaceOpponentHappiness();
          break;
        case PROTECTOR:
          happiness = rules.getProtectorHappiness();
          opponentHappiness = rules.getProtectorOpponentHappiness();
          break;
        case PROTECTORATE:
          happiness = rules.getProtectorateHappiness();
          opponentHappiness = rules.getProtectorateOpponentHappiness();
          break;
        default:
          // Any status other than the four above throws, so onFrame must only receive a province
          // with which one of these relations exists.
          throw new RuntimeException("We cannot cancel the following relation: "+game.getNation().getDiplomacy().getStatus(this.old_relation));
      }
      
      // For example, an alliance whose rules give own happiness -2 and opponent 0 shows only the
      // own row with -2, and the effect panel stays visible.
      boolean isEffect = false;
      if (happiness != 0) {
        this.happinessValue.setDuration(happiness);
        this.happinessRow.setVisibility(Visibility.VISIBLE);
        isEffect = true;
      } else {
        this.happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      if (opponentHappiness != 0) {
        this.opponentHappinessValue.setDuration(opponentHappiness);
        this.opponentHappinessRow.setVisibility(Visibility.VISIBLE);
        isEffect = true;
      } else {
        this.opponentHappinessRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      // The panel is shown if at least one of the two rows is visible.
      this.effectPanel.setVisibility(isEffect? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    } else {
      // remove display
      this.messageLabel.setText((CharSequence) null);
    }
  }
    
  
  /**
   * Sets the relation to show and updates the display if it changed.
   * 
   * @param relation the relation to show.
   */
  public void onFrame(Province relation) {
    // The check compares references, not equals, so passing the same province again does nothing.
    if (relation != this.old_relation) {
      // update relation
      this.old_relation = relation;
      
      // update display
      updateDisplay();
    }
  }
  
  

	/** Same as onFrame: the nation the game screen opens the dialog for. */
	public void setItem(Province nation) {
		// Forwards unchanged, so it goes through the same change check as onFrame.
		onFrame(nation);
	}
}
