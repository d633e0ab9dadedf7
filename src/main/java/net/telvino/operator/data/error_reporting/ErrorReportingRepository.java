/*
 * Stores error reports through a DAO and implements ErrorReportingDataSource. The interface
 * methods run their DAO work on the IO scheduler and deliver results on the main thread; loaded
 * lists reach observers through one shared LiveData. Two extra helpers call the DAO directly on
 * the caller's thread. Read errors are ignored and write errors are only logged.
 */
package net.telvino.operator.data.error_reporting;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.telvino.operator.data.database.dao.ErrorReportingDao;
import net.telvino.operator.data.database.data_sources.ErrorReportingDataSource;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;

public class ErrorReportingRepository implements ErrorReportingDataSource {
    private static final String TAG = "ErrorReportingRep";

    private final ErrorReportingDao errorReportingDao;

    /**
     * Writable backing holder; only this class sets its value.
     */
    private MutableLiveData<List<ErrorReportingMessageModel>> _dataErrors = new MutableLiveData<>();
    /**
     * The same object as _dataErrors, typed read-only so callers cannot set values.
     */
    private LiveData<List<ErrorReportingMessageModel>> dataErrors = _dataErrors;

    public ErrorReportingRepository(ErrorReportingDao errorReportingDao){
        this.errorReportingDao = errorReportingDao;
    }

    /**
     * Each call starts a new DAO query but returns the same LiveData. Observers get the list once
     * the query emits; if the Maybe completes empty, the LiveData keeps its last value, which
     * starts as null.
     */
    @Override
    public LiveData<List<ErrorReportingMessageModel>> getAllErrors() {

        MaybeObserver<List<ErrorReportingMessageModel>> observer = new MaybeObserver<List<ErrorReportingMessageModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull List<ErrorReportingMessageModel> errorReportingMessageModels) {
                // setValue is allowed here because observeOn delivers this callback on the main
                // thread.
                _dataErrors.setValue(errorReportingMessageModels);
            }

            // Query errors are dropped, and the LiveData keeps its last value.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        errorReportingDao.getAllErrors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
        return dataErrors;
    }

    @Override
    public void saveError(ErrorReportingMessageModel errorMessage) {
        // fromAction defers the insert until subscription, so it runs on the IO scheduler chosen
        // below.
        Completable saveCompletable = Completable.fromAction(() -> {
            errorReportingDao.insertError(errorMessage);
        });

        CompletableObserver observer = new CompletableObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {
                Log.d(TAG, "saveError: onComplete");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "saveError: onError" + e.getLocalizedMessage());
            }
        };

        // Subscribing starts the work; the method returns before the insert finishes.
        saveCompletable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs synchronously on the caller's thread, unlike saveError, so the caller picks the thread.
     */
    public void saveErrors(List<ErrorReportingMessageModel> errorMessages) {
        errorReportingDao.insertErrors(errorMessages);
    }

    /**
     * Also synchronous on the caller's thread, with no scheduler or logging.
     */
    public void deleteById(int id) {
        errorReportingDao.deleteById(id);
    }

    @Override
    public void deleteAllErrors() {
        // Deferred so the delete of every row runs on the IO scheduler set below.
        Completable saveCompletable = Completable.fromAction(() -> {
            errorReportingDao.deleteAllErrors();
        });

        CompletableObserver observer = new CompletableObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {
                Log.d(TAG, "deleteAllErrors: onComplete");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "deleteAllErrors: onError" + e.getLocalizedMessage());
            }
        };

        saveCompletable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
