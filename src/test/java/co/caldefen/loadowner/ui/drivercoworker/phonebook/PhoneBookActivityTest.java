/*
 * Tests importing coworkers from the device's phone book. Before each test a SQLite-backed
 * PhoneBookProvider is registered under the contacts authority, and phoneBook inserts contacts
 * into it. tapContacts walks from the launcher through MainActivity to the Coworker tab and taps
 * Contacts, which must request READ_CONTACTS. openPhoneBook answers that request as granted and
 * builds PhoneBookActivity from the intent MainActivity starts. waitForRows polls the list's
 * letter headers and names, rowOf picks a contact row, and waitForCounts polls for the
 * ConfirmNavigator dialog showing the server's counts.
 */
package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.binding.FragmentDriverCoworkerBinding;
import app.binding.PhoneBookActivityBinding;
import app.binding.PhoneBookItemBinding;
import app.binding.SingleTextBinding2;
import backend.Backend;
import backend.Companies;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import confirm.ConfirmNavigator;
import coworker.ui.CoworkerFragment2;

/** Importing coworkers from the phone book: the permission, the contacts by letter, search, select, add. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {
    /**
     * A shared static backend; each test uses its own owner phone.
     */
    private final Backend backend = AppTestSupport.backend;
    private final Companies drivers = Companies.of(backend);

    @Before
    public void emptyPhoneBook() {
        // Registered before every test, so each one starts from an empty table in a fresh
        // in-memory database.
        Robolectric.setupContentProvider(PhoneBookProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void contactsPickedFromThePhoneBookAreAddedWithTheCounts() {
        Backend.User owner = backend.addUser("09120000301", "Ali", "تهران", "تهران");
        // The three contacts give one result each. The first is already this owner's coworker. The
        // second is a driver not yet added, whose number must be matched despite its dashes. The
        // third's number is too short to be a phone. The spaces in the first number also have to
        // be ignored.
        drivers.coworkersOf(owner).add(drivers.addDriver("09350000031", "Hasan"));
        drivers.addDriver("09350000032", "Karim");
        phoneBook("Hasan", "0935 000 0031");
        phoneBook("Karim", "0935-000-0032");
        phoneBook("Zed", "12345");

        PhoneBookActivity activity = openPhoneBook(owner).get();
        // The list puts a one-letter header before each group of names, in alphabetical order.
        waitForRows(activity, names -> names.equals(List.of("H", "Hasan", "K", "Karim", "Z", "Zed")));

        ((PhoneBookActivityBinding) activity.binding).phoneInput.setText("Kar");
        rowOf(waitForRows(activity, names -> names.equals(List.of("K", "Karim"))), "Karim").rootLayout.performClick();
        ((PhoneBookActivityBinding) activity.binding).phoneInput.setText("Qq");
        // A filter that matches no name leaves the list empty, headers included.
        waitForRows(activity, List::isEmpty);
        ((PhoneBookActivityBinding) activity.binding).phoneInput.setText("");
        // Six rows means three headers and three contacts: the filter is cleared and the list is
        // whole again.
        List<PhoneBookItemBinding> rows = waitForRows(activity, names -> names.size() == 6);
        rowOf(rows, "Hasan").rootLayout.performClick();
        rowOf(rows, "Zed").rootLayout.performClick();
        // Selections survive filtering: one made under the filter plus two now gives 3. Once
        // contacts are selected, addButton is visible.
        assertEquals(3, activity.viewModel.getCount());
        assertEquals(View.VISIBLE, activity.binding.addButton.getVisibility());

        activity.binding.addCoworkerButton.performClick();
        // The dialog text must match exactly, trailing " \n" on each line included, in the order
        // added, bad format, already added.
        waitForCounts(activity, "( 1 ) راننده همکار با موفقیت افزوده شد \n( 1 ) شماره فرمت صحیح ندارد \n( 1 ) راننده همکار قبلا اضافه شده است");
        // Two coworkers: the one the owner already had plus the one just added; the bad and
        // duplicate numbers add nothing.
        assertEquals(2, drivers.coworkersOf(owner).size());
    }

    @Test
    public void afterARotationTheCountsShowOnTheNewScreen() {
        Backend.User owner = backend.addUser("09120000303", "Ali", "تهران", "تهران");
        drivers.addDriver("09350000033", "Hasan");
        phoneBook("Hasan", "09350000033");
        // The controller is kept so the activity can be recreated as on a rotation.
        ActivityController<PhoneBookActivity> screen = openPhoneBook(owner);
        waitForRows(screen.get(), names -> names.size() == 2);

        // recreate destroys the activity and builds a new instance; the list must load again on
        // it, and the counts dialog must appear on the new activity's fragment manager.
        PhoneBookActivity activity = screen.recreate().get();
        rowOf(waitForRows(activity, names -> names.equals(List.of("H", "Hasan"))), "Hasan").rootLayout.performClick();
        activity.binding.addCoworkerButton.performClick();
        // Only the added line appears; the zero counts produce no line.
        waitForCounts(activity, "( 1 ) راننده همکار با موفقیت افزوده شد \n");
        assertEquals(1, drivers.coworkersOf(owner).size());
    }

    @Test
    public void withoutTheContactsPermissionThePhoneBookStaysClosed() {
        MainActivity main = tapContacts(backend.addUser("09120000302", "Ali", "تهران", "تهران"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs whatever the denial posted, so a late start of the phone
        // book would be caught by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(phoneBookStarted(main));
    }

    /** Grants READ_CONTACTS when the Contacts button asks for it, and opens the phone book the app starts. */
    private ActivityController<PhoneBookActivity> openPhoneBook(Backend.User owner) {
        MainActivity main = tapContacts(owner);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric neither grants permissions nor delivers the result itself. The permission is
        // granted on the shadow application first, so checks made during the result pass, and then
        // the result is passed to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the found intent for after the wait.
        AppTestSupport.waitFor("the phone book to start", () -> (intent[0] = phoneBookStarted(main)) != null);
        // Returns the controller rather than the activity so a caller can recreate it.
        return Robolectric.buildActivity(PhoneBookActivity.class, intent[0]).setup();
    }

    /** Waits until the result dialog shows the server's counts. */
    private static void waitForCounts(PhoneBookActivity activity, String counts) {
        AppTestSupport.waitFor("the counts", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The dialog's binding is null until its view is created; contentEquals compares
                // it with the title's CharSequence without converting it.
                if (fragment instanceof ConfirmNavigator && ((ConfirmNavigator) fragment).binding != null
                        && counts.contentEquals(((ConfirmNavigator) fragment).binding.titleText.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The intent the activity started for the phone book, if any (the permission request is skipped). */
    private static Intent phoneBookStarted(MainActivity main) {
        // getNextStartedActivity removes each intent as it returns it, so intents for other
        // components, such as the permission request, are dropped along the way. Null means the
        // queue ran out without a match.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && PhoneBookActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Starts at the launcher, opens the Coworker tab and taps Contacts, which asks for READ_CONTACTS. */
    private MainActivity tapContacts(Backend.User owner) {
        AppTestSupport.signIn(owner);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.waitForStarted(launcher)).setup().get();
        main.findViewById(R.id.nav_coworker).performClick();
        CoworkerFragment2[] page = new CoworkerFragment2[1];
        AppTestSupport.waitFor("the coworkers page", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CoworkerFragment2 && fragment.isResumed()) {
                    page[0] = (CoworkerFragment2) fragment;
                }
            }
            return page[0] != null;
        });
        ((FragmentDriverCoworkerBinding) page[0].binding).mboundView1.performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        return main;
    }

    /** Waits until the list shows the letter headers and contact names that pass; returns the contact rows. */
    private static List<PhoneBookItemBinding> waitForRows(PhoneBookActivity activity, Predicate<List<String>> names) {
        RecyclerView list = activity.binding.phoneRecycler;
        List<PhoneBookItemBinding> rows = new ArrayList<>();
        AppTestSupport.waitFor("the contacts", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            rows.clear();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                Object row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (row instanceof PhoneBookItemBinding) {
                    rows.add((PhoneBookItemBinding) row);
                    shown.add(((PhoneBookItemBinding) row).nameText.getText().toString());
                } else if (row instanceof SingleTextBinding2) {
                    shown.add(((SingleTextBinding2) row).messageText.getText().toString());
                }
            }
            return names.test(shown);
        });
        return rows;
    }

    private static PhoneBookItemBinding rowOf(List<PhoneBookItemBinding> rows, String name) {
        for (PhoneBookItemBinding row : rows) {
            if (name.contentEquals(row.nameText.getText())) {
                return row;
            }
        }
        // Fails the test, naming the contact whose row was not among those laid out.
        throw new AssertionError("no row " + name);
    }

    /** Puts a contact with one number into the device's phone book. */
    private static void phoneBook(String name, String number) {
        ContentValues values = new ContentValues();
        // Phone.DISPLAY_NAME and Phone.NUMBER are the column names display_name and data1, which
        // is why the provider's table uses exactly those.
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** The device's contacts provider, holding its phone numbers (one row a number) in SQLite. */
    public static final class PhoneBookProvider extends ContentProvider {
        private SQLiteDatabase database;

        @Override
        public boolean onCreate() {
            // Passing null to create opens an in-memory database that lives only as long as this
            // provider.
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE phones (contact_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The app's projection, selection and sort order are passed through unchanged, so it
            // may ask only for the three columns the table has.
            return database.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id, which SQLite gives as -1 on failure, is appended to the caller's
            // URI.
            return Uri.withAppendedPath(uri, String.valueOf(database.insert("phones", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // Gives the single-item phone type for every URI.
            return Phone.CONTENT_ITEM_TYPE;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is ever deleted; 0 reports no rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates are likewise ignored and report 0 rows.
            return 0;
        }
    }
}
