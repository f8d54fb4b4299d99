package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.a2l.khiladiionline.activities.FacebookLoginActivity;
import com.a2l.khiladiionline.activities.MoreActivity;
import com.a2l.khiladiionline.activities.UpdateUserDataActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    private UpdateUserDataActivity signInToForm() {
        FacebookLoginActivity signIn = host.start(new Intent(RuntimeEnvironment.getApplication(), FacebookLoginActivity.class));
        signIn.findViewById(R.id.btnSignIn).performClick();
        // The form comes only after the register request returns, so this waits instead of
        // checking at once.
        host.until(() -> host.front() instanceof UpdateUserDataActivity);
        return (UpdateUserDataActivity) host.front();
    }

    @Test
    public void signInRegistersThenTheFormCompletesTheProfileAndLogoutEndsIt() {
        UpdateUserDataActivity form = signInToForm();
        // 101 is the first id the server hands out; the name and email come prefilled from the
        // sign-in profile.
        assertEquals(101, Prefs.getInt("UserId", 0));
        assertEquals("Local Player", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        assertEquals("player@localhost", ((EditText) form.findViewById(R.id.etEmail)).getText().toString());

        ((EditText) form.findViewById(R.id.etPhone)).setText("0300 1234567");
        form.findViewById(R.id.btnSubmit).performClick();
        host.until(form::isFinishing);
        // The phone typed in reaches both the server's record, from the PhoneNo field, and the
        // local UserPhone copy.
        assertEquals("0300 1234567", server.users.get(101).get("Phone").getAsString());
        assertEquals("0300 1234567", Prefs.getString("UserPhone", ""));

        MoreActivity more = host.start(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
        more.findViewById(R.id.layoutLogout).performClick();
        // The -1 default tells a missing key apart, so 0 here means logout wrote UserId as 0
        // rather than removing it.
        assertEquals(0, Prefs.getInt("UserId", -1));
        assertTrue(more.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefusedAndNothingIsSent() {
        UpdateUserDataActivity form = signInToForm();
        form.findViewById(R.id.btnSubmit).performClick();
        // An empty phone is refused with a toast; after a step the server still holds the empty
        // phone from registration, so nothing was sent.
        assertEquals("Enter Required Data..!", ShadowToast.getTextOfLatestToast());
        host.step();
        assertEquals("", server.users.get(101).get("Phone").getAsString());
    }

    @Test
    public void aKnownProfileWithAPhoneSkipsTheForm() {
        // A stored user with the same Facebook_Id and a phone: Register finds it by that id and
        // answers with IsNewUser false.
        JsonObject known = new JsonObject();
        known.addProperty("UserId", 55);
        known.addProperty("Facebook_Id", "local-player");
        known.addProperty("Name", "Local Player");
        known.addProperty("Email", "player@localhost");
        known.addProperty("Phone", "0300 7654321");
        server.users.put(55, known);
        FacebookLoginActivity signIn = host.start(new Intent(RuntimeEnvironment.getApplication(), FacebookLoginActivity.class));
        signIn.findViewById(R.id.btnSignIn).performClick();
        host.until(signIn::isFinishing);
        assertEquals(55, Prefs.getInt("UserId", 0));
        // No activity was started, so the form was skipped.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyASuccessfulUpdateStoresTheProfile() {
        // User 999 is not in the server's users, so UpdateInfo answers with its Unknown user
        // error.
        signIn(999);
        UpdateUserDataActivity form = host.start(new Intent(RuntimeEnvironment.getApplication(), UpdateUserDataActivity.class)
                .putExtra("UserId", 999).putExtra("UserName", "Nobody").putExtra("UserEmail", "nobody@localhost"));
        ((EditText) form.findViewById(R.id.etPhone)).setText("0300 0000000");
        form.findViewById(R.id.btnSubmit).performClick();
        // settle lets the request and its answer run; the failed update must leave UserPhone unset
        // and the form open.
        host.settle();
        assertEquals("", Prefs.getString("UserPhone", ""));
        assertTrue(!form.isFinishing());
    }
}
