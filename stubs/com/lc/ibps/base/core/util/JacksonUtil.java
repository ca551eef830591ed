// Platform stand-in.
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonUtil {

	public static <T> T getDTO(String json, Class<T> type) {
		try {
			return json == null || json.isEmpty() ? null : new ObjectMapper().readValue(json, type);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
