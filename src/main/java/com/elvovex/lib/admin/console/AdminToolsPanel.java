/*
 * Builds the moderator tools frame: a titled box with rows for the directions, controller and
 * terminal buttons, a help line, and three rows (settings, promos, catalog) whose visibility
 * depends on the bound client. Each button listener holds a reference back to this panel and reads
 * its components field only when clicked. bindClient therefore has to run before those actions can
 * reach a connection. bindClient shows the three rows only when a client is given and
 * AdminAccess.hasAccess accepts its account; in every other case it sets them to INVISIBLE_GONE.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class AdminToolsPanel extends AdminToolsPanelBase {

  /**
   * Panels created without a resolver use Registry.DEFAULT.
   */
  public AdminToolsPanel() {
    this(Registry.DEFAULT);
  }

  /**
   * The whole layout is built here. Afterwards, only the three rows stored in fields are changed,
   * by bindClient.
   */
  public AdminToolsPanel(Resolver res) {
    // create parent
    super(res);

    // create content
    content = Ui.createLayout(8);
    
    // Every button in the table uses the same button style and is placed in its row through
    // Ui.createSized with 120.
    Button2 guideButton = new Button2(getStyles().buttonStyle(), "Guide...");
    // Only the guide button has all its images set to ButtonState.ENABLED_HIGHLIGHTED.
    guideButton.setAllImages(ButtonState.ENABLED_HIGHLIGHTED);
    guideButton.setListener(new GuideAction(this));
    Button2 controllerButton = new Button2(getStyles().buttonStyle(), "Controller...");
    controllerButton.setListener(new ControllerAction(this));
    Button2 terminalButton = new Button2(getStyles().buttonStyle(), "Terminal...");
    terminalButton.setListener(new TerminalAction(this));
    // The settings button and its row label use the same translated key, with an ellipsis on the
    // button and a colon on the label.
    Button2 settingsButton = new Button2(getStyles().buttonStyle(), Messages.translate("Settings[i18n]: Settings") + "...");
    settingsButton.setListener(new SettingsAction(this));
    // The settings, promos and catalog rows are kept in fields rather than built inline, so
    // bindClient can change their visibility after construction.
    settingsRow = Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), Messages.translate("Settings[i18n]: Settings") + ":"))), 8), Ui.createSized(settingsButton, 120));
    
    Button2 promosButton = new Button2(getStyles().buttonStyle(), "Promos...");
    promosButton.setListener(new PromosAction(this));
    promosRow = Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), "Shop/Promo Codes: "))), 8), Ui.createSized(promosButton, 120));
    Button2 catalogButton = new Button2(getStyles().buttonStyle(), "Catalog...");
    catalogButton.setListener(new CatalogAction(this));
    catalogRow = Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), "Shop/Products & Bargains: "))), 8), Ui.createSized(catalogButton, 120));
    
    // add frame
    content.addExpanding(new TextBox(getStyles().getThemeData(), 
      Messages.translate("ModeratorTools[i18n]: Moderator Tools"),
      Ui.createTable(".....-...",
      Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), "Admin Directions: "))), 8), Ui.createSized(guideButton, 120)),
      Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), "Admin Controller: "))), 8), Ui.createSized(controllerButton, 120)),
      Ui.createRow("-.", Ui.createMargin(Ui.createBlock(Ui.createAligned(new TextLine(getStyles().getTextStyle(), "Admin Terminal: "))), 8), Ui.createSized(terminalButton, 120)),
      Ui.createMargin(new OrientedBox(getStyles().getBoxStyle(), Orientation.HORIZONTAL), 8),
      Ui.createSpaced(Ui.createAligned(new SimpleTextLine(getStyles().getHelpStyle(), "Type \"help\" for Admin Terminal help.")), 8, 8, 0, 6),
      Ui.createSeparator(),
      settingsRow,
      promosRow,
      catalogRow))
    );
  }
  
  ///////////////////////////////////////////////////////////////

  Components components;
  
  /**
   * Root element returned by getKey; the titled frame is added to it as an expanding child.
   */
  private WeightedLinearLayout content;
  private WeightedLinearLayout settingsRow;
  private WeightedLinearLayout promosRow;
  private WeightedLinearLayout catalogRow;

  @Override
  public Element getKey() {
    return content;
  }

  /**
   * Stores the client for the button actions to read later, then handles three cases: an admin
   * client, a non-admin client, and no client.
   */
  @Override
  public void bindClient(Components client) {
    // store client
    this.components = client;

    // login?
    if (client != null) {
      // Example: for a client whose account fails this check, the else branch sets all three rows
      // to INVISIBLE_GONE, while the directions, controller and terminal rows stay as built.
      if (AdminAccess.hasAccess(client.getConnection().getAccount(), true)) {
        // user is an admin
        settingsRow.setVisibility(Visibility.VISIBLE);
        promosRow.setVisibility(Visibility.VISIBLE);
        catalogRow.setVisibility(Visibility.VISIBLE);
      } else {
        // user is no admin
        settingsRow.setVisibility(Visibility.INVISIBLE_GONE);
        promosRow.setVisibility(Visibility.INVISIBLE_GONE);
        catalogRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      // empty user
      settingsRow.setVisibility(Visibility.INVISIBLE_GONE);
      promosRow.setVisibility(Visibility.INVISIBLE_GONE);
      catalogRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }

}
