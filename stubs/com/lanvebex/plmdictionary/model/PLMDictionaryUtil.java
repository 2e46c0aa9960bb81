// Stand-in for the PLM dictionary's utilities.
package com.lanvebex.plmdictionary.model;

import java.io.File;

public class PLMDictionaryUtil {
	public static final String _fileSep = File.separator;
}
