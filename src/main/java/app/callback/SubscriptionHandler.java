package app.callback;

import app.coroutines.j_2;
import app.coroutines.z_2;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResSubscription;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.session.Session;

import yg.f0_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * kind 0 handles subscription responses. Every other kind handles errors. The three shared
 * instances cover kinds 0 to 2.
 */
public final class SubscriptionHandler implements ee.b_2, rb.f_2 {
	
	public static final SubscriptionHandler SUBSCRIPTION_HANDLER = new SubscriptionHandler(0);
	public static final SubscriptionHandler ERROR_HANDLER = new SubscriptionHandler(1);
	public static final SubscriptionHandler FALLBACK_HANDLER = new SubscriptionHandler(2);
	public final int kind;
	
	@Override
	public final void e(Object t) {
		switch (this.kind) {
			case 0: {
				ResSubscription subscription = (ResSubscription) t;
				// The session is left unchanged unless both result and remaining days are present.
				if (subscription.getResult() != null && subscription.getResult().getRemainingDays() != null) {
					Session.setSubscription(subscription.getResult().getRemainingDays(), subscription.getResult().getPlan());
				}
				break;
			}
			default: {
				// Kinds 1 and 2 behave alike here. A parse failure is printed and otherwise
				// ignored.
				Throwable e = (Throwable) t;
				if (e instanceof j_2) {
					z_2 response = ((j_2) e).r;
					f0_2 body = response.c;
					TypeAdapter adapter = new Gson().getAdapter(ResError.class);
					try {
						Object error = adapter.fromJson(body.r());
						// result is not used
						Objects.equals(((ResError) error).getError(), "2002");
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				break;
			}
		}
	}
	
	public SubscriptionHandler(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final List a(ComponentRegistrar registrar) {
		return registrar.getComponents();
	}
}
