package com.elvovex.lib.account.access;

/**
 * Resolves, formats and checks the mail addresses of accounts.
 */
public interface MailResolver {
  
  /** The default resolver. */
  public static MailResolver DEFAULT = new NullPolicy();

  /** The normalized address to lookup the account. */
  public MailAddress normalize(MailAddress address);
  
  /** Formats an address of the given account to be visibly rendered. */
  public String format(Member account, String format);
  
  /** Returns true if the given account is allowed. */
  public boolean isAllowed(Member account);

  /** Whether the account's profile is hidden (incognito), as isAllowed. */
  public default boolean isHidden(Member account) {
    return isAllowed(account);
  }

  /** Whether the profile of the member of the entry (a seat of a game) is hidden; none for no entry. */
  public default boolean isAllowed(com.elvovex.lib.game.result.Summary entry) {
    return isAllowed(entry != null ? entry.getMember() : null);
  }
}
