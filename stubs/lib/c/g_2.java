// Stand-in: RxJava 1's Subscription under the scrambled name the app calls (c.g_2); b() is
// unsubscribe.
package c;

public class g_2 {

    private final rx.Subscription subscription;

    g_2(rx.Subscription subscription) {
        this.subscription = subscription;
    }

    public void b() {
        subscription.unsubscribe();
    }
}
