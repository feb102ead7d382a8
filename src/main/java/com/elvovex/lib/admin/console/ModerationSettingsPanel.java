/*
 * Moderation settings panel whose content is rebuilt on each bindSettings call. When the member
 * equals AdminAccess.crewEnd, it shows a paged member wall on the left and an admin tools host on
 * the right. Any other member leaves the content empty. bindClient must run first, because
 * bindSettings dereferences the stored client.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.b.e.d.refresh.AbstractWallPanel;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.ScrollBar;

/**
 * Panel for moderation settings consisting of the wall and the admin tools.
 */
public class ModerationSettingsPanel extends ModerationSettingsPanelBase {

  @Override
  public Element getKey() {
    return content;
  }

  ///////////////////////////////////////////////////////////////

  private Components client;
  private WeightedLinearLayout content;

  /** Default constructor. */
  public ModerationSettingsPanel() {
    super(Registry.DEFAULT);
    // Uses Registry.DEFAULT, whichever resolver the factory was given.
    content = Ui.createColumn(4);
  }
  
  @Override
  public void bindClient(Components client) {
    // store client
    this.client = client;    
  }
  
  /**
   * Clears the content before each build, so repeated calls replace the layout instead of stacking
   * copies.
   */
  @Override
  public void bindSettings(Member p) {
    // clear content
    content.removeAll();

    // add settings according to access...
    if (AdminAccess.crewEnd.equals(p)) {
      // Left and right columns sit in a three-cell grid with a gap of 3 between them.
      WeightedLinearLayout left = Ui.createLayout(2);
      WeightedLinearLayout right = Ui.createLayout(2);

      content.addExpanding(Ui.createGrid("-.-", new Element[]{left, Ui.createGap(3), right}));
      
      // show wall with members/admins
      WallRefresher wall = new WallRefresher((AbstractWallPanel)resolve(AbstractWallPanel.FACTORY), client.getConnection().getAccount().getList(p));
      // Example: on a large screen the wall pages 100 members at a time; otherwise it pages 50.
      wall.setPageSize(Services.getScreen().isLarge() ? 100 : 50);
      left.addExpanding(new ScrollBar(getStyles().scrollStyle(), wall));
      
      // add admin tools
      right.addExpanding(Ui.createInset(new AdminToolsHost((AdminToolsPanelBase)resolve(AdminToolsPanelBase.FACTORY), client), 10));
    }
  }
  
}
