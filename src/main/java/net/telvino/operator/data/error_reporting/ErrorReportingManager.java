/*
 * Sends error reports to a remote error-reporting server over Retrofit. A send either blocks the
 * caller for the result or runs asynchronously and writes the outcome to the log. When no internet
 * connection is detected, the report is queued in memory instead of sent; callers read and clear
 * that queue themselves. Each send builds a new API client from the server name currently held in
 * AppSettings, so changes to that setting take effect on the next send.
 */
package net.telvino.operator.data.error_reporting;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Queue;

import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.retrofit.RetrofitControl;
import net.telvino.operator.retrofit.api.NetronicServiceServerApi;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.UtilInternet;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorReportingManager {
    /**
     * Log sink that receives the result of each asynchronous send.
     */
    private final ProtoServer.LogWriter logWriter;
    /**
     * Replaced on every send; no earlier instance is reused.
     */
    private NetronicServiceServerApi api;
    /**
     * Reports skipped while offline, kept in arrival order; callers drain it through
     * getUnsentErrors and clearUnsentErrors.
     */
    private Queue<ErrorReportingMessageModel> unsentErrors;

    public ErrorReportingManager(ProtoServer.LogWriter logWriter) {
        this.logWriter = logWriter;
        unsentErrors = new LinkedList<>();
    }

    /**
     * Method sends error report to error reporting server
     * @param errorReport - error report to send
     * @return - true, if error report sended successfully. False - in other situations.
     */
    public boolean sendErrorReportBlocking(ErrorReportingMessageModel errorReport) {
        // Offline: queue the report and return false, so the caller knows it was not sent.
        if(!isInternetConnected()) {
            unsentErrors.add(errorReport);
            return false;
        }

        Retrofit retrofit = RetrofitControl.getRetrofit(AppSettings.getErrorReportingServerName());
        api = retrofit.create(NetronicServiceServerApi.class);
        // blockingGet waits for the HTTP response on the calling thread. A network failure is
        // rethrown from here rather than turned into false.
        Response<Void> response = api.sendError(errorReport).blockingGet();

        // A non-2xx status returns false, and in that case the report is not queued.
        return response.isSuccessful();
    }

    /**
     * Fire-and-forget variant: it returns at once, and the outcome only reaches the log.
     */
    public void sendErrorReportToServer(ErrorReportingMessageModel errorReport) {
        if(!isInternetConnected()) {
            unsentErrors.add(errorReport);
            return;
        }

        Retrofit retrofit = RetrofitControl.getRetrofit(AppSettings.getErrorReportingServerName());
        api = retrofit.create(NetronicServiceServerApi.class);

        Single<Response<Void>> requestSingle = api.sendError(errorReport);

        // The request runs on the IO scheduler and the callbacks run on the main thread, so
        // logWriter is called from the main thread.
        requestSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Response<Void> response) {
                        logWriter.writeLine("ERROR_REPORTING_MANAGER " +
                                "Success: Code - " + response.code() +
                                "; Msg - " + response.message());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request is only logged; the report is not added to
                        // unsentErrors.
                        logWriter.writeLine("ERROR_REPORTING_MANAGER " +
                                "Error: " + e.getLocalizedMessage());
                    }
                });
    }
    
    /**
     * Returns the live queue itself, so changes the caller makes affect later reads.
     */
    public Queue<ErrorReportingMessageModel> getUnsentErrors() {
        return unsentErrors;
    }

    public void clearUnsentErrors() {
        unsentErrors.clear();
    }

    /**
     * Both send paths share this one connectivity check.
     */
    private boolean isInternetConnected() {
        return UtilInternet.isInternetAvailable();
    }
}
