// Platform stand-in.
package com.lc.ibps.api.auth.service;

public interface ISubSysQueryService {

	String get(String id);
}
