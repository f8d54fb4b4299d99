// Stand-in: RxJava 1's Subscriber under the scrambled name the app calls (c.f_2): a() is
// onCompleted, a(Throwable) onError and a(T) onNext. It is a real rx.Subscriber.
package c;

public abstract class f_2<T> extends rx.Subscriber<T> {

    public abstract void a();

    public abstract void a(Throwable e);

    public abstract void a(T value);

    @Override
    public final void onCompleted() {
        a();
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }

    @Override
    public final void onNext(T value) {
        a(value);
    }

    /** Lets an OnSubscribe written against f_2 emit to a plain rx.Subscriber. */
    static <T> f_2<T> wrap(final rx.Subscriber<? super T> target) {
        f_2<T> wrapper = new f_2<T>() {
            @Override
            public void a() {
                target.onCompleted();
            }

            @Override
            public void a(Throwable e) {
                target.onError(e);
            }

            @Override
            public void a(T value) {
                target.onNext(value);
            }
        };
        target.add(wrapper);
        return wrapper;
    }
}
