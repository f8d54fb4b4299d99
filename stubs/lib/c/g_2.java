// Stand-in: RxJava 1's Subscription under the scrambled name the app calls (c.g_2); b() is
// unsubscribe and a() isUnsubscribed.
package c;

public class g_2 {

    private final rx.Subscription subscription;

    g_2(rx.Subscription subscription) {
        this.subscription = subscription;
    }

    public void b() {
        subscription.unsubscribe();
    }

    /** True once the stream has ended or was unsubscribed. */
    public boolean a() {
        return subscription.isUnsubscribed();
    }
}
