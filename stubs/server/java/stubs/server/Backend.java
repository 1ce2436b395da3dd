/*
 * Stand-in for the app's backend (http(s)://<host>/api.php?action=...), kept in memory: customers by
 * mobile number with OTPs sent through an SMS gateway stand-in (a line "<number>\t<text>" appended to
 * the outbox file), groceries with hashed passwords and uploaded logos, stores near a point, orders
 * through their statuses 0-5 with prices, delivery charge and remaining times, feedback ratings, and
 * the languages and labels from the data files. Callers are told apart by the Auth header: an HS256
 * JWT whose payload {"id":"<id>"} names a customer or a grocery ("0" = the app's common token).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class Backend {

    static final String SECRET = "mybasket-jwt-secret";
    private static final long ACCEPT_MS = 10 * 60 * 1000L, DELIVER_MS = 30 * 60 * 1000L;
    private static final double NEAR_KM = 25;
    /** Actions whose failure "msg" the app shows as it is, not as a label key. */
    private static final Set<String> RAW_MSG = new HashSet<>(Arrays.asList("getLabel", "getOrderAcceptRemainTime", "getOrderDeliveryRemainTime"));

    private static final Set<String> ORDER_ACTIONS = new HashSet<>(Arrays.asList("getOrderAcceptRemainTime", "getOrderDeliveryRemainTime",
            "acceptOrder", "cancleOrder", "orderConfirmed", "orderOutForDelivery", "orderReceived", "giveFeedback"));

    static class Customer {
        String id, name, gender, email, mobile;
    }

    static class Grocery {
        String id, name, username, groceryName, email, mobile, location, latitude, longitude, salt, hash;
        boolean active = true;
        byte[] logo;
    }

    static class Item {
        String id, name, qty, size, price = "0", verified = "0";
    }

    static class Order {
        String id, number, locationFlag, location, latitude, longitude, mobile;
        Customer customer;
        Grocery grocery;
        int status = 1, deliveryCharge;
        long placed, accepted;
        Double rating;
        String comment;
        List<Item> items = new ArrayList<>();
    }

    private final Path outbox;
    private final JsonArray languages;
    private final Map<String, JsonObject> labels = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> customers = new HashMap<>();
    private final Map<String, Grocery> groceries = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private int nextId = 1, nextOrderId = 1, nextItemId = 1;

    Backend(Path data, Path outbox) throws IOException {
        this.outbox = outbox;
        languages = read(data.resolve("languages.json")).getAsJsonArray();
        for (JsonElement language : languages) {
            String code = language.getAsJsonObject().get("code").getAsString();
            labels.put(code, read(data.resolve("labels").resolve(code + ".json")).getAsJsonObject());
        }
    }

    synchronized JsonObject answer(StubServer.Params q, String auth, byte[] body, String base) {
        String action = q.get("action");
        JsonObject answer = act(action, q, idOf(auth), body, base);
        if (RAW_MSG.contains(action) && !answer.get("success").getAsString().equals("1"))
            answer.addProperty("msg", text(q.get("language_id"), answer.get("msg").getAsString()));
        return answer;
    }

    synchronized byte[] logo(String groceryId) {
        Grocery grocery = groceries.get(groceryId);
        return grocery == null ? null : grocery.logo;
    }

    private JsonObject act(String action, StubServer.Params q, String id, byte[] body, String base) {
        if (id == null)
            return fail("msg_invalid_token");
        long now = System.currentTimeMillis();
        for (Order order : orders.values())
            if (order.status == 1 && now >= order.placed + ACCEPT_MS)
                order.status = 0;
        Customer customer = customers.get(id);
        Grocery grocery = groceries.get(id);
        switch (action) {
            case "getLanguages":
                return ok("msg_success", languages);
            case "getLabel":
                JsonObject language = language(q.get("language_id"), q.get("language"));
                return language == null ? fail("msg_language_not_found")
                        : ok("msg_success", labels.get(language.get("code").getAsString()));
            case "sendOTP":
                return sendOtp(q.get("mobile_number"));
            case "verifyOTP": {
                String mobile = mobile(q.get("mobile_number"));
                if (q.get("otp").isEmpty() || !mobile(q.get("otp")).equals(otps.get(mobile)))
                    return fail("msg_invalid_otp");
                otps.remove(mobile);
                verified.add(mobile);
                return ok("msg_otp_verified");
            }
            case "userLogin": {
                String mobile = mobile(q.get("mobile_number"));
                if (!verified.contains(mobile))
                    return fail("msg_mobile_not_verified");
                Customer known = customerByMobile(mobile);
                if (known == null) {
                    JsonObject result = new JsonObject();
                    result.addProperty("is_register", "0");
                    JsonObject answer = fail("msg_user_not_registered");
                    answer.add("result", result);
                    return answer;
                }
                verified.remove(mobile);
                return ok("msg_login_success", user(known));
            }
            case "userRegister":
                return register(q);
            case "groceryRegister":
                return registerGrocery(q, body, base);
            case "groceryLogin":
                for (Grocery g : groceries.values())
                    if (g.username.equalsIgnoreCase(q.form("username")) && g.hash.equals(hash(q.form("password"), g.salt)))
                        return ok("msg_login_success", grocery(g, base));
                return fail("msg_invalid_login");
            case "getGroceryStores":
                return customer == null ? fail("msg_unauthorized") : stores(q, base);
            case "changeGroceryStatus":
                if (grocery == null)
                    return fail("msg_unauthorized");
                if (!q.get("active_status").matches("[01]"))
                    return fail("msg_fill_all_fields");
                grocery.active = q.get("active_status").equals("1");
                return ok(grocery.active ? "msg_store_opened" : "msg_store_closed");
            case "placeOrder":
                return customer == null ? fail("msg_unauthorized") : place(customer, q, body, base);
            case "getMyOrders":
            case "getMyOrdersHistory":
            case "getCurrentOrder":
            case "getOrderHistoty": {
                boolean mine = action.startsWith("getMy"), current = action.equals("getMyOrders") || action.equals("getCurrentOrder");
                Object owner = mine ? customer : grocery;
                if (owner == null)
                    return fail("msg_unauthorized");
                List<Order> list = new ArrayList<>(orders.values());
                Collections.reverse(list);
                JsonArray result = new JsonArray();
                for (Order order : list)
                    if ((mine ? order.customer : order.grocery) == owner && current == (order.status >= 1 && order.status <= 4))
                        result.add(order(order, mine, base));
                if (!q.get("page").isEmpty()) { // the grocery's lists ask for 20 rows (their limit) from row "page" on
                    int from = Integer.parseInt(q.get("page"));
                    JsonArray page = new JsonArray();
                    for (int i = from; i < from + 20 && i < result.size(); i++)
                        page.add(result.get(i));
                    result = page;
                }
                return ok("msg_success", result);
            }
        }
        if (!ORDER_ACTIONS.contains(action))
            return fail("msg_unknown_action");
        Order order = orders.get(q.get("order_id"));
        if (order == null || order.customer != customer && order.grocery != grocery)
            return customer == null && grocery == null ? fail("msg_unauthorized") : fail("msg_order_not_found");
        switch (action) {
            case "getOrderAcceptRemainTime": {
                JsonObject answer = ok("msg_success");
                answer.addProperty("accept_left_time_hrs", left(order.status == 1 ? order.placed + ACCEPT_MS : now, now));
                return answer;
            }
            case "getOrderDeliveryRemainTime": {
                long due = order.accepted > 0 ? order.accepted + DELIVER_MS : order.placed + ACCEPT_MS + DELIVER_MS;
                JsonObject answer = ok("msg_success");
                answer.addProperty("delivery_left_time_hrs", left(order.status >= 1 && order.status <= 4 ? due : now, now));
                return answer;
            }
            case "acceptOrder":
                if (grocery == null)
                    return fail("msg_unauthorized");
                if (order.status == 1)
                    order.accepted = now;
                return step(order, 1, 2, "msg_order_accepted");
            case "cancleOrder":
                return grocery == null ? fail("msg_unauthorized") : step(order, 1, 0, "msg_order_cancelled");
            case "orderConfirmed":
                return grocery == null ? fail("msg_unauthorized") : confirm(order, body);
            case "orderOutForDelivery":
                return grocery == null ? fail("msg_unauthorized") : step(order, 3, 4, "msg_order_out_for_delivery");
            case "orderReceived":
                return customer == null ? fail("msg_unauthorized") : step(order, 4, 5, "msg_order_received");
            case "giveFeedback":
                if (customer == null)
                    return fail("msg_unauthorized");
                if (order.status != 5)
                    return fail("msg_feedback_not_allowed");
                double rating;
                try {
                    rating = Double.parseDouble(q.get("rating"));
                } catch (NumberFormatException e) {
                    return fail("msg_invalid_rating");
                }
                if (!(rating >= 1 && rating <= 5))
                    return fail("msg_invalid_rating");
                order.rating = rating;
                order.comment = q.form("comment");
                return ok("msg_feedback_sent");
        }
        return fail("msg_unknown_action");
    }

    private JsonObject sendOtp(String number) {
        String mobile = mobile(number);
        // The SMS gateway takes the number in ASCII digits only
        if (!number.matches("(966)?5[0-9]{8}"))
            return fail("txt_validation_enter_valid_mobile");
        String otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        try {
            Files.createDirectories(outbox.toAbsolutePath().getParent());
            Files.write(outbox, ("966" + mobile + "\tYour MyBasket verification code is " + otp + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException("SMS outbox not writable: " + outbox, e);
        }
        return ok("msg_otp_sent");
    }

    private JsonObject register(StubServer.Params q) {
        String mobile = mobile(q.get("mobile_number"));
        if (q.form("name").isEmpty() || q.form("email").isEmpty() || !q.get("gender").matches("[12]"))
            return fail("msg_fill_all_fields");
        if (customerByMobile(mobile) != null)
            return fail("msg_mobile_already_registered");
        verified.remove(mobile);
        Customer customer = new Customer();
        customer.id = String.valueOf(nextId++);
        customer.name = q.form("name");
        customer.gender = q.get("gender");
        customer.email = q.form("email");
        customer.mobile = mobile;
        customers.put(customer.id, customer);
        return ok("msg_register_success", user(customer));
    }

    private JsonObject registerGrocery(StubServer.Params q, byte[] body, String base) {
        for (String field : new String[]{"name", "username", "grocery_name", "email", "mobile_number", "password", "location"})
            if (q.form(field).isEmpty())
                return fail("msg_fill_all_fields");
        if (Maps.point(q.get("latitude") + "," + q.get("longitude")) == null)
            return fail("txt_validation_select_location");
        for (Grocery g : groceries.values())
            if (g.username.equalsIgnoreCase(q.form("username")))
                return fail("msg_username_taken");
        byte[] logo = part(body, "profile_pic");
        if (logo == null || logo.length == 0)
            return fail("txt_validate_logo");
        Grocery grocery = new Grocery();
        grocery.id = String.valueOf(nextId++);
        grocery.name = q.form("name");
        grocery.username = q.form("username");
        grocery.groceryName = q.form("grocery_name");
        grocery.email = q.form("email");
        grocery.mobile = q.form("mobile_number");
        grocery.location = q.form("location");
        grocery.latitude = q.get("latitude");
        grocery.longitude = q.get("longitude");
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        grocery.salt = Base64.getEncoder().encodeToString(salt);
        grocery.hash = hash(q.form("password"), grocery.salt);
        grocery.logo = logo;
        groceries.put(grocery.id, grocery);
        return ok("msg_grocery_registered", grocery(grocery, base));
    }

    private JsonObject stores(StubServer.Params q, String base) {
        final double[] here = Maps.point(q.get("latitude") + "," + q.get("longitude"));
        if (here == null)
            return fail("msg_invalid_location");
        List<Grocery> near = new ArrayList<>();
        for (Grocery g : groceries.values())
            if (Maps.km(here, point(g)) <= NEAR_KM)
                near.add(g);
        near.sort((a, b) -> Double.compare(Maps.km(here, point(a)), Maps.km(here, point(b))));
        JsonArray result = new JsonArray();
        for (Grocery g : near)
            result.add(grocery(g, base));
        return ok("msg_success", result);
    }

    private JsonObject place(Customer customer, StubServer.Params q, byte[] body, String base) {
        Grocery grocery = groceries.get(q.get("grocery_id"));
        if (grocery == null)
            return fail("msg_grocery_not_found");
        if (!grocery.active)
            return fail("msg_grocery_closed");
        double[] to = Maps.point(q.get("other_latitude") + "," + q.get("other_longitude"));
        if (to == null)
            return fail("msg_invalid_location");
        Order order = new Order();
        for (JsonObject product : products(body)) {
            Item item = new Item();
            item.name = string(product, "product_name");
            item.qty = string(product, "product_qty");
            item.size = string(product, "product_size");
            if (!item.name.isEmpty())
                order.items.add(item);
        }
        if (order.items.isEmpty())
            return fail("txt_validate_all_product_item");
        order.id = String.valueOf(nextOrderId++);
        order.number = String.valueOf(100000 + Integer.parseInt(order.id));
        for (Item item : order.items)
            item.id = String.valueOf(nextItemId++);
        order.customer = customer;
        order.grocery = grocery;
        order.locationFlag = q.get("location_flag");
        order.location = q.form("other_location");
        order.latitude = q.get("other_latitude");
        order.longitude = q.get("other_longitude");
        order.mobile = q.form("other_mobile_number");
        order.deliveryCharge = 5 + (int) Math.ceil(Maps.km(point(grocery), to));
        order.placed = System.currentTimeMillis();
        orders.put(order.id, order);
        return ok("msg_order_placed", order(order, true, base));
    }

    /** Prices per item (whole numbers above 0, one for every item of the order); the order then waits for delivery. */
    private JsonObject confirm(Order order, byte[] body) {
        if (order.status != 2)
            return fail("msg_order_status_changed");
        Map<String, String> prices = new HashMap<>();
        for (JsonObject product : products(body))
            prices.put(string(product, "order_products_id"), string(product, "product_price"));
        for (Item item : order.items)
            try {
                if (Integer.parseInt(prices.get(item.id)) <= 0)
                    return fail("text_validate_all_product_price");
            } catch (NumberFormatException e) {
                return fail("text_validate_all_product_price");
            }
        for (Item item : order.items) {
            item.price = String.valueOf(Integer.parseInt(prices.get(item.id)));
            item.verified = "1";
        }
        order.status = 3;
        return ok("msg_order_confirmed");
    }

    private static JsonObject step(Order order, int from, int to, String msg) {
        if (order.status != from)
            return fail("msg_order_status_changed");
        order.status = to;
        return ok(msg);
    }

    /** The order as a customer (store as the other party) or a grocery (customer as the other party) sees it. */
    private JsonObject order(Order order, boolean forCustomer, String base) {
        Grocery grocery = order.grocery;
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.id);
        o.addProperty("user_id", order.customer.id);
        o.addProperty("grocery_id", grocery.id);
        o.addProperty("order_number", order.number);
        o.addProperty("location_flag", order.locationFlag);
        o.addProperty("other_location", order.location);
        o.addProperty("other_latitude", order.latitude);
        o.addProperty("other_longitude", order.longitude);
        o.addProperty("other_mobile_number", order.mobile);
        o.addProperty("order_status", String.valueOf(order.status));
        o.addProperty("grocery_name", grocery.groceryName);
        o.addProperty("grocery_latitude", grocery.latitude);
        o.addProperty("grocery_longitude", grocery.longitude);
        o.addProperty("name", forCustomer ? grocery.groceryName : order.customer.name);
        o.addProperty("distance_time", String.format(Locale.ROOT, "%.1f km",
                Maps.km(point(grocery), new double[]{Double.parseDouble(order.latitude), Double.parseDouble(order.longitude)})));
        o.addProperty("latitude", forCustomer ? grocery.latitude : "");
        o.addProperty("longitude", forCustomer ? grocery.longitude : "");
        o.addProperty("mobile_number", forCustomer ? grocery.mobile : order.customer.mobile);
        o.addProperty("delivery_charge", String.valueOf(order.deliveryCharge));
        o.addProperty("crt_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(order.placed)));
        o.addProperty("time", new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date(order.placed)));
        o.addProperty("profile_pic", base + "/logo/" + grocery.id + ".jpg");
        JsonArray products = new JsonArray();
        for (Item item : order.items) {
            JsonObject p = new JsonObject();
            p.addProperty("order_products_id", item.id);
            p.addProperty("order_id", order.id);
            p.addProperty("product_name", item.name);
            p.addProperty("product_price", item.price);
            p.addProperty("product_size", item.size);
            p.addProperty("product_qty", item.qty);
            p.addProperty("store_verify_flag", item.verified);
            products.add(p);
        }
        o.add("products", products);
        return o;
    }

    private static JsonObject user(Customer customer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", customer.id);
        o.addProperty("name", customer.name);
        o.addProperty("gender", customer.gender);
        o.addProperty("email", customer.email);
        o.addProperty("mobile_number", customer.mobile);
        o.addProperty("latitude", "");
        o.addProperty("longitude", "");
        o.addProperty("is_register", "1");
        return o;
    }

    private JsonObject grocery(Grocery grocery, String base) {
        double sum = 0;
        int count = 0;
        for (Order order : orders.values())
            if (order.grocery == grocery && order.rating != null) {
                sum += order.rating;
                count++;
            }
        JsonObject o = new JsonObject();
        o.addProperty("grocery_id", grocery.id);
        o.addProperty("name", grocery.name);
        o.addProperty("username", grocery.username);
        o.addProperty("grocery_name", grocery.groceryName);
        o.addProperty("email", grocery.email);
        o.addProperty("mobile_number", grocery.mobile);
        o.addProperty("location", grocery.location);
        o.addProperty("latitude", grocery.latitude);
        o.addProperty("longitude", grocery.longitude);
        o.addProperty("rating", String.format(Locale.ROOT, "%.1f", count == 0 ? 0 : sum / count));
        o.addProperty("active_flag", grocery.active ? "1" : "0");
        o.addProperty("profile_pic", base + "/logo/" + grocery.id + ".jpg");
        return o;
    }

    private Customer customerByMobile(String mobile) {
        for (Customer customer : customers.values())
            if (customer.mobile.equals(mobile))
                return customer;
        return null;
    }

    private JsonObject language(String id, String code) {
        for (JsonElement element : languages)
            if (element.getAsJsonObject().get("language_id").getAsString().equals(id))
                return element.getAsJsonObject();
        for (JsonElement element : languages)
            if (element.getAsJsonObject().get("code").getAsString().equals(code))
                return element.getAsJsonObject();
        return null;
    }

    /** A label's text in the given language, else in the first language (English). */
    private String text(String languageId, String key) {
        JsonObject language = language(languageId, "");
        JsonObject words = labels.get((language != null ? language : languages.get(0).getAsJsonObject()).get("code").getAsString());
        return words.has(key) ? words.get(key).getAsString() : key;
    }

    /** The id in a token whose HMAC checks, else null. */
    private static String idOf(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3)
                return null;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2])))
                return null;
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject().get("id").getAsString();
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    private static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Digits only (Arabic-Indic digits read as ASCII), without the 966 country code. */
    static String mobile(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray())
            if (Character.digit(c, 10) >= 0)
                digits.append(Character.digit(c, 10));
        String mobile = digits.toString();
        return mobile.length() == 12 && mobile.startsWith("966") ? mobile.substring(3) : mobile;
    }

    /** The content of the multipart/form-data part with this name, else null. */
    private static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n"), at = text.indexOf("name=\"" + name + "\"");
        int start = at < 0 ? -1 : text.indexOf("\r\n\r\n", at);
        if (lineEnd < 0 || start < 0)
            return null;
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    /** The objects of {"product_info":[...]} in a JSON body (none if the body is not that). */
    private static List<JsonObject> products(byte[] body) {
        List<JsonObject> products = new ArrayList<>();
        try {
            for (JsonElement product : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("product_info"))
                products.add(product.getAsJsonObject());
        } catch (RuntimeException e) {
            products.clear();
        }
        return products;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static double[] point(Grocery grocery) {
        return Maps.point(grocery.latitude + "," + grocery.longitude);
    }

    /** Time left until the deadline as "mm:ss" (minutes may pass 59), "00:00" once passed. */
    private static String left(long deadline, long now) {
        long seconds = Math.max(0, deadline - now) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "1");
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject ok(String msg, JsonElement result) {
        JsonObject answer = ok(msg);
        answer.add("result", result);
        return answer;
    }

    /** Failures carry an empty "result" array too: LoginUserApi stays silent when "result" is missing. */
    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "0");
        answer.addProperty("msg", msg);
        answer.add("result", new JsonArray());
        return answer;
    }
}
