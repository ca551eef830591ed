// Platform stand-in.
package com.lc.ibps.api.base.model;

import java.security.Principal;

public interface User extends Principal {

	String getAccount();

	boolean isSuper();
}
