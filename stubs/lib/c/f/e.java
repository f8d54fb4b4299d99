// Stand-in: RxJava 1's Schedulers under the scrambled name the app calls (c.f.e); b() is io().
package c.f;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class e {

    public static Scheduler b() {
        return Schedulers.io();
    }
}
