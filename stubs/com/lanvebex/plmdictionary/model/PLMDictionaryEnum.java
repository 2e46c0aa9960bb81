// Stand-in for the PLM dictionary's enumeration.
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.List;

public class PLMDictionaryEnum {
	List<PLMDictionaryEnumerator> enumerators = new ArrayList<>();

	public List<PLMDictionaryEnumerator> getEnumerators() {
		return enumerators;
	}
}
