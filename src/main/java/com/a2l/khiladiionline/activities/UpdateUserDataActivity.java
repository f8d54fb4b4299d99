/*
 * Lets the user confirm a name, email and phone number and sends them to the account endpoint.
 * onCreate prefills name and email from the intent extras and reads the device token saved at
 * startup. The submit button checks that all three fields are filled, builds a RegisterRequest and
 * posts it with the "UpdateInfo" action. A success status stores the returned profile and closes
 * the screen, while an error only clears the subscription so the user can try again.
 */
package com.a2l.khiladiionline.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.user.RegisterRequest;
import com.a2l.khiladiionline.api.models.user.UserResponse;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.pixplicity.easyprefs.library.Prefs;

public class UpdateUserDataActivity extends BaseActivity {

    private String deviceToken;
    /**
     * Kept as text: the int extra is converted with String.valueOf, and the field stays null when
     * no extra is given.
     */
    private String userId;
    private String userName;
    private String userEmail;
    private String userPhone;
    private String facebookId;
    /**
     * Starts empty, so a missing Gender extra leaves "" rather than null.
     */
    private String gender = "";
    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private Toolbar toolbar;
    private Button submitButton;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_data);

        nameInput = (EditText) findViewById(R.id.etName);
        emailInput = (EditText) findViewById(R.id.etEmail);
        phoneInput = (EditText) findViewById(R.id.etPhone);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.title_user_info));

        Bundle bundle = getIntent().getExtras();

        // Any extra that is absent leaves its field null, and setText then shows an empty box.
        if (bundle != null) {

            if (bundle.containsKey("UserId")) {
                userId = String.valueOf(bundle.getInt("UserId"));
            }

            if (bundle.containsKey("UserName")) {
                userName = bundle.getString("UserName");
            }
            if (bundle.containsKey("UserEmail")) {
                userEmail = bundle.getString("UserEmail");
            }
            if (bundle.containsKey("FacebookId")) {
                facebookId = bundle.getString("FacebookId");
            }
            if (bundle.containsKey("Gender")) {
                gender = bundle.getString("Gender");
            }
        }

        nameInput.setText(userName);
        emailInput.setText(userEmail);

        // Empty when startup never saved a Firebase token; the request then carries "".
        deviceToken = Prefs.getString("FirebaseDeviceToken", "");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fields are read again at each tap, so edits to the prefilled name and email
                // are what get sent.
                userPhone = phoneInput.getText().toString();
                userEmail = emailInput.getText().toString();
                userName = nameInput.getText().toString();

                // Only the length is checked, so a value made of spaces counts as entered.
                if (userName.isEmpty() || userEmail.isEmpty() || userPhone.isEmpty()) {
                    Toast.makeText(UpdateUserDataActivity.this, "Enter Required Data..!", Toast.LENGTH_SHORT).show();
                } else {
                    RegisterRequest registerRequest = new RegisterRequest(userId, userName, userEmail, deviceToken, "2", userPhone, facebookId, "","");
                    submitUserData(registerRequest);
                }
            }
        });
    }

    private void submitUserData(RegisterRequest registerRequest) {

        // Ignores taps while a request is in flight; a finished or cleared subscription lets a new
        // one start.
        if (subscription != null && !subscription.isUnsubscribed()) return;

        // Both subscribeOn and observeOn use io, so the callbacks below run off the main thread.
        subscription = RepositoryProvider.getRepository().postAccount("UpdateInfo", registerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No message is shown on failure; clearing the field lets the next tap
                        // send again.
                        subscription = null;
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        handleUpdateResponse(userResponse);
                    }
                });
    }

    private void handleUpdateResponse(UserResponse userResponse) {
        // Any status other than "success", ignoring case, leaves the screen open with no feedback.
        if (userResponse.getStatus().equalsIgnoreCase("success")) {
            storeUserProfile(userResponse.getData());
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves without sending anything.
     */
    public void btnSkipOnclick(View view) {
        finish();
    }
}
