/*
 * Builds the clan setup window: a title label wrapping a fixed 750 by 400 stack whose only row is
 * a tab box, plus a clan selector that setRole places into that box. setRole empties the box and
 * detaches the selector, then for the clan role titles the window and adds the selector as the
 * single Setup tab. Finishing setup hands control to ClanSetupListener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.clan.ui.ClanPresenter;
import com.elvovex.lib.clan.ui.ClanSelector;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.ui.select.SingleSelect;

public class ClanSetupPanel extends ClanSetupPanelBase {

  // =========================================================================
  
  private UserType role;
  
  private SelectBox header;
  
  /**
   * Created once in the constructor and re-wrapped in a new margin on each setRole; it is never
   * appended to the stack directly.
   */
  private ClanSelector setupPanel;

  // =========================================================================
  
  SingleSelect titleLabel;
  
  public ClanSetupPanel(Components config, UserNameListener listener) {
    this(Registry.DEFAULT, config, listener);
  }

  public ClanSetupPanel(Resolver registry, Components config, UserNameListener listener) {
    super(registry, config, listener);

    // layout
    StackLayout stack = Ui.createStack(2);

    this.header = new SelectBox(getUi().getFormatter(), 8);
    stack.append2(header);

    this.setupPanel = new ClanSelector((ClanPresenter)resolve(ClanPresenter.factory));
    setupPanel.setUser(getConfig());
    setupPanel.setListener(new ClanSetupListener(this));

    // top label with title
    this.titleLabel = new SingleSelect(getUi().createText());
    titleLabel.setSelectedItem(Ui.createFixedSize(stack, 750, 400));
  }
  
  @Override
  public void onError(Surface source) {
    source.add(titleLabel);
  }

  @Override
  public void setRole(UserType role) {
    this.role = role;
    
    // reset ui
    header.clear();
    // The selector still sits in the margin wrapper from the previous setRole; clearing that
    // wrapper's child frees it to be wrapped again below.
    if (setupPanel.getParent() != null) {
      ((PaddedLayout2)setupPanel.getParent()).setChild(null);
    }

    // if needed, set ui according to role 
    if (role != null) {
      String title = null;
      if (role == UserType.CLAN) {
        title = "Clan[i18n]: Clan";
      } else {
        // Any non-null role other than CLAN throws here, after the reset above, so the box is left
        // empty and the role already stored.
        throw new RuntimeException("Missing implementation.");
      }
      titleLabel.setLabel(Messages.translate("Setup[i18n]: Setup") + " - " + Messages.translate(title));
      
      // show panel elements depending on role
      if (role == UserType.CLAN) {
        // only if clan show...
        header.addItem(Ui.withMargin(setupPanel, 0, 0, 5, 0), Messages.translate("Setup[i18n]: Setup"));
        header.setSelectedIndex(0);
      } else {
        throw new RuntimeException("Missing implementation.");
      }
    }
    
    // set details...
    setupPanel.setUserType(role);
  }

  @Override
  public void refresh() {
    titleLabel.refresh();
  }
  
}
