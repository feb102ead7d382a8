/*
 * Builds and refreshes the editor view for one LocalizedValue. It has a header with the default
 * value, an input field, a translator row, a coin reward, four status elements and an
 * automatic-translation area, laid out in three bands. The constructor only creates and arranges
 * widgets; update stores the context and refills the widgets when a different translation object
 * arrives. The root is a ButtonVisibilityUpdate, which re-decides status visibility on every draw
 * from the package-visible fields. SubmitAction, LinkClickListener and TranslateTaskAction are
 * attached here as listeners and read the same fields.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.AbstractSpinner;
import com.elvovex.lib.ui.widget2.SpinnerComponent;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.clan.ui.UserLinkBase;
import com.elvovex.lib.view.layout.ComponentGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The translation editor panel.
 */
public class TranslationEditorPanel extends TranslationEditorBase {
  
  /**
   * Stored by update.
   */
  Components context;
  /**
   * Set by update. SubmitAction uses it for renameEntry and ButtonVisibilityUpdate uses it for the
   * user and member checks.
   */
  DomainCache detail;
  /**
   * Compared by reference in update. It stays null until update is given an entry, and
   * ButtonVisibilityUpdate does nothing while it is null.
   */
  LocalizedValue translation;

  // view
  private WeightedLinearLayout root;
  /**
   * Shows the translation's default value.
   */
  private TextLine headerLabel;
  /**
   * Shows the translation's alt value, the automatic translation.
   */
  TextLine originalLabel;
  
  /**
   * Filled by update and read by SubmitAction when submitting.
   */
  TextEditor inputField;
  UserLink translatorWidget;
  
  ComponentGroup translatorRow;
  private TextLine translatorName;
  private TextLine coinsLabel;

  /**
   * The four status elements share one grid cell; ButtonVisibilityUpdate keeps exactly one of them
   * visible.
   */
  Button2 submitButton;
  Element lockedButton;
  Element lockingButton;
  Element bannedButton;
  
  /**
   * Enabled only while the translation has no alt value.
   */
  Button2 translateButton;
  
  /**
   * Creates a new translation panel with default resolver.
   */
  public TranslationEditorPanel() {
    // Falls back to the Registry.DEFAULT resolver.
    this(Registry.DEFAULT);
  }

  /**
   * Creates a new translation panel.
   */
  public TranslationEditorPanel(Resolver resolver) {
    super(resolver);
    // The app context is cast to ViewSpecParser, so it must be one or the cast throws; here it
    // only supplies the default font.
    ViewSpecParser parser = (ViewSpecParser)AppContextHolder.getContext();

    // Because root is a ButtonVisibilityUpdate ticking with a delay of 4, the status logic runs
    // whenever this panel is drawn.
    root = new ButtonVisibilityUpdate(this, 4); 
    headerLabel = new TextLine(this.getContext().getAudio());
    
    // original label, with automatic translation
    originalLabel = new TextLine(this.getContext().getAudio());
    // The core is cast to LabelSkin only to set natural alignment.
    LabelSkin labelSkin = (LabelSkin)originalLabel.getCore();
    labelSkin.setAlignment(Alignment.NATURAL);
    
    // input field
    inputField = new LineEditor(this.getContext().getBundle());
    inputField.setHint(Messages.translate("TranslateHere[i18n]: Translate here") + "...");
    InputKnob inputBox = ((InputKnob)inputField.getOwner());
    inputBox.reset();
    
    // translator row
    translatorWidget = new UserLink((UserLinkBase)this.resolve(UserLinkBase.FACTORY), true);
    // Clicking the translator link opens that user's profile through LinkClickListener.
    translatorWidget.setListener(new LinkClickListener(this));
    TextLine translatorLabel = new SimpleTextLine(this.getContext().getVideo(), Messages.translate("TranslatedBy[i18n]: Translated by") + ":");

    // Two-column grid: a horizontal box, then "Translated by:", a spacer and the user link.
    translatorRow = Ui.createGrid("..",
      Ui.wrap(new OrientedBox(this.getContext().getMedia(), Orientation.HORIZONTAL)),
      Ui.createPattern(".-.",
        Ui.wrap(translatorLabel),
        Ui.createSpacer(0),
        translatorWidget)
    );
    
    translatorName = new SimpleTextLine(this.getContext().getVideo());
    
    // user coins label
    coinsLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), parser.getDefaultFont(), 0xfffedc44, Alignment.POPULAR, Alignment.POPULAR)));
    
    // buttons
    submitButton = new Button2(this.getContext().getSettings(), Messages.translate("Submit[i18n]: Submit"));
    submitButton.setListener(new SubmitAction(this));

    Element locked = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), parser.getDefaultFont(), 0xffff6000, Alignment.POPULAR, Alignment.POPULAR)), Messages.translate("lockedna[i18n]: locked: n/a"));
    locked = Ui.createCentered(locked);
    locked = Ui.createSpaced(locked, 4);
    locked = Ui.createIndexed(locked, 0x30000000);
    locked = Ui.createPadded(locked, 3, 3, 6, 6);
    // Boxing to the submit button's maximum height gives each status element that same height.
    locked = Ui.createBoxed(locked, submitButton.getMaxHeight());
    lockedButton = locked;

    // Pairs the locking text with a spinner fixed at width 20; it is then wrapped the same way as
    // the locked element.
    Element lockingRow = Ui.createPattern("..",
      new TextLine(this.getContext().getAudio(), Messages.translate("locking[i18n]: locking")),
      Ui.createFixed(new SpinnerComponent((AbstractSpinner)resolve(AbstractSpinner.PROVIDER)), 20)
    );
    lockingRow = Ui.createCentered(lockingRow);
    Element locking = Ui.createSpaced(lockingRow, 4);
    locking = Ui.createIndexed(locking, 0x30000000);
    locking = Ui.createPadded(locking, 3, 3, 6, 6);
    locking = Ui.createBoxed(locking, submitButton.getMaxHeight());
    lockingButton = locking;

    Element banned = new TextLine(this.getContext().getAudio(), Messages.translate("banned[i18n]: banned"));
    banned = Ui.createCentered(banned);
    banned = Ui.createSpaced(banned, 4);
    banned = Ui.createIndexed(banned, 0x30000000);
    banned = Ui.createPadded(banned, 3, 3, 6, 6);
    banned = Ui.createBoxed(banned, submitButton.getMaxHeight());
    bannedButton = banned;

    translateButton = new Button2(this.getContext().getSettings(), Messages.translate("Translate[i18n]: Translate") + "...");
    // Clicks start TranslateTaskAction.
    translateButton.setListener(new TranslateTaskAction(this));

    // === layout ===    
    WeightedLinearLayout topLayout = Ui.createWeightedLayout(8);
    WeightedLinearLayout topRightLayout = Ui.createWeightedLayout(8);
    // Each band has an expanding left layout and a right column fixed at 140 wide, whose contents
    // are 130 wide.
    root.addExpanding(Ui.createColored(0x08ffffff, Ui.createPattern("-.", topLayout, Ui.createWidth(topRightLayout, 140))));

    // set top panel
    topLayout.addExpanding(Ui.createWeighted(Ui.createColored(0x40000000, new ScrollBar(this.getContext().getDecoder(), Ui.createWeighted(headerLabel, 4))), 6));

    // translator name
    topRightLayout.append(Ui.createHeight(Ui.createPadded(Ui.wrap(translatorName), 8, 8, 6, 6), 130));
    // The expanding spacer takes the rest of the top-right column below the translator name.
    topRightLayout.addExpanding(Ui.createSpacer(0));
    
    WeightedLinearLayout midLayout = Ui.createWeightedLayout(8);
    WeightedLinearLayout midRightLayout = Ui.createWeightedLayout(8);
    root.addExpanding(Ui.createColored(0x08ffffff, Ui.createPattern("-.", midLayout, Ui.createWidth(midRightLayout, 140))));

    midLayout.addExpanding(Ui.createPadded(Ui.createColored(0x40000000, new ScrollBar(this.getContext().getDecoder(), 
        Ui.createWeighted(Ui.createGrid("-.", inputField, translatorRow), 4))), 6, 6, 0, 6));
    midRightLayout.addExpanding(Ui.createSpacer(0));
    
    midRightLayout.append(Ui.createPadded(Ui.createPattern("-.", 
      Ui.wrap(new TextLine(this.getContext().getAudio(), Messages.translate("Coins[i18n]: Coins") + ": ")), coinsLabel),
      8, 8, 6, 6));
    
    // Same four elements in the order banned, locking, locked, submit; visibility decides which
    // one is shown.
    midRightLayout.append(Ui.createWidth(Ui.createGrid("....", 
      bannedButton, lockingButton, lockedButton, submitButton), 130));
    midRightLayout.append(Ui.createGap(4));

    // bottom section
    root.append(Ui.createGap(5));

    WeightedLinearLayout bottomLayout = Ui.createWeightedLayout(8);
    WeightedLinearLayout bottomRightLayout = Ui.createWeightedLayout(8);
    root.addExpanding(Ui.createColored(0x08ffffff, Ui.createPattern("-.", bottomLayout, Ui.createWidth(bottomRightLayout, 140))));

    // translate option
    bottomLayout.append(Ui.createPadded(Ui.createBorder(new SimpleTextLine(this.getContext().getVideo(), Messages.translate("AutomaticTranslationViaTranlationAPI[i18n]: Automatic Translation via Translation API") + ":")), 6, 0, 4, 0));
    bottomLayout.addExpanding(Ui.createWeighted(Ui.createColored(0x40000000, new ScrollBar(this.getContext().getDecoder(), Ui.createWeighted(Ui.wrap(originalLabel), 4))), 6));
    bottomRightLayout.addExpanding(Ui.createSpacer(0));
    bottomRightLayout.append(Ui.createWidth(translateButton, 130));
    bottomRightLayout.append(Ui.createGap(4));
  }
  
  @Override
  public Element getKey() {
    // root is the element that gets displayed.
    return this.root;
  }

  @Override
  public void update(Components components, DomainCache detail, LocalizedValue translation) {
    this.context = components;
    this.detail = detail;
    
    // Passing the same object again only refreshes context and detail. A different object, even an
    // equal one, refills every widget and overwrites any text typed in the input field. A null
    // translation is stored, but the widgets keep their previous content.
    if (translation != this.translation) {
      // item is selected/changed
      this.translation = translation;
      if (translation != null) {
        this.headerLabel.setText(translation.getDefaultValue());
        this.originalLabel.setText(translation.getAltValue());
        
        // prefer the pending value
        if (translation.getPendValue() != null) {
          // A pending value wins over the stored value; with neither, the field is cleared to an
          // empty string.
          this.inputField.setText(translation.getPendValue()); 
          
        // ok, display previous non-pending value in input field
        } else {
          this.inputField.setText(translation.getValue() != null ? translation.getValue() : "");
        }

        this.inputField.requestFocus();

        // The translator row is hidden for each new entry, and a user is only loaded when the
        // translation names one.
        this.translatorRow.setVisibility(Visibility.INVISIBLE_GONE);
        if (translation.getUser() != null) {
          // load user as needed
          components.getConnection().getUsers().loadUser(new UserLoadCallback(this), translation.getUser());
        }
        this.translatorName.setText(translation.getDefaultAltValue());
        
        // The reward is multiplied by 1 if a value already exists, otherwise by the default
        // value's length. For example, a reward of 2 and a length of 15 give 30, while an entry
        // with a value gives 2.
        coinsLabel.setText(String.valueOf(components.getCoinCatalog().getTranslationReward() * (translation.hasValue() ? 1 : translation.getDefaultValueLength())));
        
        // reset lock/submit button state
        this.bannedButton.setVisibility(Visibility.INVISIBLE_GONE);
        // Resets to showing the locking element until ButtonVisibilityUpdate decides on its next
        // tick.
        this.lockingButton.setVisibility(Visibility.VISIBLE);
        this.lockedButton.setVisibility(Visibility.INVISIBLE_GONE);
        this.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        
        // translate button
        this.translateButton.setState(translation.getAltValue() == null ? ButtonState.ENABLED : ButtonState.DISABLED);
      }
    }
  }
 
}
