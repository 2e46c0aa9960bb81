// Stand-in for the PLM dictionary's type of a modeler.
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.List;

public class PLMDictionaryType {
	String name;
	String superName;
	String isAbstract = "No";
	PLMDictionaryType superType;
	List<PLMDictionaryAttribute> attributes = new ArrayList<>();

	public PLMDictionaryType(PLMDictionary dictionary, PLMDictionaryModeler modeler, String name, String unused) {
		this.name = name;
		modeler.types.add(this);
	}

	public String getName() {
		return name;
	}

	public void setSuperTypeName(String superName) {
		this.superName = superName;
	}

	public String getSuperName() {
		return superName;
	}

	public void setSuperType(PLMDictionaryType superType) {
		this.superType = superType;
	}

	public void setAbstract(String isAbstract) {
		this.isAbstract = isAbstract;
	}

	public List<PLMDictionaryAttribute> getAttributes() {
		return attributes;
	}

	public List<PLMDictionaryAttribute> getAttributes(boolean withInherited) {
		List<PLMDictionaryAttribute> all = new ArrayList<>(attributes);
		if (withInherited && superType != null)
			all.addAll(superType.getAttributes(true));
		return all;
	}

	public String getCoreType() {
		PLMDictionaryType top = this;
		while (top.superType != null)
			top = top.superType;
		return top.superName;
	}
}
