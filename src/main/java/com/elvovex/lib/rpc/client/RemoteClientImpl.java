package com.elvovex.lib.rpc.client;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.xio.xo.AbstractClient;

/**
 * Every request follows one shape: create a sync request, write the order byte, write the
 * arguments, then attach the reply callback. Any failure while writing goes to the caller's
 * callback or listener instead of being thrown.
 */
final public class RemoteClientImpl extends AbstractClient implements RemoteClient {

  /** Creates a new client using a remote service query. */
  public static RemoteClientImpl create(ServiceQuery query, String address, SecretKey secretKey, Authentication auth) {
    // The address is resolved to a handle before the client exists, so a failed lookup never
    // yields a half-built client.
    Animation handle = query.request(address);
    return new RemoteClientImpl(handle, secretKey, auth);
  }

  /** Creates a new client using a handle to communicate with the server side. */
  public RemoteClientImpl(Animation handle, SecretKey secretKey, Authentication auth) {
	  super(handle, secretKey, auth);
  }

  @Override
  public void requestQuery(Callback callback, TextKey query) {
    // Errors while building the order go to the callback, so callers get exactly one outcome
    // either way.
    try {
      // create the request
      OrderWriter order = this.createSyncRequest();
      
      // send query entry request
      final byte ORDER_REQUEST = 0x15;
      // The order byte must come first; the server picks how to read the rest from it, so argument
      // order here must match the server exactly.
      order.writeByte(ORDER_REQUEST);
      TextKey.serializer.write(order, query);
      // The reply is read as a single string.
      order.write(new RawValueCallback(RemoteClientImpl.this, callback));
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  /**
   * Submits a query with the given options and reports the member read from the reply.
   */
  @Override
  public void requestQueryOptions(Callback callback, TextKey options, Member member, boolean usePassword) {
    // Argument order is options, member, then the flag; changing it breaks the server's reading of
    // the order.
    try {
      // create the request
      OrderWriter order = this.createSyncRequest();
      
      // send query entry request
      final byte ORDER_REQUEST = 0x19;
      order.writeByte(ORDER_REQUEST);
      TextKey.serializer.write(order, options);
      Member.serializer.write(order, member);
      order.writeBoolean(usePassword);
      // The reply is decoded as a Member.
      order.write(new TypedValueCallback(RemoteClientImpl.this, callback));
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  /**
   * Submits a query for the given owner with a text and locale settings.
   */
  @Override
public void requestQueryNamed(Listener listener, TextKey query, Member owner, String address, LocaleSettings settings) {
    try {
      // create the request
      setTimeout(90000L);
      OrderWriter order = this.createSyncRequest();
      
      // send query entry request
      final byte ORDER_REQUEST = 0x1A;
      order.writeByte(ORDER_REQUEST);
      TextKey.serializer.write(order, query);
      Member.serializer.write(order, owner);
      // The address string travels between the owner and the locale settings; keep this position
      // in step with the server.
      order.writeString(address);
      LocaleSettings.serializer.write(order, settings);
      order.write(new ActionCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /**
   * Sends a flag for the given version and owner.
   */
  @Override
public void requestEntryFlagged(Listener listener, Version version, Member owner, boolean valid) {
    try {
      // create the request
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte REQUEST_ENTRIES_BY_FLAG = 0x33;
      order.writeByte(REQUEST_ENTRIES_BY_FLAG);
      Version.CODEC.write(order, version);
      Member.serializer.write(order, owner);
      order.writeBoolean(valid);
      order.write(new FlagCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /**
   * Requests the entry data with a given locale.
   */
  @Override
public void requestEntryWithData(Callback callback, Version locationId, LocaleSettings settings) {
    try {
      // create the request
      setTimeout(180000L);
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte REQUEST_ENTRY_ONLY = 0x3d;
      order.writeByte(REQUEST_ENTRY_ONLY);
      Version.CODEC.write(order, locationId);
      LocaleSettings.serializer.write(order, settings);
      order.write(new ValueCallback(RemoteClientImpl.this, callback));
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  /** Sends the given locale settings for a version. */
  @Override
public void requestEntries(Listener listener, Version version, LocaleSettings... locales) {
    try {
      // create the request
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte REQUEST_ENTRIES = 0x3e;
      order.writeByte(REQUEST_ENTRIES);
      Version.CODEC.write(order, version);
      // The count goes ahead of the items so the server knows how many to read; zero locales sends
      // only the version and a count of 0.
      order.writeCount(locales.length);
      for (int i = 0; i < locales.length; i++) {
        LocaleSettings.serializer.write(order, locales[i]);
      }
      order.write(new ConfirmCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /** Sends a named entry request for a version and locale. */
  @Override
public void requestEntryNamed(Listener listener, Version version, LocaleSettings locale, String id) {
    try {
      // create the request
      setTimeout(180000L);
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte REQUEST_ENTRY_NAME = 0x3F;
      order.writeByte(REQUEST_ENTRY_NAME);
      Version.CODEC.write(order, version);
      LocaleSettings.serializer.write(order, locale);
      // The name is written after the locale, unlike the named query, which puts its string before
      // the locale.
      order.writeString(id);
      order.write(new NamedActionCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /** Submits the given owner locale key. */
  @Override
public void requestMember(Listener listener, OwnerLocaleKey key) {
    try {
      // create the request
      setTimeout(180000L);
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte ORDER_ACCESS = 0x45;
      order.writeByte(ORDER_ACCESS);
      OwnerLocaleKey.serializer.write(order, key);
      order.write(new MemberCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /** Requests the list of entries for the given version. */
  @Override
  public void requestEntry(Callback callback, Version version) {
    try {
      // create the request
      OrderWriter order = this.createSyncRequest();
      
      // send entry request
      final byte REQUEST_LIST = 0x47;
      order.writeByte(REQUEST_LIST);
      Version.CODEC.write(order, version);
      // The reply is read as a list of localized entries.
      order.write(new ListCallback(RemoteClientImpl.this, callback));
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  /** Adds key-text pairs. */
  @Override
public void addItems(Listener listener, Pair<TextKey, String>... items) {
    try {
      // create the request
      setTimeout(180000L);
      OrderWriter order = this.createSyncRequest();
      
      // send items request
      final byte ADD_ITEMS = 0x4E;
      order.writeByte(ADD_ITEMS);
      // Each pair is written as key then text, after the count; the reply only reports done or
      // error.
      order.writeCount(items.length);
      for (int i = 0; i < items.length; i++) {
        TextKey.serializer.write(order, items[i].getFirst());
        order.writeString(items[i].getSecond());
      }
      order.write(new ItemsCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }

  /** Removes key-text pairs. */
  @Override
public void removeItems(Listener listener, Pair<TextKey, String>... items) {
    try {
      // create the request
      setTimeout(180000L);
      OrderWriter order = this.createSyncRequest();
      
      // send items request
      final byte REMOVE_ITEMS = 0x4F;
      order.writeByte(REMOVE_ITEMS);
      // Same layout as adding items; only the order byte differs.
      order.writeCount(items.length);
      for (int i = 0; i < items.length; i++) {
        TextKey.serializer.write(order, items[i].getFirst());
        order.writeString(items[i].getSecond());
      }
      order.write(new RemoveItemsCallback(RemoteClientImpl.this, listener));
    } catch (TaskException e) {
      listener.onError(e);
    }
  }
  
}
