package com.elvovex.lib.crypto;

/**
 * A generic Cipher class.
 */
public abstract class Cipher {

}
