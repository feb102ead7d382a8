/*
 * Parameterless callback; EditorEnableCallback implements it to re-enable Apply.
 */
package com.elvovex.lib.store.product.editor;

public abstract interface Callback {

  public abstract void execute();

}
