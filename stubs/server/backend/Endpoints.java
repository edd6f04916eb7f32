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
        server.on("Home/user/getMoneyType", request -> ok(new JSONObject().put("money_type", company(server, request.get("company_id")).getString("money_type"))));
        server.on("Home/user/saveMoneyType", request -> {
            server.db.getJSONObject("companies").getJSONObject(request.get("company_id")).put("money_type", request.get("moneyType"));
            return ok(new JSONObject().put("msg", "1"));
        });

        // The shop's table password, stored as MD5.
        server.on("Home/user/tablepass", request -> ok(first(server.table("tablepass"), "company_id", request.get("company_id"))));

        // The licence login: this stand-in holds no licence and refuses every login. Refusals are
        // answered 400, not 401: the JVM's HttpURLConnection drops the body of a 401 to a request
        // sent in streaming mode, as xUtils sends these, and the app reads the reason from it.
        server.on("api/v2/login", request -> {
            server.table("logins").put(new JSONObject(request.body));
            return status(400, refusal("LOGIN_LICENSE_FAILED", "没有有效的许可证", "许可证被拒绝"));
        });
        // Ends the session of the bearer token.
        server.on("api/v2/logout", request -> {
            String authorization = request.headers.get("authorization");
            JSONArray sessions = server.table("sessions");
            for (int i = 0; i < sessions.length(); i++) {
                if (("Bearer " + sessions.getJSONObject(i).getString("token")).equals(authorization)) {
                    if (sessions.getJSONObject(i).has("expired")) {
                        return status(400, refusal("HTTP_EXPIRED_TOKEN", "登录已过期", "请重新登录"));
                    }
                    sessions.remove(i);
                    return ok(meta("LOGOUT_SUCCESS", "message", "退出成功"));
                }
            }
            return status(400, refusal("HTTP_INVALID_TOKEN", "无效的令牌", "未登录"));
        });

        // Floors, and the tables of the company or of one floor (tableid), each with the number
        // and sum of its unpaid orders.
        server.on("Home/user/tablecategory", request -> ok(rows(server.table("floors"), "company_id", request.get("company_id"))));
        server.on("Home/user/gettable", request -> {
            JSONArray tables = request.get("tableid") == null
                    ? rows(server.table("tables"), "company_id", request.get("company_id"))
                    : rows(server.table("tables"), "company_id", request.get("company_id"), "table_category_id", request.get("tableid"));
            JSONArray reply = new JSONArray();
            for (int i = 0; i < tables.length(); i++) {
                JSONObject table = tables.getJSONObject(i);
                JSONArray orders = openOrders(server, table.getString("table_id"));
                double price = 0;
                for (int o = 0; o < orders.length(); o++) {
                    price += orderTotal(server, orders.getJSONObject(o).getString("code"));
                }
                reply.put(new JSONObject(table.toString()).put("catename", first(server.table("floors"), "table_category_id",
                        table.getString("table_category_id")).getString("name")).put("tot", String.valueOf(orders.length())).put("price", money(price)));
            }
            return ok(reply);
        });
        server.on("Home/user/showuser", request -> ok(rows(server.table("waiters"), "company_id", request.get("company_id"))));
        // How many of the table's unpaid orders were made on the day given (yyyy-MM-dd).
        server.on("Home/user/gettablecode", request -> {
            JSONArray orders = openOrders(server, request.get("table_id"));
            int today = 0;
            for (int i = 0; i < orders.length(); i++) {
                today += orders.getJSONObject(i).getString("create_time").startsWith(request.get("create_time")) ? 1 : 0;
            }
            return ok(new JSONObject().put("msg", String.valueOf(today)));
        });
        server.on("Home/user/updatetablestatus", request -> {
            first(server.table("tables"), "table_id", request.get("table_id")).put("status", request.get("status"));
            return ok(new JSONObject().put("msg", "1"));
        });
        // Opens a table: occupied, with its waiter, guests and opening time.
        server.on("Home/user/tablestatus", request -> {
            first(server.table("tables"), "table_id", request.get("tableid")).put("status", "1")
                    .put("waiter", request.get("waiter")).put("count", request.get("count")).put("open_time", request.get("create_time"));
            return ok(new JSONObject().put("msg", "1"));
        });
        // The occupied table's guests, waiter and current order code.
        server.on("Home/user/getcount", request -> {
            JSONObject table = first(server.table("tables"), "table_id", request.get("table_id"));
            JSONArray orders = openOrders(server, request.get("table_id"));
            JSONObject reply = new JSONObject().put("count", table.optString("count")).put("waiter", table.optString("waiter"));
            if (orders.length() > 0) {
                JSONObject order = orders.getJSONObject(orders.length() - 1);
                reply.put("code", order.getString("code")).put("count", order.getString("count")).put("waiter", order.getString("waiter"));
            }
            return ok(reply);
        });
        // The menu: categories (parent_id "0" on top) and dishes with their side-dish groups.
        server.on("Home/user/dishcategory", request -> ok(rows(server.table("dishcategories"), "company_id", request.get("company_id"))));
        server.on("Home/user/allNewdish", request -> ok(rows(server.table("dishes"), "company_id", request.get("company_id"))));
        // The table ware charged for each guest, when the company has any.
        server.on("Home/ace/tableware", request -> ok(rows(server.table("tableware"), "company_id", request.get("company_id"))));
        // The dishes of an order, each as [dish, side items...], the dish with the order totals:
        // the dishes (totprice), the company's service charge and the sum (finaltotprice).
        server.on("Home/user/getNeworders", request -> {
            JSONArray lines = rows(server.table("orderlines"), "code", request.get("code"));
            double total = orderTotal(server, request.get("code"));
            double service = total * Double.parseDouble(company(server, request.get("company_id")).getString("service_rate"));
            JSONArray reply = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                JSONObject dish = new JSONObject(lines.getJSONObject(i).toString()).put("totprice", money(total))
                        .put("servicename", "服务费").put("serviceprice", money(service)).put("teaprice", money(0))
                        .put("finaltotprice", money(total + service));
                JSONArray sides = (JSONArray) dish.remove("sides");
                JSONArray entry = new JSONArray().put(dish);
                for (int j = 0; j < sides.length(); j++) {
                    entry.put(sides.getJSONObject(j));
                }
                reply.put(entry);
            }
            return ok(reply);
        });

        // The cashier: whether opening a table asks the table password ("0": it does), and how
        // many bills are not paid yet.
        server.on("Home/user/getcheckoutOrder", request -> ok(new JSONObject().put("tablepass",
                server.db.getJSONObject("companies").getJSONObject(request.get("company_id")).getString("tablepass"))));
        server.on("api/v2/bills", request -> ok(new JSONArray().put(new JSONArray().put(new JSONObject().put("0",
                String.valueOf(rows(server.table("orders"), "company_id", request.get("company_id"), "status", "0").length()))))));
        // The bills of the company, paid (with their pay time) and unpaid, sorted by pay_time or
        // price, latest and largest first, when a sort is given.
        server.on("Home/user/checkoutOrder", request -> {
            final String sort = request.get("sort");
            if (sort != null && !sort.equals("pay_time") && !sort.equals("price")) {
                return status(400, new JSONObject().put("msg", "unknown sort: " + sort));
            }
            JSONArray orders = rows(server.table("orders"), "company_id", request.get("company_id"));
            java.util.List<JSONObject> bills = new java.util.ArrayList<>();
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                bills.add(new JSONObject().put("table_id", order.getString("table_id")).put("order_code", order.getString("code"))
                        .put("number", first(server.table("tables"), "table_id", order.getString("table_id")).getString("number"))
                        .put("waiter", order.getString("waiter")).put("price", money(orderTotal(server, order.getString("code"))))
                        .put("pay_time", order.getString("pay_time")).put("order_status", order.getString("status"))
                        .put("code_pay", order.getString("code_pay")));
            }
            if (sort != null) {
                bills.sort((a, b) -> sort.equals("price")
                        ? Double.compare(Double.parseDouble(b.optString("price")), Double.parseDouble(a.optString("price")))
                        : b.optString("pay_time").compareTo(a.optString("pay_time")));
            }
            return ok(new JSONArray(bills));
        });
        // Service calls. One address serves the call list and the pending-call badge: the reply is
        // the pending calls, each carrying the pending count under "0", or {"msg":"0"} when none
        // is pending. With table_id and status it first marks that table's calls so.
        server.on("Home/user/showservice", request -> {
            if (request.get("table_id") != null) {
                JSONArray served = rows(server.table("calls"), "company_id", request.get("company_id"), "table_id", request.get("table_id"));
                for (int i = 0; i < served.length(); i++) {
                    served.getJSONObject(i).put("status", request.get("status"));
                }
            }
            JSONArray pending = rows(server.table("calls"), "company_id", request.get("company_id"), "status", "0");
            if (pending.length() == 0) {
                return ok(new JSONObject().put("msg", "0"));
            }
            JSONArray reply = new JSONArray();
            for (int i = 0; i < pending.length(); i++) {
                reply.put(new JSONObject(pending.getJSONObject(i).toString()).put("0", String.valueOf(pending.length())));
            }
            return ok(reply);
        });
        // The labels a customer can call with: listed, added (a JSON body) and deleted.
        server.on("Home/user/showcall", request -> ok(rows(server.table("calllabels"), "company_id", request.get("company_id"))));
        server.on("Home/user/servicecall", request -> {
            JSONArray content = new JSONObject(request.body).getJSONArray("content");
            JSONArray labels = server.table("calllabels");
            for (int i = 0; i < content.length(); i++) {
                JSONObject label = content.getJSONObject(i);
                labels.put(new JSONObject().put("id", String.valueOf(server.nextId())).put("name", label.getString("name"))
                        .put("company_id", label.getString("company_id")));
            }
            return ok(new JSONObject().put("msg", "1"));
        });
        server.on("Home/user/deletecall", request -> {
            JSONArray labels = server.table("calllabels");
            for (int i = 0; i < labels.length(); i++) {
                if (labels.getJSONObject(i).getString("id").equals(request.get("id"))
                        && labels.getJSONObject(i).getString("company_id").equals(request.get("company_id"))) {
                    labels.remove(i);
                    return ok(new JSONObject().put("msg", "1"));
                }
            }
            return ok(new JSONObject().put("msg", "0"));
        });

        // The checkout. A discount: each dish's price x part, less its percent; the service
        // charge on what is left.
        server.on("Home/user/dishprice", request -> {
            JSONObject bill = new JSONObject(request.body);
            JSONArray dishes = bill.getJSONArray("dish");
            double subtotal = 0;
            double discounted = 0;
            for (int i = 0; i < dishes.length(); i++) {
                JSONObject dish = dishes.getJSONObject(i);
                double price = Double.parseDouble(dish.getString("dishprice")) * dish.getInt("part");
                subtotal += price;
                discounted += price * Double.parseDouble(dish.getString("percent")) / 100;
            }
            double service = discounted * Double.parseDouble(company(server, String.valueOf(bill.getInt("company_id"))).getString("service_rate"));
            return ok(new JSONObject().put("msg", 1).put("content", new JSONObject().put("subtotalprice", subtotal)
                    .put("discountprice", subtotal - discounted).put("totalprice", discounted + service)
                    .put("tax", new JSONObject().put("服务费", service))));
        });
        // Coupons: "1" with its price (and it is used up), "0" unknown or used, "2" expired, "3"
        // not valid yet at usetime.
        server.on("Home/user/getcouponstatu", request -> {
            JSONObject coupon = first(rows(server.table("coupons"), "company_id", request.get("company_id")), "code", request.get("coupon_code"));
            String time = request.get("usetime");
            if (!coupon.has("code") || coupon.getString("used").equals("1")) {
                return ok(new JSONObject().put("msg", "0"));
            } else if (time.compareTo(coupon.getString("end")) > 0) {
                return ok(new JSONObject().put("msg", "2"));
            } else if (time.compareTo(coupon.getString("start")) < 0) {
                return ok(new JSONObject().put("msg", "3"));
            }
            coupon.put("used", "1");
            return ok(new JSONObject().put("msg", "1").put("price", coupon.getString("price")));
        });
        // A member earns a point for each whole unit of the bill.
        server.on("Home/user/userintegral", request -> {
            JSONObject member = member(server, request.get("mobile"), request.get("company_id"));
            if (!member.has("mobile")) {
                return ok(new JSONObject().put("msg", "0"));
            }
            member.put("integral", String.valueOf(Integer.parseInt(member.getString("integral")) + (int) Double.parseDouble(request.get("price"))));
            return ok(new JSONObject().put("msg", "1"));
        });
        // Member login: "1" with the member, "2" no such member, "3" wrong password, "0" account closed.
        server.on("Home/user/checkcustomer", request -> {
            JSONObject member = member(server, request.get("mobile"), request.get("company_id"));
            if (!member.has("mobile")) {
                return ok(new JSONObject().put("msg", "2"));
            } else if (!member.getString("is_del").equals("0")) {
                return ok(new JSONObject().put("msg", "0"));
            } else if (!member.getString("pass").equals(md5(request.get("pass")))) {
                return ok(new JSONObject().put("msg", "3"));
            }
            return ok(new JSONObject().put("msg", "1").put("data", member));
        });
        // Registration: with the account alone, "3" when it is free and "2" when taken; with a
        // name and password too, the new member ("1").
        server.on("Home/user/addcustomer", request -> {
            String account = request.get("mobile");
            if (member(server, account, request.get("company_id")).has("mobile")) {
                return ok(new JSONObject().put("msg", "2"));
            } else if (request.get("pass") == null) {
                return ok(new JSONObject().put("msg", "3"));
            }
            server.table("members").put(new JSONObject().put("user_id", String.valueOf(server.nextId())).put("username", request.get("username"))
                    .put("mobile", account).put("email", account.contains("@") ? account : "").put("integral", "0").put("address", "")
                    .put("company_id", request.get("company_id")).put("register_time", "").put("ip", "").put("last_time", "").put("is_del", "0")
                    .put("pass", md5(request.get("pass"))).put("nickname", request.get("username")).put("sex", "").put("openid", "")
                    .put("wxaddress", "").put("wechat_openid", "").put("member_rank", "1").put("rank_name", "普通卡")
                    .put("discount_ratio", "100").put("balance", "0.00").put("card", "").put("area", String.valueOf(request.get("area"))));
            return ok(new JSONObject().put("msg", "1"));
        });
        // The member card: balance, recharges in cash or by bank card, links to a physical card,
        // and payments from the balance.
        server.on("Home/user/balance", request -> {
            JSONObject member = member(server, request.get("mobile"), request.get("company_id"));
            return ok(new JSONObject().put("id", member.getString("user_id")).put("mobile", member.getString("mobile"))
                    .put("price", member.getString("balance")).put("type", member.getString("rank_name")).put("company_id", member.getString("company_id")));
        });
        server.on("Home/user/customRecharge", request -> {
            JSONObject member = member(server, request.get("mobile"), request.get("company_id"));
            if (!member.has("mobile")) {
                return ok(new JSONObject().put("msg", "0"));
            }
            member.put("balance", money(Double.parseDouble(member.getString("balance")) + Double.parseDouble(request.get("price"))));
            server.table("recharges").put(new JSONObject().put("mobile", member.getString("mobile")).put("price", request.get("price")).put("type", request.get("type")));
            return ok(new JSONObject().put("msg", "1"));
        });
        server.on("Home/Entity/EntityUser", request -> {
            JSONObject member = first(server.table("members"), "user_id", request.get("u_id"));
            if (!member.has("mobile") || first(server.table("members"), "card", request.get("number")).has("mobile")) {
                return ok(new JSONObject().put("msg", "0"));
            }
            member.put("card", request.get("number"));
            return ok(new JSONObject().put("msg", "1"));
        });
        server.on("Home/user/balancePay", request -> {
            JSONObject member = member(server, request.get("mobile"), request.get("company_id"));
            double price = Double.parseDouble(request.get("price"));
            if (!member.has("mobile") || Double.parseDouble(member.getString("balance")) < price) {
                return ok(new JSONObject().put("msg", "0"));
            }
            member.put("balance", money(Double.parseDouble(member.getString("balance")) - price));
            server.table("payments").put(new JSONObject().put("paycode", request.get("paycode")).put("mobile", member.getString("mobile"))
                    .put("price", money(price)));
            return ok(new JSONObject().put("msg", "1"));
        });
        // WeChat Pay and AliPay are payment services this stand-in does not reach: their QR codes
        // are placeholders, no recharge is ever paid, and a charge by payment code is refused.
        BackendServer.Endpoint qrCode = request -> ok(new JSONObject().put("code_img_url", "http://" + request.headers.get("host") + "/images/qrcode.png"));
        server.on("codepay/index.php/home/Requestrecharge", request -> "queryOrder".equals(request.get("method"))
                ? ok(new JSONObject().put("data", new JSONObject().put("trade_state", "NOTPAY"))) : qrCode.handle(request));
        server.on("codepay/index.php/home/Requestzfbrecharge", qrCode);
        server.on("codepay/index.php/home/Requestcodecharge", request -> ok(new JSONObject().put("msg", "0").put("reason", "未接入支付服务")));
        // The checkout: the order paid with its payments and discount, its table free again.
        server.on("Home/user/pay", request -> {
            JSONObject order = first(server.table("orders"), "code", request.get("order_code"));
            if (!order.has("code") || !order.getString("status").equals("0")) {
                return ok(new JSONObject().put("msg", "0"));
            }
            order.put("status", "1").put("pay_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                    .put("price", request.get("price")).put("discount", request.get("discount"));
            for (String key : request.form.keySet()) {
                if (key.startsWith("trade_")) {
                    order.put(key, request.get(key));
                }
            }
            first(server.table("tables"), "table_id", order.getString("table_id")).put("status", "0");
            return ok(new JSONObject().put("msg", "1"));
        });

        // The kitchen: the dishes of the tables with unpaid orders, all or one category's, each
        // table an array of [dish, side items...] groups as the kitchen display reads them.
        server.on("Home/Cook/getcook", request -> ok(kitchen(server, request.get("company_id"), null)));
        server.on("Home/user/filterhouchu", request -> ok(kitchen(server, request.get("company_id"), request.get("category_id"))));
        server.on("Home/user/getfilterhouchu", request -> {
            JSONArray categories = rows(server.table("dishcategories"), "company_id", request.get("company_id"));
            JSONArray reply = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                if (!categories.getJSONObject(i).getString("parent_id").equals("0")) {
                    reply.put(categories.getJSONObject(i));
                }
            }
            return ok(reply);
        });
        // One-key serve-all: every dish still to make (statu "0") is done ("4").
        server.on("Home/Cook/OneKeyDone", request -> {
            int done = 0;
            JSONArray orders = rows(server.table("orders"), "company_id", request.get("company_id"), "status", "0");
            for (int o = 0; o < orders.length(); o++) {
                JSONArray lines = rows(server.table("orderlines"), "code", orders.getJSONObject(o).getString("code"), "statu", "0");
                for (int i = 0; i < lines.length(); i++, done++) {
                    lines.getJSONObject(i).put("statu", "4");
                }
            }
            return ok(done > 0 ? new JSONObject().put("msg", "1").put("message", "已全部出菜")
                    : new JSONObject().put("msg", "0").put("message", "没有待出的菜"));
        });
        // A kitchen device registered for push messages.
        server.on("Home/user/getgetuiCid", request -> {
            server.table("devices").put(new JSONObject(request.form));
            return ok(new JSONObject().put("msg", "1"));
        });

        // The queue: status "0" is waiting, any other has been called, seated or passed.
        server.on("Home/user/outQueue", request -> ok(queue(server, request.get("company_id"), true, null)));
        server.on("Home/user/selectQueue", request -> ok(queue(server, request.get("company_id"), true, request.get("personnum"))));
        server.on("Home/user/historyQueue", request -> ok(queue(server, request.get("company_id"), false, null)));
    }

    /** The rows of the table whose fields have the values (name, value, name, value...). */
    static JSONArray rows(JSONArray table, String... filter) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            boolean match = true;
            for (int f = 0; f < filter.length; f += 2) {
                match &= table.getJSONObject(i).getString(filter[f]).equals(filter[f + 1]);
            }
            if (match) {
                rows.put(table.getJSONObject(i));
            }
        }
        return rows;
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /**
     * What one order line costs: part x (price + labels), and its side items part x price. A line
     * without a discounted price costs its price.
     */
    static double lineTotal(JSONObject line) throws Exception {
        double unit = Double.parseDouble(line.getString(line.getString("disprice").isEmpty() ? "price" : "disprice"));
        JSONArray labels = line.optJSONArray("label");
        for (int i = 0; labels != null && i < labels.length(); i++) {
            unit += Double.parseDouble(labels.getJSONObject(i).getString("disprice"));
        }
        double total = Double.parseDouble(line.getString("part")) * unit;
        JSONArray sides = line.getJSONArray("sides");
        for (int i = 0; i < sides.length(); i++) {
            total += Double.parseDouble(sides.getJSONObject(i).getString("part")) * Double.parseDouble(sides.getJSONObject(i).getString("disprice"));
        }
        return total;
    }

    static double orderTotal(BackendServer server, String code) throws Exception {
        double total = 0;
        JSONArray lines = rows(server.table("orderlines"), "code", code);
        for (int i = 0; i < lines.length(); i++) {
            total += lineTotal(lines.getJSONObject(i));
        }
        return total;
    }

    /** The table's orders not paid yet. */
    static JSONArray openOrders(BackendServer server, String table_id) throws Exception {
        return rows(server.table("orders"), "table_id", table_id, "status", "0");
    }

    /** The kitchen's view of the unpaid orders: per table, a group per dish with its side items. */
    static JSONArray kitchen(BackendServer server, String company_id, String category_id) throws Exception {
        JSONArray reply = new JSONArray();
        JSONArray tables = rows(server.table("tables"), "company_id", company_id);
        for (int t = 0; t < tables.length(); t++) {
            JSONArray groups = new JSONArray();
            JSONArray orders = openOrders(server, tables.getJSONObject(t).getString("table_id"));
            for (int o = 0; o < orders.length(); o++) {
                JSONArray lines = rows(server.table("orderlines"), "code", orders.getJSONObject(o).getString("code"));
                for (int i = 0; i < lines.length(); i++) {
                    JSONObject line = lines.getJSONObject(i);
                    if (category_id != null && !category_id.equals(line.getString("category_id"))) {
                        continue;
                    }
                    JSONObject dish = new JSONObject(line.toString()).put("number", tables.getJSONObject(t).getString("number"))
                            .put("ennumber", tables.getJSONObject(t).getString("number")).put("label", line.optJSONArray("label") == null ? new JSONArray() : line.getJSONArray("label"));
                    JSONArray sides = (JSONArray) dish.remove("sides");
                    JSONArray group = new JSONArray().put(dish);
                    for (int j = 0; j < sides.length(); j++) {
                        JSONObject side = sides.getJSONObject(j);
                        group.put(new JSONObject().put("name", side.getString("name")).put("enname", side.getString("enname"))
                                .put("price", side.getString("price")).put("garnish_part", side.getString("part")));
                    }
                    groups.put(group);
                }
            }
            if (groups.length() > 0) {
                reply.put(groups);
            }
        }
        return reply;
    }

    static JSONObject company(BackendServer server, String company_id) throws Exception {
        return server.db.getJSONObject("companies").getJSONObject(company_id);
    }

    static JSONObject member(BackendServer server, String mobile, String company_id) throws Exception {
        return first(rows(server.table("members"), "company_id", company_id), "mobile", String.valueOf(mobile));
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static JSONObject refusal(String reasonCode, String reason, String validationError) throws Exception {
        return new JSONObject().put("meta", new JSONObject().put("reasonCode", reasonCode).put("reason", reason)
                .put("validationError", validationError));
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
