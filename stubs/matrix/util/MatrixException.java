// Stand-in for the ENOVIA client's MatrixException.
package matrix.util;

public class MatrixException extends Exception {
	public MatrixException(String message) {
		super(message);
	}
}
