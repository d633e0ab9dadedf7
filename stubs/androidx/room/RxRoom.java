// Stand-in for androidx.room.RxRoom from room-rxjava2 2.4.2 (not served): the members the generated DAOs
// call. createSingle runs a query on subscribe; createObservable re-runs it each time one of the named
// tables changes (through the database's InvalidationTracker), on Room's query or transaction executor.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    /** Marker emitted when a watched table changes. */
    public static final Object NOTHING = new Object();

    /** Emits NOTHING at once and again whenever one of the tables is invalidated. */
    public static Observable<Object> createObservable(final RoomDatabase database,
                                                      final String... tableNames) {
        return Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            // the first value, so that subscribers get the current rows at once
            emitter.onNext(NOTHING);
        });
    }

    /**
     * Runs the callable now and after each change of the tables; a null result (no row) emits
     * nothing for that round.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database,
                                                     final boolean inTransaction,
                                                     final String[] tableNames,
                                                     final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(getExecutor(database, inTransaction));
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return createObservable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object o) {
                        return maybe;
                    }
                });
    }

    /** Runs the callable on subscribe; an EmptyResultSetException becomes the Single's error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }

    private static Executor getExecutor(RoomDatabase database, boolean inTransaction) {
        return inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
    }
}
