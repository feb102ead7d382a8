/*
 * Builds the managers for the services that discovery reports, then notifies the caller's
 * listener. NetworkContext.initialize hands an instance of this task to context.discover. Its
 * doDone fills the owner's manager map and its typed manager fields, and it builds the user
 * manager first because every other factory takes it as an argument. doError passes the failure on
 * unchanged. Managers are created only while the owner's map is null, so a repeated completion
 * keeps the existing managers but still calls onDone.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.b.c.c.autosetup.Pool;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.bond.cache.BondService;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.domain.cache.LanguageCache;
import com.elvovex.lib.service.game.idol.client.Idol;
import com.elvovex.lib.mail.MailService;
import com.elvovex.lib.mark.cache.MarkCache;
import com.elvovex.lib.note.cache.NoteManager;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.sale.Sale;
import com.elvovex.lib.session.boot.MetaSession;

import java.util.HashMap;

class InitializeTask extends ThreadedListener {
  
  /**
   * The context whose package-private fields this task writes; callers read them back through its
   * getters and getManager.
   */
  final NetworkContext owner;
  /**
   * Gets onDone once managers exist, whether newly built or already present, or gets onError from
   * doError.
   */
  final Listener listener;  
  
  InitializeTask(NetworkContext owner, Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void doProgress(float progress) {
    // pass...
  }

  @Override
  public void doDone() {
    // A null map means nothing has been built yet, either on a fresh context or after dispose
    // cleared it; both paths reach listener.onDone at the end. The new map starts with capacity
    // 32, and at the default load factor of 0.75 it holds 24 entries before resizing, so all
    // fourteen possible managers fit.
    if (owner.managersByType == null) {
      Log2.info("Network: initializing managers...");
    
      // create new manager instances
      owner.managersByType = new HashMap<ManagerType, AsyncBase>(32);

      // core always first
      if (owner.context.getDiscovery().contains(UserManager.USER)) {
        // Created first because each later factory receives owner.coreManager; if discovery lacks
        // the user type, those factories get the field as it stands, which is null on a fresh
        // context.
        owner.coreManager = UserManager.create(owner.context);
        owner.managersByType.put(UserManager.USER, owner.coreManager);
      }
      
      // the remaining managers are created with the core manager
      if (owner.context.getDiscovery().contains(NoteManager.NOTE_TYPE)) {
        // Every block below follows one rule: a manager is built only when discovery lists its
        // type, and the same instance goes into both its typed field and the map, so the typed
        // getter and getManager return one object. Undiscovered types leave their field unset and
        // have no map key.
        owner.routeManager = NoteManager.create(owner.coreManager, owner.context);
        owner.managersByType.put(NoteManager.NOTE_TYPE, owner.routeManager);
      }
      if (owner.context.getDiscovery().contains(BondService.BOND_TYPE)) {
        owner.linkManager = BondService.createForAccount(owner.coreManager, owner.context);
        owner.managersByType.put(BondService.BOND_TYPE, owner.linkManager);
      }
      if (owner.context.getDiscovery().contains(MailService.MODULE)) {
        owner.tunnelManager = MailService.createForAccount(owner.coreManager, owner.context);
        owner.managersByType.put(MailService.MODULE, owner.tunnelManager);
      }
      if (owner.context.getDiscovery().contains(MetaSession.META_TAG)) {
        owner.streamManager = MetaSession.fromSource(owner.coreManager, owner.context);
        owner.managersByType.put(MetaSession.META_TAG, owner.streamManager);
      }
      if (owner.context.getDiscovery().contains(MarkCache.MARK)) {
        owner.dataManager = MarkCache.createFrom(owner.coreManager, owner.context);
        owner.managersByType.put(MarkCache.MARK, owner.dataManager);
      }
      if (owner.context.getDiscovery().contains(RankGroup.RANK_NAME)) {
        owner.queryManager = RankGroup.create(owner.coreManager, owner.context);
        owner.managersByType.put(RankGroup.RANK_NAME, owner.queryManager);
      }
      if (owner.context.getDiscovery().contains(Sale.TYPE)) {
        // Unlike the other factories, this one also takes the network name given to
        // NetworkContext.
        owner.cacheManager = Sale.open(owner.coreManager, owner.context, owner.networkName);
        owner.managersByType.put(Sale.TYPE, owner.cacheManager);
      }
      if (owner.context.getDiscovery().contains(CashService.CASH)) {
        owner.indexManager = CashService.forAccount(owner.coreManager, owner.context);
        owner.managersByType.put(CashService.CASH, owner.indexManager);
      }
      if (owner.context.getDiscovery().contains(PackCache.PACK_KEY)) {
        owner.searchManager = PackCache.create(owner.coreManager, owner.context);
        owner.managersByType.put(PackCache.PACK_KEY, owner.searchManager);
      }
      if (owner.context.getDiscovery().contains(Idol.KEY)) {
        owner.syncManager = Idol.create(owner.coreManager, owner.context);
        owner.managersByType.put(Idol.KEY, owner.syncManager);
      }
      if (owner.context.getDiscovery().contains(LanguageCache.LANG)) {
        owner.storeManager = LanguageCache.create(owner.coreManager, owner.context);
        owner.managersByType.put(LanguageCache.LANG, owner.storeManager);
      }
      if (owner.context.getDiscovery().contains(Room.TYPE)) {
        // Room additionally receives the context's serializer and setting flags, and Pool below
        // receives the serializer.
        owner.relayManager = Room.create(owner.coreManager, owner.context, owner.typeSerializer, owner.config);
        owner.managersByType.put(Room.TYPE, owner.relayManager);
      }
      if (owner.context.getDiscovery().contains(Pool.POOL_NAME)) {
        owner.pingManager = Pool.createFromContext(owner.coreManager, owner.context, owner.typeSerializer);
        owner.managersByType.put(Pool.POOL_NAME, owner.pingManager);
      }
      
      Log2.info("Network: initialized.");
    } else {
      // already initialized: nothing to create
      Log2.debug("Network: managers already initialized (probably already resolved previously)!");
    }

    // done initializing: notify now
    listener.onDone();
  }
  
  @Override
  public void doError(TaskException exception) {
    // No managers are built on this path, and the owner's map is left as it was.
    listener.onError(exception);
  }

}
