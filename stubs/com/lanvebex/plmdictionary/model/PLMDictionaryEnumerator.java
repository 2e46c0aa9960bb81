// Stand-in for the PLM dictionary's enumerator.
package com.lanvebex.plmdictionary.model;

public class PLMDictionaryEnumerator {
	String name;

	PLMDictionaryEnumerator(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
