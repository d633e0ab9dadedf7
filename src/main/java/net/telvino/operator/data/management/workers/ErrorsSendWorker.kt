/*
 * Moves error reports held in memory by the ErrorReportingManager into the
 * ErrorReportingRepository, then uploads the stored reports and deletes each one the server
 * accepted. Both collaborators come from the ServerStore singleton when the worker is constructed.
 * doWork runs collectErrors before sendData, so errors gathered since the last run are stored and
 * then included in the same upload pass. With no internet nothing is sent, and the reports stay
 * stored.
 */
package net.telvino.operator.data.management.workers

import android.content.Context
import android.util.Log

import androidx.lifecycle.asFlow
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

import net.telvino.operator.data.error_reporting.ErrorReportingManager
import net.telvino.operator.data.error_reporting.ErrorReportingRepository
import net.telvino.operator.proto_communication.ServerStore
import net.telvino.operator.util.UtilInternet

/*
    Воркер для сохранения ошибок в БД и последующей отправки на сервер
 */

class ErrorsSendWorker(
    context: Context, workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    private val errorReportingRepository: ErrorReportingRepository =
        ServerStore.getInstance().errorReportingRepository

    private val errorReportingManager: ErrorReportingManager =
        ServerStore.getInstance().errorReportingManager

    private fun collectErrors() {
        val systemErrorList = errorReportingManager.getUnsentErrors()

        if (systemErrorList.isNotEmpty()) {
            errorReportingRepository.saveErrors(systemErrorList.toList())

            // Cleared only after the save call; an empty list skips both saving and clearing.
            errorReportingManager.clearUnsentErrors()
        }
    }

    private suspend fun sendData() {
        if (UtilInternet.isInternetAvailable()) {
            // first() stops collecting after the first emitted list, so each run handles one
            // snapshot of the stored errors.
            errorReportingRepository.allErrors.asFlow().onEach { errorList ->
                errorList.forEach { error ->
                    if (errorReportingManager.sendErrorReportBlocking(error)
                    ) {
                        Log.d(
                            "ERROR REPORT ",
                            " ERROR REPORT WAS SEND SUCCESSFUL ID: " + error.id
                        )

                        // Only accepted reports are deleted; failed ones remain stored for a later
                        // run.
                        errorReportingRepository.deleteById(error.id)
                    } else {
                        Log.e(
                            "ERROR REPORT",
                            "FAILED TO SEND ERROR REPORT ID: " + error.id
                        )
                    }

                }
            }.first()
        } else {
            Log.e("ERROR REPORT", "INTERNET UNAVAILABLE")
        }
    }

    override suspend fun doWork(): Result {
        collectErrors()

        sendData()

        // Reports success even when sends fail or the internet is down.
        return Result.success()
    }

}
