package session;

import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.Result;
import co.caldefen.loadowner.data.network.response.User;

import com.google.gson.Gson;

import prefs.AppPrefs;

/**
 * The signed-in user as the screens read it: saved in the preferences by {@link #saveUser} and read
 * back by {@link #load}. The session token is the one the login stored under "token".
 */
public final class Session {
    public static User currentUser;
    public static String userId;
    public static String username;
    public static String phoneNumber;
    public static String name;
    public static String fullName;
    public static String barbariName;
    public static String companyName;
    public static String state;
    public static String city;
    /** The user's province (ostan), the state of the address. */
    public static String livingOstan;
    public static String address;
    public static String avatar;
    public static String verificationStatus;
    public static boolean userVerified;
    public static String userRole;
    public static int commentsCount;
    public static int remainingDays;
    public static String subscriptionPlan;

    private static final Gson GSON = new Gson();

    private Session() {
    }

    public static void saveUser(ResUser resUser) {
        AppPrefs.editor().putString("user", GSON.toJson(resUser)).apply();
        load();
    }

    /** Fills the fields from the saved user; all stay empty before the first login. */
    public static void load() {
        ResUser resUser = GSON.fromJson(AppPrefs.preferences.getString("user", null), ResUser.class);
        Result result = resUser != null ? resUser.getResult() : null;
        User user = result != null ? result.getUser() : null;
        currentUser = user;
        commentsCount = result != null && result.getCommentsCount() != null ? result.getCommentsCount() : 0;
        userId = user != null ? user.getObjectId() : null;
        username = user != null ? user.getUsername() : null;
        phoneNumber = username;
        name = user != null ? user.getName() : null;
        fullName = user != null ? user.getFullName() : null;
        barbariName = user != null ? user.getBarbariName() : null;
        companyName = user != null ? user.getCompanyName() : null;
        state = user != null ? user.getState() : null;
        city = user != null ? user.getCity() : null;
        livingOstan = state;
        address = user != null ? user.getAddress() : null;
        avatar = user != null && user.getProfileImage() != null ? user.getProfileImage().getName() : null;
        verificationStatus = user != null ? user.getVerificationStatus() : null;
        userVerified = user != null && Boolean.TRUE.equals(user.getUserVerified());
        userRole = user != null ? user.getUserRole() : null;
        remainingDays = AppPrefs.preferences.getInt("remaining_days", 0);
        subscriptionPlan = AppPrefs.preferences.getString("subscription_plan", null);
    }

    /** Keeps the premium subscription the server reported: its remaining days and its plan. */
    public static void setSubscription(int days, String plan) {
        remainingDays = days;
        subscriptionPlan = plan;
        AppPrefs.editor().putInt("remaining_days", days).putString("subscription_plan", plan).apply();
    }

    public static String getToken() {
        return AppPrefs.preferences.getString("token", null);
    }

    public static boolean isLoggedIn() {
        return getToken() != null;
    }
}
