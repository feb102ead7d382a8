/*
 * An empty final class; it declares no fields or methods.
 */
package com.elrefen.app.campaign;

public final class Serialization {
}
