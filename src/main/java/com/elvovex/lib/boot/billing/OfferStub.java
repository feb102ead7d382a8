/*
 * Declares a package-private class with no members for the billing package.
 */
package com.elvovex.lib.boot.billing;

class OfferStub {

}
