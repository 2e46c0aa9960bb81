// Stand-in for the PLM dictionary's manager.
package com.lanvebex.plmdictionary.model;

import matrix.db.Context;

public class PLMDictionaryManager {
	static PLMDictionary dictionary = new PLMDictionary();

	public static PLMDictionary getDictionary() {
		return dictionary;
	}

	public static PLMDictionary getDynamicDictionary(Context context) {
		return new PLMDictionary();
	}
}
