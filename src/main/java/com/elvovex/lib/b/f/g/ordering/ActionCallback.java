/*
 * A single no-argument callback for code that should run when triggered.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface ActionCallback {

   public void execute();

}
