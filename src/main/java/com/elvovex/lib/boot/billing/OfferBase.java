/*
 * Declares an abstract class with no members in the billing package.
 */
package com.elvovex.lib.boot.billing;

public abstract class OfferBase {

}
