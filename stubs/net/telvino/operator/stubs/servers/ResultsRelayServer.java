// Stand-in for the results relay (ResultsRelayApi, the "B1_200" service): POST /api/results with
// the header X-Api-Key equal to the key given here and {"game_id","values":[player results]} is
// stored and answered 200; a missing or wrong key gives 401.
package net.telvino.operator.stubs.servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResultsRelayServer extends JsonHttpStub {

    private final String apiKey;
    private final List<JsonObject> results = new CopyOnWriteArrayList<>();

    public ResultsRelayServer(String apiKey) {
        this(apiKey, 0);
    }

    public ResultsRelayServer(String apiKey, int port) {
        super(port);
        this.apiKey = apiKey;
    }

    @Override
    public ResultsRelayServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    /**
     * The accepted result sets, oldest first.
     */
    public List<JsonObject> getResults() {
        return new ArrayList<>(results);
    }

    @Override
    protected int handle(Request request, JsonElement[] reply) {
        if (!isPost(request, "/api/results")) {
            reply[0] = error("not found");
            return 404;
        }
        if (request.apiKey == null || apiKey == null || !apiKey.equals(request.apiKey)) {
            reply[0] = error("Unauthorized");
            return 401;
        }
        if (request.json == null || !request.json.isJsonObject()) {
            reply[0] = error("JSON object expected");
            return 400;
        }
        results.add(request.json.getAsJsonObject());
        return 200;
    }
}
