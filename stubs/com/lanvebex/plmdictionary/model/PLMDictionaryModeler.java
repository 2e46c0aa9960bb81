// Stand-in for the PLM dictionary's modeler.
package com.lanvebex.plmdictionary.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PLMDictionaryModeler {
	String name;
	String customerExposition;
	List<PLMDictionaryType> types = new ArrayList<>();

	public PLMDictionaryModeler(PLMDictionary dictionary, String name, String unused1, String unused2, String unused3, String unused4) {
		this.name = name;
		dictionary.modelers.add(this);
	}

	public void setCustomerExposition(String customerExposition) {
		this.customerExposition = customerExposition;
	}

	public List<PLMDictionaryType> getTypes() {
		return types;
	}

	public PLMDictionaryType getTypeImpl(String name) {
		for (PLMDictionaryType type : types)
			if (type.name.equals(name))
				return type;
		return null;
	}

	public void dumpXMLFile(String dir, boolean unused1, boolean unused2) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("Modeler");
		root.setAttribute("Name", name);
		root.setAttribute("CustomerExposition", customerExposition);
		document.appendChild(root);
		for (PLMDictionaryType type : types) {
			Element t = document.createElement("Type");
			t.setAttribute("Name", type.name);
			t.setAttribute("SuperName", type.superName);
			t.setAttribute("Abstract", type.isAbstract);
			root.appendChild(t);
			for (PLMDictionaryAttribute attribute : type.attributes) {
				Element a = document.createElement("Attribute");
				a.setAttribute("Name", attribute.name);
				a.setAttribute("Type", attribute.attributeType);
				a.setAttribute("DefaultValue", attribute.defaultValue);
				a.setAttribute("Protection", attribute.protection);
				if (attribute.maxLength != null)
					a.setAttribute("MaxLength", attribute.maxLength);
				t.appendChild(a);
			}
		}
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(new File(dir, name + ".metadata")));
	}
}
