package co.caldefen.loadowner.base;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

import io.branch.referral.Branch;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import prefs.AppPrefs;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import session.Session;

/**
 * The application: keeps the context, the preferences, and the one Retrofit client that every screen
 * uses. The services name paths relative to the backend ("functions/...") or absolute addresses on
 * the backend host; both go to the backend address, which is a setting: the system property
 * {@code loadowner.backend}, by default {@link #DEFAULT_BACKEND}.
 */
public class LoadOwnerApplication extends Application {

    /** The backend the app's services are written against. */
    public static final String DEFAULT_BACKEND = "https://service.example/";

    /** The wallet web site, where the waybill page is; a setting too: {@code loadowner.wallet}. */
    public static final String DEFAULT_WALLET = "https://wallet.example/";

    public static Context applicationContext;

    private static Retrofit retrofit;
    private static String sessionToken;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        AppPrefs.preferences = getSharedPreferences("caldefen_prefs", Context.MODE_PRIVATE);
        loadSessionToken();
        Session.load();
        OneSignal.initWithContext(this);
        Branch.getAutoInstance(this);
    }

    /** Reads the stored session token into what the HTTP client sends. */
    public static void loadSessionToken() {
        sessionToken = AppPrefs.preferences.getString("token", null);
    }

    public static String walletUrl() {
        return System.getProperty("loadowner.wallet", DEFAULT_WALLET);
    }

    public static synchronized Retrofit getApiClient() {
        if (retrofit == null) {
            HttpUrl backend = HttpUrl.get(System.getProperty("loadowner.backend", DEFAULT_BACKEND));
            String defaultHost = HttpUrl.get(DEFAULT_BACKEND).host();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        HttpUrl url = request.url();
                        if (url.host().equals(defaultHost)) {
                            builder.url(url.newBuilder().scheme(backend.scheme()).host(backend.host())
                                    .port(backend.port()).build());
                        }
                        if (sessionToken != null) {
                            builder.header("X-Parse-Session-Token", sessionToken);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(backend)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
