package com.elvovex.lib.format.quantity;

/**
 * Formatter that formats a quantity. This is a stateless interface so
 * a formatter can be thread-safe and therefore be shared among threads.
 */
public interface Formatter {

  /**
   * Shared default; implementations are meant to hold no state so they can be used by many
   * threads.
   */
  public static final Formatter DEFAULT = DecimalFormatter.UNSIGNED_0;
  
  public String format(long amount);
  
}
