/*
 * Keeps one setup window per role in a static map, created on the first show for that role and
 * reused by later ones.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.properties.IndexedMap;

// opens and displays the clan setup panel
public class ClanSetupPanelHolder extends UserAdminScreenBase {

  private static IndexedMap instances = new IndexedMap(4);

  @Override
  public UserAdminControllerBase getController() {
    return this.getPanel();
  }
  
  @Override
  public Painter getRegistry() {
    return getPanel();
  }
  
  public ClanSetupPanelHolder() {
    this((ClanSetupPanelBase)DelegatingView.registry.resolve(ClanSetupPanelBase.TYPE));
  }
  
  public ClanSetupPanelHolder(ClanSetupPanelBase panel) {
    super(panel);  
  }

  public static void show(UserType role) {
    // A repeat show for the same role gets the stored holder, which is reset with setRole(null)
    // before being filled again, so no tab or wrapper from the earlier call remains.
    ClanSetupPanelHolder holder = (ClanSetupPanelHolder)instances.get(role);
    if (holder == null) {
      holder = new ClanSetupPanelHolder();
      instances.put(role, holder);
    } else {
      // clear
      holder.getPanel().setRole(null);        
    }
    
    // (re)display
    holder.getPanel().setRole(role);     
    holder.show();
  }
  
  public static void refreshAll() {
    // Walks the map by index, refreshing the panel of every holder created so far.
    for (int i = 0; i < instances.size(); i++) {
      ClanSetupPanelHolder holder = (ClanSetupPanelHolder)instances.valueAt(i);
      holder.getPanel().refresh();
    }
  }

  public ClanSetupPanelBase getPanel() {
    return (ClanSetupPanelBase)super.getController();
  }
  
}
