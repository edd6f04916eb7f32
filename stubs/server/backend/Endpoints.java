package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import static backend.BackendServer.ok;
import static backend.BackendServer.status;

/**
 * Part of the backend STAND-IN (see BackendServer): the endpoints, each working on the seed state.
 */
class Endpoints {

    static void register(final BackendServer server) throws Exception {
        // The company's money type, "1" to "6".
        server.on("Home/user/getMoneyType", request ->
                ok(new JSONObject().put("money_type", server.db.getJSONObject("companies").getJSONObject(request.get("company_id")).getString("money_type"))));
        server.on("Home/user/saveMoneyType", request -> {
            server.db.getJSONObject("companies").getJSONObject(request.get("company_id")).put("money_type", request.get("moneyType"));
            return ok(new JSONObject().put("msg", "1"));
        });

        // The shop's table password, stored as MD5.
        server.on("Home/user/tablepass", request -> ok(first(server.table("tablepass"), "company_id", request.get("company_id"))));

        // The licence login: this stand-in holds no licence and refuses every login. It answers
        // 400, not 401: the JVM's HttpURLConnection drops the body of a 401 to a request that
        // sends a body (streaming mode), and the app reads the reason from that body.
        server.on("api/v2/login", request -> status(400, new JSONObject().put("meta", new JSONObject()
                .put("reasonCode", "LOGIN_LICENSE_FAILED").put("reason", "没有有效的许可证").put("validationError", "许可证被拒绝"))));
        // Ends the session of the bearer token.
        server.on("api/v2/logout", request -> {
            String authorization = request.headers.get("authorization");
            JSONArray sessions = server.table("sessions");
            for (int i = 0; i < sessions.length(); i++) {
                if (("Bearer " + sessions.getJSONObject(i).getString("token")).equals(authorization)) {
                    sessions.remove(i);
                    return ok(meta("LOGOUT_SUCCESS", "message", "退出成功"));
                }
            }
            return status(401, meta("HTTP_INVALID_TOKEN", "reason", "无效的令牌"));
        });

        // The queue: status "0" is waiting, any other has been called, seated or passed.
        server.on("Home/user/outQueue", request -> ok(queue(server, request.get("company_id"), true, null)));
        server.on("Home/user/selectQueue", request -> ok(queue(server, request.get("company_id"), true, request.get("personnum"))));
        server.on("Home/user/historyQueue", request -> ok(queue(server, request.get("company_id"), false, null)));
    }

    static JSONObject meta(String reasonCode, String key, String text) throws Exception {
        return new JSONObject().put("meta", new JSONObject().put("reasonCode", reasonCode).put(key, text));
    }

    /** The first row of the table whose field has the value, or an empty object. */
    static JSONObject first(JSONArray table, String field, String value) throws Exception {
        for (int i = 0; i < table.length(); i++) {
            if (table.getJSONObject(i).getString(field).equals(value)) {
                return table.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** The company's waiting (or past) parties, of personNum persons when that is given. */
    static JSONArray queue(BackendServer server, String company_id, boolean waiting, String personNum) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray queue = server.table("queue");
        int ahead = 0;
        for (int i = 0; i < queue.length(); i++) {
            JSONObject row = queue.getJSONObject(i);
            if (row.getString("company_id").equals(company_id) && "0".equals(row.getString("status")) == waiting
                    && (personNum == null || row.getString("personNum").equals(personNum))) {
                rows.put(new JSONObject(row.toString()).put("waitperson", String.valueOf(ahead++)));
            }
        }
        return rows;
    }
}
