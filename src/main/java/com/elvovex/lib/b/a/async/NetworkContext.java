/*
 * Owns one network's managers. initialize starts discovery with an InitializeTask that fills the
 * map and the typed fields, and the getters then read those fields. getManagerGroups groups the
 * built managers by the server that offers them, and dispose releases every manager and drops the
 * context references. Getters return null for types that discovery did not list, and also before
 * initialization completes.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.EntryCache;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.c.c.autosetup.Pool;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.bond.cache.BondService;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.domain.cache.LanguageCache;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.service.game.idol.client.Idol;
import com.elvovex.lib.mail.MailService;
import com.elvovex.lib.mark.cache.MarkCache;
import com.elvovex.lib.note.cache.NoteManager;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.sale.Sale;
import com.elvovex.lib.session.boot.MetaSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetworkContext {
  
  /**
   * Null until InitializeTask.doDone builds it, and null again after dispose; getManager reads it
   * directly.
   */
  Map<ManagerType, AsyncBase> managersByType;
  
  UserManager coreManager;
  NoteManager routeManager;
  BondService linkManager;
  MailService tunnelManager;
  MetaSession streamManager;
  MarkCache dataManager;
  RankGroup queryManager;
  Sale cacheManager;
  CashService indexManager;
  PackCache searchManager;
  Idol syncManager;
  LanguageCache storeManager;
  Room relayManager;
  Pool pingManager;
  
  /**
   * The discovery source; its getDiscovery entries decide which managers get built and how they
   * group by server.
   */
  NetworkDiscovery context;
  String networkName;
  ObjectSerializer typeSerializer;
  SettingFlags config;
  
  public NetworkContext(NetworkDiscovery context, String networkName, ObjectSerializer typeSerializer, SettingFlags config) {
    this.context = context;
    this.networkName = networkName;
    this.typeSerializer = typeSerializer;
    this.config = config;
  }
  
  public void initialize(Listener listener) {
    // Manager creation and the listener call happen in the task's doDone, not here.
    context.discover(new InitializeTask(this, listener));
  }
  
  public NetworkDiscovery getContext() {
    return context;
  }
  
  public ManagerGroup[] getManagerGroups() {
    EntryCache entries = getContext().getDiscovery();
    // what server is available?
    List<ServerList> servers = new ArrayList<ServerList>(entries.size());
    // Collects distinct server lists in first-seen order using ServerList equality; for example,
    // entries on S1, S2, S1 give [S1, S2].
    for (int i = 0; i < entries.size(); i++) {
      ServerList server = entries.entryAt(i).getServers();
      if (!servers.contains(server)) {
        servers.add(server);
      }
    }
    // which of the services are available on which server??
    ManagerGroup[] groups = new ManagerGroup[servers.size()];
    for (int i = 0; i < servers.size(); i++) {
      ServerList server = servers.get(i);
      List<AsyncBase> managers = new ArrayList<AsyncBase>(entries.size());
      // For each server, this pass collects the built managers of entries on that server, so
      // entries A on S1, B on S2 and C on S1 give the groups [A, C] and [B]. Entries with no built
      // manager are skipped, so a group can be empty; an empty ManagerGroup reports no credential
      // and sends an error to listeners.
      for (int j = 0; j < entries.size(); j++) {
        if (server.equals(entries.entryAt(j).getServers())) {
          // The entry's getRota value is the key looked up in the manager map.
          AsyncBase manager = getManager(entries.entryAt(j).getRota());
          if (manager != null) {
            managers.add(manager);
          }
        }
      }
      groups[i] = new ManagerGroup(managers.toArray(new AsyncBase[managers.size()]));
    }
    return groups;
  }
  
  public AsyncBase getManager(ManagerType type) {
    return managersByType.get(type);
  }
  
  public UserManager getCoreManager() {
    return coreManager;
  }
  
  public NoteManager getRouteManager() {
    return routeManager;
  }
  
  public BondService getLinkManager() {
    return linkManager;
  }
  
  public MailService getTunnelManager() {
    return tunnelManager;
  }
  
  public MetaSession getStreamManager() {
    return streamManager;
  }
  
  public MarkCache getDataManager() {
    return dataManager;
  }
  
  public RankGroup getQueryManager() {
    return queryManager;
  }
  
  public Sale getCacheManager() {
    return cacheManager;
  }
  
  public CashService getIndexManager() {
    return indexManager;
  }
  
  public PackCache getSearchManager() {
    return searchManager;
  }
  
  public Idol getSyncManager() {
    return syncManager;
  }
  
  public LanguageCache getStoreManager() {
    return storeManager;
  }
  
  public Room getRelayManager() {
    return relayManager;
  }
  
  public Pool getPingManager() {
    return pingManager;
  }
  
  public void dispose() {
    Log2.info("Network: disposing mangers...");
    
    // dispose...
    this.managersByType = null;
    // The map is cleared before any manager is disposed. Only this call is wrapped, so an
    // exception from the core manager's dispose is ignored and the rest still run, while the other
    // dispose calls are unguarded.
    if (coreManager != null) {
      try { coreManager.dispose(); } catch (Exception e) { }
      coreManager = null;
    }
    if (routeManager != null) {
      routeManager.dispose();
      routeManager = null;
    }
    if (linkManager != null) {
      linkManager.dispose();
      linkManager = null;
    }
    if (tunnelManager != null) {
      tunnelManager.dispose();
      tunnelManager = null;
    }
    if (streamManager != null) {
      streamManager.dispose();
      streamManager = null;
    }
    if (dataManager != null) {
      dataManager.dispose();
      dataManager = null;
    }
    if (queryManager != null) {
      queryManager.dispose();
      queryManager = null;
    }
    if (cacheManager != null) {
      cacheManager.dispose();
      cacheManager = null;
    }
    if (indexManager != null) {
      indexManager.dispose();
      indexManager = null;
    }
    if (searchManager != null) {
      searchManager.dispose();
      searchManager = null;
    }
    if (syncManager != null) {
      syncManager.dispose();
      syncManager = null;
    }
    if (storeManager != null) {
      storeManager.dispose();
      storeManager = null;
    }
    if (relayManager != null) {
      relayManager.dispose();
      relayManager = null;
    }
    if (pingManager != null) {
      pingManager.dispose();
      pingManager = null;
    }
    
    // context information
    this.context = null;
    // Context references are dropped only after every manager has been disposed.
    this.networkName = null;
    this.typeSerializer = null;
    this.config = null;
  }
    
}
