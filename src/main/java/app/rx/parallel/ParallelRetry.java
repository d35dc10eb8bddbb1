/*
 * Runs an action on each item of every rail before passing the item on, and asks a handler what to
 * do when the action throws. The handler receives that item's attempt count and the error. It
 * answers RETRY to run the action again, SKIP to drop the item, STOP to cancel upstream and
 * complete the rail, or anything else to cancel and fail the rail with the action's error.
 * subscribe wraps each downstream in one of two nested subscribers, chosen by whether that
 * downstream is a ConditionalSubscriber.
 */
package app.rx.parallel;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.parallel.ParallelFailureHandling;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Runs the onNext action for each item of each rail; when it throws, the error
 * handler decides whether to retry, skip the item, stop or fail the rail.
 */
public final class ParallelRetry<T> extends ParallelFlowable<T> {

    public final ParallelFlowable<T> source;

    public final Consumer<? super T> onNextAction;

    public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate;

    public ParallelRetry(ParallelFlowable<T> source, Consumer<? super T> onNextAction, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate) {
        this.source = source;
        this.onNextAction = onNextAction;
        this.retryPredicate = retryPredicate;
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // When the array length differs from parallelism(), validate errors every subscriber and
        // returns.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            Subscriber<? super T> s = subscribers[i];
            // A conditional downstream gets the variant that passes on its tryOnNext answer, so a
            // downstream rejection reaches the upstream as an item not taken.
            if (s instanceof ConditionalSubscriber) {
                parents[i] = new RetryConditionalSubscriber<>((ConditionalSubscriber<? super T>) s, onNextAction, retryPredicate);
            } else {
                parents[i] = new RetrySubscriber<>(s, onNextAction, retryPredicate);
            }
        }

        source.subscribe(parents);
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    /**
     * Wraps a plain downstream but still implements ConditionalSubscriber, so an upstream rail
     * that calls tryOnNext learns directly when an item was dropped.
     */
    public static final class RetrySubscriber<T>
            implements ConditionalSubscriber<T>, Subscription {

        public final Subscriber<? super T> actual;

        public final Consumer<? super T> onNextAction;

        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate;

        public Subscription subscription;

        /**
         * Set by the first onError or onComplete; after that, items are refused and later terminal
         * signals are ignored or routed to RxJavaPlugins.
         */
        public boolean done;

        public RetrySubscriber(Subscriber<? super T> actual,
                        Consumer<? super T> onNextAction,
                        BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate) {
            this.actual = actual;
            this.onNextAction = onNextAction;
            this.retryPredicate = retryPredicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // SubscriptionHelper.validate cancels and reports a second subscription, so the first
            // one stays in place.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // A false result with done still clear can only come from SKIP, and the downstream's
            // demand for that item is still open, so one replacement is requested. After STOP, an
            // error or a failed handler, done is true and nothing is requested.
            if (!tryOnNext(t) && !done) {
                subscription.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            // Counts attempts for this item only, restarting at 0 on each call; ++r gives the
            // handler 1 on the first failure, 2 on the second, and so on.
            long r = 0L;
            for (; ; ) {
                try {
                    onNextAction.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    ParallelFailureHandling action;
                    try {
                        action = ObjectHelper.requireNonNull(retryPredicate.apply(++r, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        // The action's error and the handler's error are kept together in one
                        // CompositeException; cancel comes first so upstream stops before the rail
                        // terminates.
                        onError(new CompositeException(ex, exc));
                        return false;
                    }
                    switch (action) {
                        case RETRY:
                            // Reruns the action on the same item, leaving the loop only when the
                            // action succeeds or the handler answers otherwise. Example: if the
                            // action fails twice and then succeeds, the handler sees counts 1 and
                            // 2, and then the item is delivered.
                            continue;
                        case SKIP:
                            // Drops the item; onNext then requests one replacement.
                            return false;
                        case STOP:
                            cancel();
                            onComplete();
                            return false;
                        // Covers ERROR, the remaining ParallelFailureHandling constant; the rail
                        // fails with the action's own error, not a composite.
                        default:
                            cancel();
                            onError(ex);
                            return false;
                    }
                }
                // Reached only after the action returns normally; a plain subscriber cannot
                // reject, so delivery counts as accepted.
                actual.onNext(t);
                return true;
            }
        }

        @Override
        public void onError(Throwable ex) {
            if (done) {
                // A terminal signal after the rail has ended cannot go downstream again, so it
                // goes to the global RxJavaPlugins error handler.
                RxJavaPlugins.onError(ex);
                return;
            }
            done = true;
            actual.onError(ex);
        }

        @Override
        public void onComplete() {
            if (done) {
                // A second completion, such as one after STOP already completed the rail, is
                // ignored.
                return;
            }
            done = true;
            actual.onComplete();
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }

        @Override
        public void request(long n) {
            subscription.request(n);
        }
    }

    /**
     * Same steps as RetrySubscriber, except that after a successful action it returns the
     * downstream's own tryOnNext answer.
     */
    public static final class RetryConditionalSubscriber<T> implements ConditionalSubscriber<T>, Subscription {

        public final ConditionalSubscriber<? super T> actual;

        public final Consumer<? super T> onNextAction;

        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate;

        public Subscription subscription;

        public boolean done;

        public RetryConditionalSubscriber(ConditionalSubscriber<? super T> actual,
                                   Consumer<? super T> onNextAction,
                                   BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryPredicate) {
            this.actual = actual;
            this.onNextAction = onNextAction;
            this.retryPredicate = retryPredicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Here false with done clear means SKIP or a downstream rejection; either way the
            // demand is still open, so one more item is requested.
            if (!tryOnNext(t) && !done) {
                subscription.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            long r = 0L;
            for (; ; ) {
                try {
                    onNextAction.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);

                    ParallelFailureHandling action;
                    try {
                        action = ObjectHelper.requireNonNull(retryPredicate.apply(++r, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        onError(new CompositeException(ex, exc));
                        return false;
                    }
                    switch (action) {
                        case RETRY:
                            continue;
                        case SKIP:
                            return false;
                        case STOP:
                            cancel();
                            onComplete();
                            return false;
                        default:
                            cancel();
                            onError(ex);
                            return false;
                    }
                }
                // The downstream may reject the item; that false reaches onNext or the upstream
                // rail just as a SKIP would.
                return actual.tryOnNext(t);
            }
        }

        @Override
        public void onError(Throwable ex) {
            if (done) {
                RxJavaPlugins.onError(ex);
                return;
            }
            done = true;
            actual.onError(ex);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            subscription.request(n);
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }
}
