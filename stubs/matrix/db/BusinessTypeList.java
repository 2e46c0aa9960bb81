// Stand-in for the ENOVIA client's BusinessTypeList.
package matrix.db;

import java.util.ArrayList;
import java.util.Collection;

public class BusinessTypeList extends ArrayList<BusinessType> {
	BusinessTypeList(Collection<BusinessType> types) {
		super(types);
	}

	public BusinessType find(String name) {
		for (BusinessType type : this)
			if (type.name.equals(name))
				return type;
		return null;
	}
}
