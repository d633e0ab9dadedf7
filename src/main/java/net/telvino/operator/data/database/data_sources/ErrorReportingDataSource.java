/*
 * Contract for a local store of error reports: callers read every stored report as observable
 * LiveData, add one report at a time, or delete them all at once.
 */
package net.telvino.operator.data.database.data_sources;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;

public interface ErrorReportingDataSource {
    interface LoadErrorsCallback {
        void onErrorsLoaded(List<ErrorReportingMessageModel> errors);

        void onDataNotAvailable();
    }

    LiveData<List<ErrorReportingMessageModel>> getAllErrors();

    void saveError(ErrorReportingMessageModel errorReportingMessageModel);

    void deleteAllErrors();
}
