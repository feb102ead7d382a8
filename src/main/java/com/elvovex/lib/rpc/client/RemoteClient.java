package com.elvovex.lib.rpc.client;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.xio.xo.Session;

/**
 * Client side of the remote entry and query service; each request writes an order byte, its
 * arguments, then a reply callback.
 */
public interface RemoteClient extends Session, Authentication {

  /**
   * Waits up to 180000 ms for the reply; reports only done or error to the listener.
   */
  void requestEntryNamed(Listener listener, Version version, LocaleSettings locale, String name);

  /** Sends the given locale settings for a version. */
  void requestEntries(Listener listener, Version version, LocaleSettings... locale);

  /** Sends a flag for the given version and member. */
  void requestEntryFlagged(Listener listener, Version version, Member member, boolean status);
  
  /**
   * Requests the list of entries for the given version.
   */
  void requestEntry(Callback callback, Version version);

  /**
   * Requests the data for an entry with a given locale settings.
   */
  void requestEntryWithData(Callback callback, Version version, LocaleSettings locale);

  /**
   * Requests the result of a query.
   */
  void requestQuery(Callback callback, TextKey query);
  
  /**
   * Submits a query with the given options and reports the member read from the reply.
   */
  void requestQueryOptions(Callback callback, TextKey options, Member member, boolean usePassword);

  /**
   * Submits a query for the given owner with a text and locale settings.
   */
  void requestQueryNamed(Listener listener, TextKey name, Member owner, String text, LocaleSettings locale);

  /**
   * Submits the given owner locale key.
   */
  void requestMember(Listener listener, OwnerLocaleKey key);
  
  /**
   * Adds the given key/text pairs.
   */
  void addItems(Listener listener, Pair<TextKey, String>... items);

  /**
   * Removes the given key/text pairs.
   */
  void removeItems(Listener listener, Pair<TextKey, String>... items);

}
