// Platform stand-in.
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

public class SubSystemPo {

	private String id;

	private String alias;

	public String getId() {
		return id;
	}

	public String getAlias() {
		return alias;
	}

	public static SubSystemPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, SubSystemPo.class);
	}
}
