/*
 * Turns a completed SignInClient sign-in into a backend account. The button starts sign-in, the
 * success callback passes the profile to register, and register posts a Register request built
 * from the profile and the stored device token. A success answer is stored and then routed: either
 * UpdateUserDataActivity opens or this screen simply closes.
 */
package com.a2l.khiladiionline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.user.RegisterRequest;
import com.a2l.khiladiionline.api.models.user.UserProfile;
import com.a2l.khiladiionline.api.models.user.UserResponse;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.pixplicity.easyprefs.library.Prefs;

import signin.SignInClient;

/**
 * Sign-in: registers the signed-in profile with the backend and stores the user it answers with.
 * A profile with no phone, or a new one, goes on to UpdateUserDataActivity.
 */
public class FacebookLoginActivity extends BaseActivity {

    /**
     * Held while a Register request runs, so repeated taps do not send more requests.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_login);

        findViewById(R.id.btnSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignInClient.signIn(new SignInClient.Callback() {
                    @Override
                    public void onSuccess(SignInClient.Profile profile) {
                        register(profile);
                    }
                });
            }
        });
    }

    private void register(final SignInClient.Profile profile) {
        // A handle that is still subscribed means a request is in flight, so this tap sends
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) return;

        // The device token is the FirebaseDeviceToken Prefs value, or an empty string when none
        // was stored.
        RegisterRequest request = new RegisterRequest("0", profile.name, profile.email,
                Prefs.getString("FirebaseDeviceToken", ""), "2", "", profile.id, "", "");
        subscription = RepositoryProvider.getRepository().postAccount("Register", request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only clears the handle, so the user can tap again and
                        // retry.
                        subscription = null;
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Any other status is dropped without a message. Nothing is stored and the
                        // screen stays open.
                        if (!userResponse.getStatus().equalsIgnoreCase("success")) return;
                        UserProfile user = userResponse.getData();
                        // The user is stored before the phone check, so it is kept even when the
                        // update screen follows.
                        storeUserProfile(user);
                        // Boolean.TRUE.equals treats a null IsNewUser as false. For example, phone
                        // "" with IsNewUser null still opens the update screen, while a set phone
                        // with IsNewUser null does not.
                        if (user.getPhone() == null || user.getPhone().isEmpty() || Boolean.TRUE.equals(user.getIsNewUser())) {
                            // The extras pair the backend's user id with the sign-in profile's
                            // name, email, id and gender.
                            startActivity(new Intent(FacebookLoginActivity.this, UpdateUserDataActivity.class)
                                    .putExtra("UserId", user.getUserId().intValue())
                                    .putExtra("UserName", profile.name)
                                    .putExtra("UserEmail", profile.email)
                                    .putExtra("FacebookId", profile.id)
                                    .putExtra("Gender", profile.gender));
                        }
                        // finish runs in both branches, so this screen never stays under the
                        // update screen.
                        finish();
                    }
                });
    }
}
