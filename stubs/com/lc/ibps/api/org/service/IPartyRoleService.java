// Platform stand-in.
package com.lc.ibps.api.org.service;

public interface IPartyRoleService {

	String findAliasSetByUserAccountJson(String account);
}
