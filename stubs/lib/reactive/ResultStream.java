// Stand-in: the stream type ApiClient's calls return. It is the Observable stand-in (c.b_2) over
// the rx.Observable that Retrofit 1.9 makes for each ApiService call.
package reactive;

import c.b_2;
import rx.Observable;

public class ResultStream<T> extends b_2<T> {

    public ResultStream(Observable<T> observable) {
        super(observable);
    }
}
