package com.elvovex.lib.auth.key;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A clan role's permissions, as the clan panels ask them: editing needs an editor, managing members an admin. */
public class RolePermissionsTest {

	@Test
	public void aRoleCoversItselfAndTheRolesAboveIt() {
		assertTrue(Role.ADMIN.covers(Role.OWNER));
		assertTrue(Role.ADMIN.covers(Role.ADMIN));
		assertFalse(Role.ADMIN.covers(Role.ACTOR));
		assertTrue(Role.ACTOR.covers(Role.ACTOR));
		assertFalse(Role.ACTOR.covers(Role.GUEST));
		// no membership: no rights
		assertFalse(Role.GUEST.covers(null));
	}
}
