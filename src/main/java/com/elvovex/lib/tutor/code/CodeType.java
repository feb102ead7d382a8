/*
 * Defines the core "code" manager type. TYPE carries the name, getName returns the same string,
 * and the protected constructor passes nulls to AsyncBase.
 */
package com.elvovex.lib.tutor.code;

import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;

/**
 * (Core) type of a code.
 *
 */
public final class CodeType extends AsyncBase {

  public static final ManagerType TYPE = new ManagerType("code");

  public String getName() {
    return "code";
  }

  protected CodeType() {
    super(null, null);
  }
}
