/*
 * Serves two callbacks chosen by id: 0 runs the captured Function0 and returns Unit, and any other
 * id reads a product id from a captured ProductFragment2.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ProductIdSupplier implements Function0 {

	public final int id;

	public final Object captured;

	public ProductIdSupplier(int id, Object obj) {
		this.id = id;
		this.captured = obj;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		int id = this.id;
		Object obj = this.captured;
		switch (id) {
			case 0:
				// For id 0 the captured object must be a Function0 or null, and null is skipped.
				Function0 function0 = (Function0) obj;
				if (function0 != null) {
					function0.invoke();
				}
				return Unit.INSTANCE;
			default:
				// requireArguments throws if the fragment has no arguments; a missing productId
				// key gives "0", which ie.a_2.a then receives.
				return ie.a_2.a(((ProductFragment2) obj).requireArguments().getString("productId", "0"));
		}
	}
}
