// Platform stand-in.
package com.lc.ibps.org.auth.persistence.vo;

import java.util.Arrays;
import java.util.List;

import com.lc.ibps.base.core.util.JacksonUtil;

public class ResourcesUrl {

	private String role;

	private String func;

	public String getRole() {
		return role;
	}

	public String getFunc() {
		return func;
	}

	public static List<ResourcesUrl> fromJsonStringArray(String json) {
		return Arrays.asList(JacksonUtil.getDTO(json, ResourcesUrl[].class));
	}
}
