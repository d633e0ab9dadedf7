// Stand-in for the firmware error-report service (NetronicServiceServerApi.sendError): POST
// /api/errors/report with one ErrorReportingMessageModel as JSON is stored and answered 200; while
// setAvailable(false) it answers 503, which the app only logs: a report sent as it comes in is
// dropped (the app queues reports only while offline); one ErrorsSendWorker resends stays in Room.
package net.telvino.operator.stubs.servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorReportServer extends JsonHttpStub {

    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private volatile boolean available = true;

    public ErrorReportServer() {
        this(0);
    }

    public ErrorReportServer(int port) {
        super(port);
    }

    @Override
    public ErrorReportServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * The stored reports (fields as the app's Gson writes them: "DeviceType", "FirmwareVersion",
     * "Uuid", "ExceptionCode", "Reg0"..., "Logs"), oldest first.
     */
    public List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    @Override
    protected int handle(Request request, JsonElement[] reply) {
        if (!isPost(request, "/api/errors/report")) {
            reply[0] = error("not found");
            return 404;
        }
        if (!available) {
            reply[0] = error("unavailable");
            return 503;
        }
        if (request.json == null || !request.json.isJsonObject()) {
            reply[0] = error("JSON object expected");
            return 400;
        }
        reports.add(request.json.getAsJsonObject());
        return 200;
    }
}
