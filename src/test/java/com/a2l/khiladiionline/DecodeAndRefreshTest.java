/*
 * Checks BaseActivity.decodeAndRefresh. It returns the decrypted payload, sends exactly one auth
 * request carrying the stored device token, returns "" for input that is not a payload, and lets
 * two back-to-back calls each send a request.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;

import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.util.PayloadEncoder;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

import rx.plugins.RxJavaHooks;

public class DecodeAndRefreshTest extends AppTestCase {

    @Test
    public void decodesTheScorePayloadAndRefreshesTheSettingsOnce() {
        Prefs.putString("FirebaseDeviceToken", "device-42");
        String json = "{\"UserId\":101,\"ScoreList\":[{\"Ball\":1,\"Runs\":\"4\"}]}";
        assertEquals(json, BaseActivity.decodeAndRefresh(PayloadEncoder.encode(json)));
        // until waits for the first request, settle lets pending work finish, and the exact count
        // then shows that no second request followed.
        host.until(() -> server.authRequests.size() >= 1);
        host.settle();
        assertEquals(1, server.authRequests.size());
        assertEquals("device-42", server.authRequests.get(0).get("DeviceId"));
        // Text that is not valid Base64 ciphertext gives "" instead of an exception.
        assertEquals("", BaseActivity.decodeAndRefresh("not a payload"));
    }

    @Test
    public void aFetchThatEndsBeforeItIsStoredDoesNotBlockTheNext() {
        // Each subscribe returns only once its stream has ended, as when the answer is quicker.
        RxJavaHooks.setOnObservableReturn(subscription -> {
            long end = System.currentTimeMillis() + 5000;
            while (!subscription.isUnsubscribed() && System.currentTimeMillis() < end) Thread.yield();
            return subscription;
        });
        try {
            BaseActivity.decodeAndRefresh("");
            BaseActivity.decodeAndRefresh("");
        } finally {
            // The hooks are reset in finally, so they cannot reach later tests even when a call
            // throws.
            RxJavaHooks.reset();
        }
        // The test passes only when the second call also reaches the server, even though the first
        // call's handle was stored after its stream had ended.
        host.until(() -> server.authRequests.size() == 2);
    }
}
