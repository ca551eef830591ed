// Platform stand-in.
package com.lc.ibps.base.web.context;

import com.lc.ibps.api.base.model.User;

public class ContextUtil {

	public static User getCurrentUser() {
		return (User) RequestContext.getHttpServletRequest().getUserPrincipal();
	}
}
