package backend;

import org.json.JSONObject;

import static backend.BackendServer.ok;

/**
 * Part of the backend STAND-IN (see BackendServer): the endpoints, each working on the seed state.
 */
class Endpoints {

    static void register(BackendServer server) throws Exception {
        JSONObject companies = server.db.getJSONObject("companies");

        // The company's money type, "1" to "6".
        server.on("Home/user/getMoneyType", request ->
                ok(new JSONObject().put("money_type", companies.getJSONObject(request.get("company_id")).getString("money_type"))));
        server.on("Home/user/saveMoneyType", request -> {
            companies.getJSONObject(request.get("company_id")).put("money_type", request.get("moneyType"));
            return ok(new JSONObject().put("msg", "1"));
        });
    }
}
