/*
 * Per rail, turns each source item into a publisher with mapper and emits all of that publisher's
 * items before the next item's, because each rail is wrapped by FlowableConcatMap's subscriber.
 * prefetch sets how many source items a rail asks for ahead. errorMode decides whether an error
 * ends the rail at once, after the current inner publisher, or after all of them.
 */
package app.rx.parallel;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Maps the items of each rail of the source into publishers with the mapper,
 * using the given prefetch and error mode.
 */
public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

    public final ParallelFlowable<T> source;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    public final int prefetch;

    public final ErrorMode errorMode;

    public ParallelFlatMap(
            ParallelFlowable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper,
            int prefetch,
            ErrorMode errorMode) {
        this.source = source;
        this.mapper = ObjectHelper.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // When the array length differs from parallelism(), validate signals an error to every
        // subscriber, and nothing is subscribed.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }

        // Rail i of the source feeds parents[i], which feeds subscribers[i].
        source.subscribe(parents);
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }
}
