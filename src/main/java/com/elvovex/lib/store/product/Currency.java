package com.elvovex.lib.store.product;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A currency by its ISO 4217 code. Prices count in the currency's smallest unit, so 199 in USD
 * is 1.99 (the purchase cost that the store reports is in cents).
 */
public final class Currency {

  /** The serializer for currencies (writes the code). */
  public static final ObjectSerializer SERIALIZER = new CurrencySerializer();

  /** Cached currencies by code. */
  private static final Map<String, Currency> byCode = new HashMap<String, Currency>();

  /** US dollar, the currency of the price tiers. */
  public static final Currency USD = fromCode("USD");

  /** The in-game coins, as the product that the currency rates convert to and from. */
  public static final ProductInfo COINS = Product.defaultInfo;

  /** The upper-case code, e.g. "USD". */
  private final String code;

  /** Digits after the decimal point (2 for USD, 0 for JPY). */
  private final int fractionDigits;

  private Currency(String code, int fractionDigits) {
    this.code = code;
    this.fractionDigits = fractionDigits;
  }

  /**
   * Returns the currency for the code (case ignored); an unknown code keeps 2 fraction digits.
   */
  public static synchronized Currency fromCode(String code) {
    String key = code.trim().toUpperCase();
    Currency currency = byCode.get(key);
    if (currency == null) {
      int digits = 2;
      try {
        digits = Math.max(0, java.util.Currency.getInstance(key).getDefaultFractionDigits());
      } catch (IllegalArgumentException e) {
        // not an ISO code: keep 2 digits
      }
      currency = new Currency(key, digits);
      byCode.put(key, currency);
    }
    return currency;
  }

  public String getCode() {
    return code;
  }

  /**
   * Formats an amount with the code in front, e.g. 199 in USD gives "USD 1.99".
   */
  public String format(long amount) {
    return format(amount, true);
  }

  /**
   * Formats an amount in the smallest unit as a decimal number, with the code in front if asked.
   */
  public String format(long amount, boolean withCode) {
    long units = Math.abs(amount);
    StringBuilder text = new StringBuilder();
    if (withCode) {
      text.append(code).append(' ');
    }
    if (amount < 0) {
      text.append('-');
    }
    if (fractionDigits == 0) {
      text.append(units);
    } else {
      long scale = 1;
      for (int i = 0; i < fractionDigits; i++) {
        scale *= 10;
      }
      String fraction = String.valueOf(units % scale);
      text.append(units / scale).append('.');
      for (int i = fraction.length(); i < fractionDigits; i++) {
        text.append('0');
      }
      text.append(fraction);
    }
    return text.toString();
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Currency) && ((Currency)obj).code.equals(code);
  }

  @Override
  public String toString() {
    return code;
  }

}
