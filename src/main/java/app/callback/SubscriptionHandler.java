/*
 * Consumes values from RxJava streams, choosing its behaviour by kind. Kind 0 takes a
 * ResSubscription and stores its remaining days and plan in Session. Every other kind takes a
 * Throwable, and for an HttpException parses the error body into a ResError with Gson, printing
 * any IOException thrown while reading it.
 */
package app.callback;

import retrofit2.HttpException;
import retrofit2.Response;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResSubscription;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import session.Session;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class SubscriptionHandler implements io.reactivex.functions.Consumer<Object> {
	
	/**
	 * Only SUBSCRIPTION_HANDLER has kind 0; ERROR_HANDLER and FALLBACK_HANDLER both fall into the
	 * default branch.
	 */
	public static final SubscriptionHandler SUBSCRIPTION_HANDLER = new SubscriptionHandler(0);
	public static final SubscriptionHandler ERROR_HANDLER = new SubscriptionHandler(1);
	public static final SubscriptionHandler FALLBACK_HANDLER = new SubscriptionHandler(2);
	public final int kind;
	
	@Override
	public final void accept(Object t) {
		switch (this.kind) {
			case 0: {
				ResSubscription subscription = (ResSubscription) t;
				// Session is left unchanged unless both the result and its remaining days are
				// non-null; the plan may be null.
				if (subscription.getResult() != null && subscription.getResult().getRemainingDays() != null) {
					Session.setSubscription(subscription.getResult().getRemainingDays(), subscription.getResult().getPlan());
				}
				break;
			}
			default: {
				Throwable e = (Throwable) t;
				// Any other Throwable is ignored.
				if (e instanceof HttpException) {
					Response response = ((HttpException) e).response();
					ResponseBody body = response.errorBody();
					TypeAdapter adapter = new Gson().getAdapter(ResError.class);
					try {
						Object error = adapter.fromJson(body.string());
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
	
	/* Left out of the build: a copy of a Firebase component callback (see README)
	@Override
	public final List a(ComponentRegistrar registrar) {
		return registrar.getComponents();
	}
	*/
}
