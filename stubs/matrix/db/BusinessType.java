// Stand-in for the ENOVIA client's BusinessType.
package matrix.db;

import java.util.ArrayList;
import java.util.List;

public class BusinessType {
	String name;
	String parent;
	boolean isAbstract;
	List<AttributeType> attributes = new ArrayList<>();

	BusinessType(String name) {
		this.name = name;
	}

	public static BusinessTypeList getBusinessTypes(Context context) {
		return new BusinessTypeList(context.types.values());
	}

	public String getName() {
		return name;
	}

	public boolean isAbstract(Context context) {
		return isAbstract;
	}

	public List<String> getParents(Context context) {
		List<String> parents = new ArrayList<>();
		for (BusinessType type = context.types.get(parent); type != null; type = context.types.get(type.parent))
			parents.add(type.name);
		return parents;
	}

	public List<AttributeType> getAttributeTypes(Context context) {
		List<AttributeType> all = new ArrayList<>();
		for (String name : getParents(context))
			all.addAll(0, context.types.get(name).attributes);
		all.addAll(attributes);
		return all;
	}

	public List<BusinessType> getChildren(Context context) {
		List<BusinessType> children = new ArrayList<>();
		for (BusinessType type : context.types.values())
			if (name.equals(type.parent))
				children.add(type);
		return children;
	}
}
