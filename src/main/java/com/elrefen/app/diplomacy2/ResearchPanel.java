package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.action.AbortResearchDialog;
import com.elrefen.app.ui.action.InformationDialog;
import com.elrefen.app.ui.action.ResearchDialog;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.SelectionIcon;
import com.elrefen.app.ui.profile.SizedPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Research view for the map selection: spending slider, then either the current invention or a
 * select prompt, plus an optional advancements summary.
 */
public class ResearchPanel extends WeightedLinearLayout {

  private MapView game;

  /** The model used for income. */
  NationalIncome researchModel;

  /** The research spending slider. */
  SizedPanel spendingSlider;

  /** The current research section. */
  private SkinnedButton currentResearchLabel;

  /** Icon showing the current invention. */
  private SelectionIcon progressPanel;

  /** The disbursed amount. */
  private FundsPanel disbursedField;

  /** The progress. */
  private ColorLabel progressField;

  /** The estimated turns for completion. */
  private ColorLabel timeEstimateField;

  /** The section shown when nothing is researched. */
  private SkinnedButton noResearchPanel;

  /** The panel displaying the advancements summary. */
  private IncomeSummaryPanel advancementsPanel;

  /** The panel for selecting a invention. */
  ResearchDialog researchSelectPanel;

  /** The panel displaying information on an advancement. */
  private InformationDialog researchListPanel;

  /** The panel to abort an advancement. */
  AbortResearchDialog advancementPanel;

  /**
   * Builds every section up front; refresh() then shows or hides them for the selected province.
   */
  public ResearchPanel(MapView game, Refreshable refreshHandler) {
    // initial
    super(Orientation.VERTICAL, 16);
    this.game = game;

    // create model
    researchModel = NationalIncome.create(game.getState(), null);

    // research spending
    spendingSlider = new SizedPanel(0, 100);
    // Slider runs 0 to 100, shown as a percentage; the step buttons move it by 1 or 10.
    spendingSlider.setFormatter(new PercentFormatter(ResearchPanel.this));
    spendingSlider.addLeft(-1, "-1%");
    spendingSlider.addLeft(-10, "-10%");
    spendingSlider.addRight(1, "+1%");
    spendingSlider.addRight(10, "+10%");

    // set listener
    spendingSlider.setListener(new SpendingChangeHandler(ResearchPanel.this, game, refreshHandler));

    // append
    this.append(Ui.createSpacer(0, 5));
    // Each section is preceded by a 5 pixel spacer.
    this.append(new SkinnedButton(Messages.translate("ResearchSpending[i18n]: Research Spending"), spendingSlider));

    // -- CURRENT RESEARCH SECTION --

    // a callout box that can be hidden
    WeightedLinearLayout currentResearchBody = Ui.createLayout();

    // project description
    this.currentResearchLabel = new SkinnedButton(Messages.translate("CurrentResearch[i18n]: Current Research"), currentResearchBody);

    // append
    this.append(Ui.createSpacer(0, 5));
    this.append(currentResearchLabel);

    // progress icon
    this.progressPanel = new SelectionIcon(game, new ResearchChangeListener(ResearchPanel.this));

    // view button
    HighlightButton researchButton = new HighlightButton();
    // Cuts a 24x24 icon at offset (88, 0) from the sheet.
    researchButton.setImage(new ImageDrawable(SoundBank.getCueSlot21(), 88, 0, 24, 24));
    researchButton.setListener(new ShowAdvancementsAction(ResearchPanel.this, game));
    this.disbursedField = new FundsPanel(game, null);
    this.disbursedField.setShowPercent(false);

    // progress field
    progressField = new ColorLabel();

    timeEstimateField = new ColorLabel();

    // set
    currentResearchBody.append(
      Ui.createGrid("....", this.progressPanel, Ui.createSized(researchButton, 64, 64), Ui.createGap(5),
      Ui.createMargin(Ui.createStack("...", Ui.createGrid("..", new ColorLabel(Messages.translate("Disbursed[i18n]: Disbursed") + ": ", -8355712), this.disbursedField),
      Ui.createGrid("..", new ColorLabel(Messages.translate("Progress[i18n]: Progress") + ": ", -8355712), this.progressField),
      Ui.createGrid("..", new ColorLabel(Messages.translate("TimeEstimate[i18n]: Time Estimate") + ": ", -8355712), this.timeEstimateField)))));

    // -- NO RESEARCH SECTION --

    // a callout box that can be hidden
    WeightedLinearLayout noResearchBody = Ui.createLayout();

    // no project description
    this.noResearchPanel = new SkinnedButton(Messages.translate("NoResearch[i18n]: No Research"), noResearchBody);

    // append
    this.append(Ui.createSpacer(0, 5));
    // Only one of the current-research and no-research sections is visible at a time; refresh()
    // decides which.
    this.append(noResearchPanel);

    // no project selection
    HighlightButton selectButton = new HighlightButton(Messages.translate("SelectDOT[i18n]: Select..."));
    selectButton.setListener(new SelectResearchAction(ResearchPanel.this, game));

    // set
    noResearchBody.append(Ui.createGrid("..-.", Ui.createSpacer(10, 0),
        Ui.createMargin(new ColorLabel(Messages.translate("Invention[i18n]: Invention") + ": ")), Ui.createSpacer(0), Ui.createFixedWidth(Tutorials.wrap(ActionIcon.SELECT_TUTORIAL, selectButton), 120)));

    // expanding filler
    this.addExpanding(Ui.createSpacer(0));

    // advancements summary - if ADV enabled only
    if (game.getState().getBoard().getRules().isEnabled()) {
      // Built only when the rule is on, so advancementsPanel stays null otherwise and refresh()
      // checks for that.
      advancementsPanel = new IncomeSummaryPanel(game);
      this.append(new SkinnedButton(Messages.translate("Advancements[i18n]: Advancements"), Ui.createSpannedRow(".-.", new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", -8355712), Ui.createSpacer(0), advancementsPanel)));
    }

    // popups
    this.researchSelectPanel = new ResearchDialog(game, new ResearchCancelCallback(ResearchPanel.this, refreshHandler));
    // The detail dialog needs no follow-up when closed.
    this.researchListPanel = new InformationDialog(game, new NoOpCallback(ResearchPanel.this));
    this.advancementPanel = new AbortResearchDialog(game, new ResearchDoneCallback(ResearchPanel.this, refreshHandler));

    // refresh
    refresh();
  }

  /**
   * Shows details of one invention in the information dialog; used by both the sidebar and the
   * progress icon.
   */
  public void showAdvancementFor(Invention invention) {
    // show advancement for selected
    researchListPanel.setSelectedItem(invention);

    // show dialog
    update(researchListPanel);
  }

  /**
   * Syncs all fields with the selected province; with no selection, everything keeps its previous
   * values.
   */
  public void refresh() {
    // get selection
    Province selection = game.getSelection();
    if (selection != null) {  // maybe a deselect
      // update slider
      spendingSlider.setValue(selection.getPopulation());

      // reload model
      researchModel.update(game.getState(), selection);

      // show/hide appropriate panel
      if (selection.hasGovernor()) {
        // obtain invention
        Invention invention = selection.getGovernor();

        // show current research panel, hide others
        currentResearchLabel.setVisibility(Visibility.VISIBLE);

        // current own invention
        progressPanel.setSelection(invention);  // display invention

        // disbursed tax (for this invention)
        disbursedField.setAmount(selection.getBaseTax());  // for this invention
        // The cost sets the bar maximum and also divides the progress; a cost of 0 would divide by
        // zero in the next step.
        disbursedField.setMax(invention.costOf(game.getState().getDefaultUnit()));  // invention cost as max

        // progress field
        progressField.setText(Percent.PERCENT_0.format((long) (selection.getBaseTax() * 100 / invention.costOf(game.getState().getDefaultUnit()))));

        // time estimate field
        timeEstimateField.setText(TurnState.formatTurns(invention.estimateTurns(selection, researchModel)));

        // hide
        noResearchPanel.setVisibility(Visibility.INVISIBLE_GONE);
      }
      else {
        // no advancement avail -hide current panel, show other panel
        currentResearchLabel.setVisibility(Visibility.INVISIBLE_GONE);

        // show
        noResearchPanel.setVisibility(Visibility.VISIBLE);
      }

      // advancements panel available?
      if (advancementsPanel != null) {
        // update income
        advancementsPanel.setIncome(selection.getIncome());
      }
    }
  }

  /**
   * Refreshes the three popup dialogs; it does not release them.
   */
  public void dispose() {
    researchSelectPanel.refresh();
    researchListPanel.refresh();
    advancementPanel.refresh();
  }
  /**
   * Opens the given dialog over the screen.
   */
  void update(com.elvovex.lib.ui.select.BasePanel dialog) {
    Ui.getScreen().addFrame(dialog);
  }

}
