/*
 * A Kotlin one-argument function that takes an error and discards it, returning null. The two
 * shared instances cover kinds 0 and 1; any other kind throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorLambda extends Lambda implements Function1 {
	public final int kind;
	public static final IgnoreErrorLambda HANDLER_ZERO = new IgnoreErrorLambda(0);
	public static final IgnoreErrorLambda HANDLER_ONE = new IgnoreErrorLambda(1);

	public IgnoreErrorLambda(int kind) {
		super(1);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		if (kind != 0) {
			if (kind == 1) {
				// A non-null argument that is not a Throwable fails this cast with
				// ClassCastException, in both branches.
				Throwable error = (Throwable) obj;
				return null;
			}
			throw null;
		}
		Throwable error = (Throwable) obj;
		return null;
	}
}
