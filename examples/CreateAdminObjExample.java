// Example: java -cp target/classes examples/CreateAdminObjExample.java DIR NAME creates the admin objects of DIR/NAME.metadata.
import com.lanvebex.plmdictionaryProto.PLMDictionaryCreateAdminObj;

import matrix.db.Context;

public class CreateAdminObjExample {
	public static void main(String[] args) throws Exception {
		// Opens the session on a local server URL before any schema change is made.
		Context context = new Context("http://localhost:8091/ematrix");
		context.connect();
		context.start(true);
		// args[0] is the folder and args[1] the modeler name; both are required.
		PLMDictionaryCreateAdminObj.putMetadatInDataBase(context, args[0], args[1], false);
	}
}
