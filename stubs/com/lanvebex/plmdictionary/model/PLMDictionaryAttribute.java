// Stand-in for the PLM dictionary's attribute of a type.
package com.lanvebex.plmdictionary.model;

public class PLMDictionaryAttribute {
	String name;
	String attributeType;
	String defaultValue;
	String protection;
	String maxLength;
	PLMDictionaryEnum enumImpl = new PLMDictionaryEnum();

	public PLMDictionaryAttribute(PLMDictionary dictionary, PLMDictionaryType type, String name, String unused) {
		this.name = name;
		type.attributes.add(this);
	}

	public String getName() {
		return name;
	}

	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}

	public String getAttributeType() {
		return attributeType;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setProtection(String protection) {
		this.protection = protection;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}

	public boolean isEnumeration() {
		return !enumImpl.enumerators.isEmpty();
	}

	public PLMDictionaryEnum getEnumImpl() {
		return enumImpl;
	}
}
