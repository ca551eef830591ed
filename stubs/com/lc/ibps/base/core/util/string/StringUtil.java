// Platform stand-in.
package com.lc.ibps.base.core.util.string;

import org.apache.commons.lang.StringUtils;

public class StringUtil extends StringUtils {
}
