// Stand-in for the ENOVIA client's AttributeType.
package matrix.db;

public class AttributeType {
	String name;
	String dataType = "string";
	String defaultValue = "";
	int maxLength;

	AttributeType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDataType(Context context) {
		return dataType;
	}

	public String getDefaultValue(Context context) {
		return defaultValue;
	}

	public int getMaxLength() {
		return maxLength;
	}
}
