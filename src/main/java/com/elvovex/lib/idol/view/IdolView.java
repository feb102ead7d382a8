/*
 * Combines a session and authentication in one type for the idol view client.
 */
package com.elvovex.lib.idol.view;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.xio.xo.Session;

public interface IdolView extends Session, Authentication {
}
