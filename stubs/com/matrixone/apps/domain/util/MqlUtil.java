// Stand-in for the ENOVIA client's MqlUtil.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class MqlUtil {
	public static String mqlCommand(Context context, String command, boolean unused) throws Exception {
		context.runMql(command);
		return "";
	}
}
