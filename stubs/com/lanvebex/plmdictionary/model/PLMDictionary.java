// Stand-in for the PLM dictionary's dictionary.
package com.lanvebex.plmdictionary.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PLMDictionary {
	List<PLMDictionaryModeler> modelers = new ArrayList<>();

	public boolean isNoNameMappingMode() {
		return Boolean.getBoolean("plmdictionary.noNameMapping");
	}

	public PLMDictionaryModeler getModelerImpl(String name) {
		for (PLMDictionaryModeler modeler : modelers)
			if (modeler.name.equals(name))
				return modeler;
		return null;
	}

	public void deleteCustoModeler(PLMDictionaryModeler modeler) {
		modelers.remove(modeler);
	}

	public void loadCustomizationFromFile(String path) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
		PLMDictionaryModeler modeler = new PLMDictionaryModeler(this, root.getAttribute("Name"), "", "", "", "");
		NodeList types = root.getElementsByTagName("Type");
		for (int i = 0; i < types.getLength(); i++) {
			Element t = (Element) types.item(i);
			PLMDictionaryType type = new PLMDictionaryType(this, modeler, t.getAttribute("Name"), "");
			type.superName = t.getAttribute("SuperName");
			NodeList attributes = t.getElementsByTagName("Attribute");
			for (int j = 0; j < attributes.getLength(); j++) {
				Element a = (Element) attributes.item(j);
				PLMDictionaryAttribute attribute = new PLMDictionaryAttribute(this, type, a.getAttribute("Name"), "");
				attribute.attributeType = a.getAttribute("Type");
				attribute.defaultValue = a.getAttribute("DefaultValue");
				NodeList enumerators = a.getElementsByTagName("Enumerator");
				for (int k = 0; k < enumerators.getLength(); k++)
					attribute.enumImpl.enumerators.add(new PLMDictionaryEnumerator(((Element) enumerators.item(k)).getAttribute("Name")));
			}
		}
		for (PLMDictionaryType type : modeler.types)
			type.superType = modeler.getTypeImpl(type.superName);
	}
}
