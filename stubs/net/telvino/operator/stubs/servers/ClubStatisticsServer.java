// Stand-in for the club statistics server (NetronicServiceServerApi login + statistics upload):
// POST /api/auth/login {"username","password"} gives {"token","club_name","expires_in"} for a
// known user (addUser) or 401; POST /api/statistics with "Authorization: Bearer <token>" and
// {"doc_number","data":[games with "uuid"]} stores each game by uuid and answers
// {"saved_games":[uuids]}, or 401 for a missing, unknown, expired or revoked token.
package net.telvino.operator.stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * handle routes by POST path, and anything else gets 404. A token maps to its user and an expiry
 * in milliseconds: a lifetime of 3600 gives now plus 3,600,000, and a lifetime of 0 or less gives
 * Long.MAX_VALUE. A game without a uuid is skipped. A repeated uuid replaces the stored game but
 * keeps its first arrival position in the LinkedHashMap. doc_number is recorded only for an
 * authorised JSON-object upload, and as "" when it is absent.
 */
public class ClubStatisticsServer extends JsonHttpStub {

    private static final class Account {
        final String password;
        final String clubName;

        Account(String password, String clubName) {
            this.password = password;
            this.clubName = clubName;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /**
     * token -> [user name, valid-until millis]
     */
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final List<String> docNumbers = new CopyOnWriteArrayList<>();
    private volatile long tokenLifetimeSeconds = 3600;

    public ClubStatisticsServer() {
        this(0);
    }

    public ClubStatisticsServer(int port) {
        super(port);
    }

    @Override
    public ClubStatisticsServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    public ClubStatisticsServer addUser(String userName, String password, String clubName) {
        accounts.put(userName, new Account(password, clubName));
        return this;
    }

    /**
     * expires_in of new tokens; 0 = no limit given.
     */
    public void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /**
     * Makes every token given so far invalid (the app must log in again).
     */
    public void revokeTokens() {
        tokens.clear();
    }

    public List<String> getIssuedTokens() {
        return new ArrayList<>(tokens.keySet());
    }

    public int getLoginCount() {
        int n = 0;
        for (Request r : getRequests()) {
            if (isPost(r, "/api/auth/login") && r.status == 200) {
                n++;
            }
        }
        return n;
    }

    /**
     * The stored games by uuid, in order of arrival.
     */
    public synchronized Map<String, JsonObject> getGames() {
        return new LinkedHashMap<>(games);
    }

    public synchronized JsonObject getGame(String uuid) {
        return games.get(uuid);
    }

    /**
     * doc_number of every accepted upload.
     */
    public List<String> getDocNumbers() {
        return new ArrayList<>(docNumbers);
    }

    @Override
    protected int handle(Request request, JsonElement[] reply) {
        if (isPost(request, "/api/auth/login")) {
            return login(request, reply);
        }
        if (isPost(request, "/api/statistics")) {
            return statistics(request, reply);
        }
        reply[0] = error("not found");
        return 404;
    }

    private int login(Request request, JsonElement[] reply) {
        JsonObject form = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String user = string(form, "username");
        String password = string(form, "password");
        Account account = user != null ? accounts.get(user) : null;
        if (account == null || password == null || !account.password.equals(password)) {
            reply[0] = error("Unauthorized");
            return 401;
        }
        String token = UUID.randomUUID().toString();
        long lifetime = tokenLifetimeSeconds;
        tokens.put(token, new Object[]{user, lifetime > 0 ? System.currentTimeMillis() + lifetime * 1000 : Long.MAX_VALUE});
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("club_name", account.clubName);
        answer.addProperty("expires_in", lifetime);
        reply[0] = answer;
        return 200;
    }

    private int statistics(Request request, JsonElement[] reply) {
        String auth = request.authorization;
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Object[] entry = token != null ? tokens.get(token) : null;
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            reply[0] = error("Unauthorized");
            return 401;
        }
        if (request.json == null || !request.json.isJsonObject()) {
            reply[0] = error("JSON object expected");
            return 400;
        }
        JsonObject upload = request.json.getAsJsonObject();
        JsonArray saved = new JsonArray();
        synchronized (this) {
            JsonElement data = upload.get("data");
            if (data != null && data.isJsonArray()) {
                for (JsonElement game : data.getAsJsonArray()) {
                    if (game.isJsonObject()) {
                        String uuid = string(game.getAsJsonObject(), "uuid");
                        if (uuid != null && !uuid.isEmpty()) {
                            games.put(uuid, game.getAsJsonObject());
                            saved.add(uuid);
                        }
                    }
                }
            }
        }
        String doc = string(upload, "doc_number");
        docNumbers.add(doc != null ? doc : "");
        JsonObject answer = new JsonObject();
        answer.add("saved_games", saved);
        reply[0] = answer;
        return 200;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
