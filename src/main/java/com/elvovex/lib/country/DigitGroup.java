/*
 * Eleven plain constants, DIGITS_0 through DIGITS_9 plus DIGITS_N, with no fields or methods.
 */
package com.elvovex.lib.country;

enum DigitGroup {
  DIGITS_0,
  DIGITS_1,
  DIGITS_2,
  DIGITS_3,
  DIGITS_4,
  DIGITS_5,
  DIGITS_6,
  DIGITS_7,
  DIGITS_8,
  DIGITS_9,
  DIGITS_N
}
