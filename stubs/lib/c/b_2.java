// Stand-in: RxJava 1's Observable under the scrambled name the app calls (c.b_2). It wraps a real
// rx.Observable (io.reactivex:rxjava 1.3.8) and hands each called member on to it.
package c;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

public class b_2<T> {

    /** Observable.OnSubscribe: call runs for each subscriber. */
    public interface a_2<T> {
        void call(f_2<? super T> subscriber);
    }

    protected final Observable<T> observable;

    public b_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** Observable.create */
    public static <T> b_2<T> a(final a_2<T> onSubscribe) {
        return new b_2<>(Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
            @Override
            public void call(rx.Subscriber<? super T> subscriber) {
                onSubscribe.call(f_2.wrap(subscriber));
            }
        }));
    }

    /** subscribeOn */
    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(observable.observeOn(scheduler));
    }

    /** delay */
    public b_2<T> a(long delay, TimeUnit unit) {
        return new b_2<>(observable.delay(delay, unit));
    }

    /** repeat */
    public b_2<T> c() {
        return new b_2<>(observable.repeat());
    }

    /** subscribe */
    public g_2 b(f_2<? super T> subscriber) {
        return new g_2(observable.subscribe(subscriber));
    }
}
