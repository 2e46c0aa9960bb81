// Stand-in for the ENOVIA client's RelationshipType.
package matrix.db;

import java.util.List;

public class RelationshipType {
	String name;

	RelationshipType(String name) {
		this.name = name;
	}

	public static List<RelationshipType> getRelationshipTypes(Context context) {
		return context.relationships;
	}

	public String getName() {
		return name;
	}
}
