// Stand-in for the PLM dictionary's factory.
package com.lanvebex.vplmradedictionaryinterfaces;

import com.lanvebex.plmdictionary.model.PLMDictionary;
import com.lanvebex.plmdictionary.model.PLMDictionaryManager;

public class VPLMRADEDictionaryFactory {
	public static VPLMRADEDictionaryFactory createInstance() {
		return new VPLMRADEDictionaryFactory();
	}

	public PLMDictionary getDictionary() {
		return PLMDictionaryManager.getDictionary();
	}
}
