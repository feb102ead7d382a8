/*
 * Names one kind of manager and serves as the key of NetworkContext's manager map. Equality and
 * hashing use only the name, so any instance with a matching name finds the same map entry,
 * including one resolved by fromName. values lists the known types, and fromName looks a name up
 * against that list.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.c.c.autosetup.Pool;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.bond.cache.BondService;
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
import com.elvovex.lib.tutor.code.CodeType;

public class ManagerType {
  
  /**
   * One shared instance that writes and reads types by name.
   */
  public final static ObjectSerializer serializer = new ManagerTypeSerializer();
  
  /**
   * Built on the first call to values; the method is synchronized so only one array is ever
   * created.
   */
  private static ManagerType[] allTypes = null;
  
  private String name;
  
  public ManagerType(String name) {
    this.name = name;
  }
  
  public static synchronized ManagerType[] values() {
    if (allTypes == null) {
      // Fifteen types, one more than InitializeTask builds, so getManager returns null for
      // CodeType.TYPE. The same array object is returned to every caller, and list order decides
      // which entry fromName matches first.
      allTypes = new ManagerType[] { 
        UserManager.USER, 
        NoteManager.NOTE_TYPE,
        BondService.BOND_TYPE, 
        MailService.MODULE, 
        MetaSession.META_TAG, 
        MarkCache.MARK, 
        RankGroup.RANK_NAME, 
        Sale.TYPE,
        CashService.CASH, 
        CodeType.TYPE,
        PackCache.PACK_KEY, 
        Idol.KEY, 
        LanguageCache.LANG, 
        Room.TYPE, 
        Pool.POOL_NAME,
      };
    }
    return allTypes;
  }
  
  public final String getName() {
    return name;
  }
  
  public static ManagerType fromName(String name) {
    ManagerType manager = null;
    // A linear scan through values; a name that matches no listed type returns null.
    for (int i = 0; i < values().length; i++) {
      manager = values()[i];
      if (manager.getName().equals(name)){
        return manager;
      }
    }
    return null;
  }
    
  @Override
  public int hashCode() {
    return name.hashCode();
  }
  
  @Override
  public boolean equals(Object object) {
    if ((object != null) && (object instanceof ManagerType)) {
      ManagerType other = (ManagerType)object;
      return name.equals(other.name); 
    } else {
      return false;
    }
  }
  
  @Override
  public String toString() {
    return name;
  }
  
}
