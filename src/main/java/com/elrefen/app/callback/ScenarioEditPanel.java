/*
 * Builds the scenario editor's bottom bar with five titled sections (details, setting, nature,
 * objects, players) and turns map clicks into scenario edits. configure creates each widget and
 * wires it to a small listener class from this package, and those classes reach back into the
 * package-private fields here, mainly scenario and the lists. setScenario stores the scenario and
 * calls refresh, which clears the bar and refills fields and lists from it, so configure must run
 * first. handleSelection then acts on a clicked tile according to the section getText returns and
 * the option picked there.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.EditObjectDialog;
import com.elrefen.app.editor.EditTileDialog;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.Province;
import com.elrefen.app.climate.ProvinceClimate;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ai.training.runner.SouthBar;

public final class ScenarioEditPanel extends SouthBar {
   /**
    * Edited scenario, null until setScenario is called. The listener classes read it at event
    * time, so replacing it here retargets all of them.
    */
   DirectorEdit scenario;
   private WeightedLinearLayout detailsPanel;
   /**
    * Package-private so NameChangeListener and DescriptionChangeListener can read the typed text
    * on each key input.
    */
   TextEditor2 nameField;
   TextEditor2 descriptionField;
   private TextLine idField;
   private WeightedLinearLayout settingPanel;
   /**
    * The date boxes encode the date in their indexes: the year index is the year plus 10000 and
    * the month index is the month minus 1. refresh and DateChangeAction both depend on this
    * mapping.
    */
   DropDownList yearBox;
   DropDownList monthBox;
   private Button2 storyEditButton;
   private WeightedLinearLayout naturePanel;
   /**
    * The option index picks the map-click tool in handleSelection: 0 sets null terrain, 1 opens
    * the tile editor, and 2 paints the natureList entry.
    */
   ToggleGroup natureOptionList;
   DropDownList natureList;
   private WeightedLinearLayout objectsPanel;
   /**
    * Same three-way index for units: 0 calls editSchema on the clicked unit, 1 opens the object
    * dialog, and 2 places or attaches the objectList entry.
    */
   ToggleGroup objectOptionList;
   DropDownList objectList;
   WeightedLinearLayout playersPanel;
   /**
    * Entry 0 is the DEL item and nations start at entry 1, so list index n means nation n - 1.
    */
   DropDownList nationList;
   Button2 nationEditButton;
   Button2 diploButton;
   private Button2 addNationButton;
   Button2 removeNationButton;
   /**
    * Run after every name or description edit.
    */
   SimpleAction parent;

   /**
    * Only stores parent; all widgets are created in configure, so they are null until then.
    */
   ScenarioEditPanel(SimpleAction parent) {
      this.parent = parent;
   }

   @Override
   protected void configure(Scalable scalable) {
      this.detailsPanel = Ui.createGrid(4);
      this.setText(this.detailsPanel, Messages.translate("Details[i18n]: Details"));
      this.nameField = new TextEditor2(32);
      this.nameField.setHint(Messages.translate("EnterScenarioName[i18n]: Enter scenario name") + "...");
      this.nameField.setListener(new NameChangeListener(this));
      this.descriptionField = new TextEditor2(128);
      this.descriptionField.setHint(Messages.translate("EnterScenarioDescription[i18n]: Enter scenario description") + "...");
      this.descriptionField.setListener(new DescriptionChangeListener(this));
      this.idField = new TextLine();
      // idField is a plain TextLine, not an editor, and only refresh writes it, using the selected
      // scenario's id.
      this.detailsPanel.append2(Ui.createLayout("..-...", Ui.createMinSize(Ui.createPadded(Ui.createPaddedLayout(new TextLine(Messages.translate("Name[i18n]: Name") + ": ")), 5), 120), Ui.createMinSize(Ui.createHeightLimited(this.nameField, 200), 200), Ui.createSpacer(0), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine("ID: "))), Ui.createPaddedLayout(Ui.createPaddedLayout(this.idField)), Ui.createSpacer(10)));
      this.detailsPanel.append2(Ui.createLayout(".-", Ui.createWidth(Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("Description[i18n]: Description") + ": ")), 5), 120), this.descriptionField));
      this.settingPanel = Ui.createGrid(4);
      this.setText(this.settingPanel, Messages.translate("Setting[i18n]: Setting"));
      Button2 setupButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
      setupButton.setListener(new SetupClickAction(this));
      this.monthBox = new DropDownList();

      // Twelve entries in order, so entry index 0 holds month 1.
      for(int month = 1; month <= 12; ++month) {
         this.monthBox.addItem(String.valueOf(month));
      }

      // This one DateChangeAction also serves the year box, which reuses it below.
      this.monthBox.setChangeListener(new DateChangeAction(this));
      this.yearBox = new DropDownList();

      // index 0 is year -10000; year 0 and below are listed as BC
      for(int year = -10000; year <= 10000; ++year) {
         // Worked labels: year 0 gives 1 BC, year -10000 gives 10001 BC, and year 1 gives 1 AD.
         // The range yields 20001 entries.
         if (year <= 0) {
            this.yearBox.addItem(String.valueOf(1 - year) + " BC");
         } else {
            this.yearBox.addItem(String.valueOf(year) + " AD");
         }
      }

      // Sharing the listener means a change in either box runs the same check over both selections
      // together.
      this.yearBox.setChangeListener(this.monthBox.getChangeListener());
      this.storyEditButton = new Button2(Messages.translate("Edit[i18n]: Edit") + "...");
      this.storyEditButton.setListener(new StoryEditAction(this));
      this.settingPanel
         .append2(
            Ui.createLayout(
               "-..",
               Ui.createSpacer(0),
               Ui.createLabel(new TextLine(Messages.translate("Content[i18n]: Content") + ": ")),
               Ui.createWidth(setupButton, 120)
            )
         );
      this.settingPanel.append2(new OrientedBox(Orientation.HORIZONTAL));
      this.settingPanel
         .append2(
            Ui.createLayout(
               "...-..",
               Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("Datum[i18n]: Datum") + ": ")), 5),
               Ui.createWidth(this.monthBox, 80),
               Ui.createWidth(this.yearBox, 120),
               Ui.createSpacer(0),
               Ui.createPadded(Ui.createLabel(new TextLine(Messages.translate("Story[i18n]: Story") + ": ")), 5),
               Ui.createWidth(this.storyEditButton, 120)
            )
         );
      this.naturePanel = Ui.createGrid(4);
      this.setText(this.naturePanel, Messages.translate("Nature[i18n]: Nature"));
      this.natureList = new DropDownList();
      this.natureOptionList = new ToggleGroup(8);
      // The insertion order fixes the option indexes that handleSelection tests, so adding or
      // reordering entries changes which tool each index runs.
      this.natureOptionList.addItem(StringDecorated.tint("DEL", -256));
      this.natureOptionList.addItem(Messages.translate("Edit[i18n]: Edit"));
      this.natureOptionList.addItem(Messages.translate("Add[i18n]: Add") + ":");
      this.natureOptionList.setListener(new MinItemsEnabler(this));
      this.naturePanel
         .append2(
            Ui.createLayout(
               ".-..",
               Ui.createLabel(Ui.createPadded(new TextLine(Messages.translate("Alter[i18n]: Alter") + ": "), 5)),
               Ui.createSpacer(0),
               Ui.createWidth(this.natureOptionList, 250),
               Ui.createWidth(this.natureList, 300)
            )
         );
      this.naturePanel.append2(Ui.createSeparator(46));
      this.objectsPanel = Ui.createGrid(4);
      this.setText(this.objectsPanel, Messages.translate("Objects[i18n]: Objects"));
      // Built with a Select... prompt, unlike natureList.
      this.objectList = new DropDownList(Messages.translate("SelectDOT[i18n]: Select..."));
      this.objectOptionList = new ToggleGroup(8);
      this.objectOptionList.addItem(StringDecorated.tint("DEL", -256));
      this.objectOptionList.addItem(Messages.translate("Edit[i18n]: Edit"));
      this.objectOptionList.addItem(Messages.translate("Add[i18n]: Add") + ":");
      this.objectOptionList.setListener(new MinItemsSecondEnabler(this));
      this.objectsPanel
         .append2(
            Ui.createLayout(
               ".-..",
               Ui.createLabel(Ui.createPadded(new TextLine(Messages.translate("Alter[i18n]: Alter") + ": "), 5)),
               Ui.createSpacer(0),
               Ui.createWidth(this.objectOptionList, 250),
               Ui.createWidth(this.objectList, 300)
            )
         );
      this.objectsPanel.append2(Ui.createSeparator(46));
      this.playersPanel = Ui.createGrid(4);
      this.setText(this.playersPanel, Messages.translate("Players[i18n]: Players"));
      this.nationList = new DropDownList();
      this.nationList.setChangeListener(new SelectionEnabler(this));
      this.nationEditButton = new Button2(Messages.translate("Edit[i18n]: Edit") + "...");
      this.nationEditButton.setListener(new ShowBundleDialogAction(this));
      this.diploButton = new Button2(Messages.translate("Diplo[i18n]: Diplo") + "...");
      this.diploButton.setListener(new DiploAction(this));
      this.addNationButton = new Button2(Messages.translate("Add[i18n]: Add") + "...");
      this.addNationButton.setListener(new AddNationAction(this));
      this.removeNationButton = new Button2(Messages.translate("Remove[i18n]: Remove"));
      this.removeNationButton.setListener(new RemoveNationAction(this));
      this.playersPanel
         .append2(
            Ui.createLayout(
               ".-...",
               Ui.createLabel(
                  Ui.createPadded(new TextLine(Messages.translate("AddorRemoveOnMap[i18n]: Add or Remove on Map") + ": "), 5)
               ),
               Ui.createSpacer(0),
               Ui.createWidth(this.nationList, 240),
               Ui.createWidth(this.nationEditButton, 100),
               Ui.createWidth(this.diploButton, 100)
            )
         );
      this.playersPanel
         .append2(
            Ui.createLayout(
               "-...",
               Ui.createSpacer(0),
               Ui.createWidth(this.addNationButton, 120),
               Ui.createWidth(this.removeNationButton, 120),
               Ui.createSpacer(200)
            )
         );
      // SelectionHandler re-fires nationList's change listener while the players section is shown,
      // and clears the province selection otherwise.
      this.addItem(new SelectionHandler(this));
      // The bar is left cleared here; fields are filled only once setScenario supplies a scenario
      // and calls refresh.
      this.clear();
   }

   /**
    * Must be called after configure, since refresh writes to the widgets created there.
    */
   void setScenario(DirectorEdit scenario) {
      this.scenario = scenario;
      this.refresh();
   }

   /**
    * Rebuilds the nation list and keeps the old selection if it still fits. With no selection it
    * uses 0, and an old index at or past the new item count also falls back to 0. Example: with
    * index 4 selected, a rebuild with 2 nations gives 3 items, so the selection becomes 0.
    */
   final void updateNationList() {
      int selected = this.nationList.getSelectedIndex();
      if (selected < 0) {
         selected = 0;
      }

      this.nationList.clearItems();
      // the first entry is the DEL option; nations follow from index 1
      this.nationList.addItem(StringDecorated.tint("DEL", -256));

      for(int i = 0; i < this.scenario.getActiveBundle().getNationCount(); ++i) {
         com.elrefen.app.diplomacy.Province nation = this.scenario.getActiveBundle().getNation(i);
         // Each nation's icon comes from the renderer's service bundle for its region, using the
         // primary picture fitted into a 20 by 20 grid.
         ServiceBundle services = this.scenario.getRenderer().forRegion(nation.getRegion());
         this.nationList
            .addIconItem(this.scenario.getActiveBundle().getNation(i).getRegion().toString(), FontFactory.createGrid(FontFactory.alignMiddle(services.getPrimary()), 20, 20));
      }

      this.nationList.setSelectedIndex(selected >= this.nationList.getItemCount() ? 0 : selected);
      // Add is disabled once the nation count equals the assigned nation count, and enabled
      // otherwise.
      boolean allAssigned = this.scenario.getActiveBundle().getNationCount() == this.scenario.getActiveBundle().getAssignedNationCount();
      this.addNationButton.setState(allAssigned ? ButtonState.DISABLED : ButtonState.ENABLED);
   }

    /**
     * Clears the bar, then refills it only if a scenario is set and has a selected scenario. With
     * a scenario but no selection the bar stays cleared, and with no scenario only nationList is
     * emptied as well.
     */
    public void refresh() {
        this.clear();
        if (this.scenario != null) {
            GameDate date;
            if (this.scenario.getSelectedScenario() != null) {
                // The stored name and description pass through Labels.encode for display, and the
                // key listeners turn typed text back with Labels.label; a null value shows as an
                // empty field.
                this.nameField.setText(this.scenario.getSelectedScenario().getName() != null ? Labels.encode(this.scenario.getSelectedScenario().getName()) : "");
                this.descriptionField.setText(this.scenario.getSelectedScenario().getDescription() != null ? Labels.encode(this.scenario.getSelectedScenario().getDescription()) : "");
                this.idField.setText(this.scenario.getSelectedScenario().getId().toString());
                date = this.scenario.getActiveBundle().getBoard().getDate();
                // Example: year 2024 selects index 12024, and DateChangeAction subtracts 10000 to
                // get the year back.
                this.yearBox.setSelectedIndex(date.getYear() + 10000);
                // The date's month selects the month entry, so month 1 is index 0.
                this.monthBox.setSelectedIndex(date.getMonth() - 1);
                this.natureList.clearItems();

                // Adds one entry per index up to the bundle's route count, each labelled with its
                // translated province name, with the rendered picture used for both icons.
                for(int i = 0; i < this.scenario.getActiveBundle().getRouteCount(); ++i) {
                    Province province = this.scenario.getActiveBundle().getProvince(i);
                    Pict pict = this.scenario.getRenderer().forProvince(province).render(false, 0);
                    this.natureList.addItemWithIcons(Messages.translate(province.getName()), FontFactory.createGrid(FontFactory.alignMiddle(pict), 20, 20), FontFactory.createGrid(FontFactory.alignMiddle(pict), 20, 20));
                }

                // Selection 0, a disabled list and option 0 (DEL): each refresh resets the nature
                // tool to that starting state.
                this.natureList.setSelectedIndex(0);
                this.natureList.setState(ButtonState.DISABLED);
                this.natureOptionList.setSelectedIndex(0);
                this.objectList.clearItems();

                for(int i = 0; i < this.scenario.getActiveBundle().getPositionCount(); ++i) {
                    ComputerPosition position = this.scenario.getActiveBundle().getPosition(i);
                    // Holds the first disabled invention of the unit's transport, if any, to
                    // append in parentheses, giving a label such as Name (Invention).
                    String disabledInvention = null;
                    if (position.hasTransport()) {
                        for(int j = 0; j < position.getTransport().getInventions().length; ++j) {
                            Invention invention = position.getTransport().getInventions()[j];
                            if (!invention.getEnabled()) {
                                disabledInvention = invention.getName();
                                // Stops at the first disabled invention, so each entry shows at
                                // most one.
                                break;
                            }
                        }
                    }

                    Pict pict = this.scenario.getRenderer().forUnit(position).getIcon().getPict();
                    this.objectList.addItemWithIcons(Messages.translate(position.getName()) + (disabledInvention != null ? " (" + Messages.translate(disabledInvention) + ")" : ""), FontFactory.createGrid(FontFactory.alignMiddle(pict), 20, 20), FontFactory.createGrid(FontFactory.alignMiddle(pict), 20, 20));
                }

                // The objects section gets the same reset as the nature section: first entry,
                // disabled list and the DEL option.
                this.objectList.setSelectedIndex(0);
                this.objectList.setState(ButtonState.DISABLED);
                this.objectOptionList.setSelectedIndex(0);
                // The nation list is rebuilt last, and only when a scenario is selected.
                this.updateNationList();
            }
        } else {
            // No scenario: nothing else is read, and nationList is emptied explicitly.
            this.nationList.clearItems();
        }

    }

   /**
    * Applies a map click to the scenario according to the shown section. A null tile does nothing,
    * and the details and setting sections ignore clicks.
    */
   public void handleSelection(Tile tile, Unit unit, boolean held) {
      if (tile != null) {
         int x = tile.getPosition().getX();
         int y = tile.getPosition().getY();
         // Sections are matched by identity against the layout getText returns, which is one of
         // the layouts passed to setText in configure.
         if (this.getText() == this.naturePanel) {
            if (this.natureOptionList.getSelectedIndex() == 0) {
               // DEL: sets the clicked tile's terrain to null.
               this.scenario.setTerrain((ProvinceClimate)null, x, y);
            } else if (this.natureOptionList.getSelectedIndex() == 1) {
               Ui.getScreen().show(new EditTileDialog(this.scenario, tile));
            } else {
               // Add: the province picked in natureList becomes a climate whose offset is the
               // province's food value, and that climate is set on the tile.
               Province province = this.scenario.getActiveBundle().getProvince(this.natureList.getSelectedIndex());
               ProvinceClimate climate = ProvinceClimate.create(province);
               climate.setOffset(province.getFood());
               this.scenario.setTerrain(climate, x, y);
            }
         } else if (this.getText() == this.objectsPanel) {
            if (this.objectOptionList.getSelectedIndex() == 0) {
               // DEL and Edit act only when the click hit a unit; clicks on empty tiles are
               // ignored.
               if (unit != null) {
                  this.scenario.editSchema(unit);
               }
            } else if (this.objectOptionList.getSelectedIndex() == 1) {
               if (unit != null) {
                  Ui.getScreen().show(new EditObjectDialog(this.scenario, unit));
               }
            } else if (this.objectList.getSelectedIndex() >= 0) {
               ComputerPosition position = this.scenario.getActiveBundle().getPosition(this.objectList.getSelectedIndex());
               // On an empty tile the position is placed only if its movement allows that spot. On
               // a unit it is attached only if the unit has a garrison whose rules allow it.
               if (unit == null) {
                  if (position.getMovement().canPlaceAt(this.scenario.getActiveBundle(), x, y)) {
                     this.scenario.placeSchema(position, x, y);
                  }
               } else if (unit.hasGarrison() && unit.getGarrison().getRules().allows(position)) {
                  this.scenario.attachSchema(position, unit);
               }
            }
         } else if (this.getText() == this.playersPanel) {
            // Players section: any click toggles the tile in the scenario, whether or not it holds
            // a unit.
            this.scenario.toggleTile(x, y);
         }
      }

   }

   /** Same as handleSelection: the tile (and unit) picked on the map. */
   public void updateNation(Tile tile, Unit unit, boolean held) {
      handleSelection(tile, unit, held);
   }
}
