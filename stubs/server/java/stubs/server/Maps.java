/*
 * Stand-in for Google's Geocoding API (reverse geocoding: ?latlng=LAT,LNG answers an address made
 * from the point) and Directions API (?origin=LAT,LNG&destination=LAT,LNG answers one route of one
 * leg whose steps carry Google-encoded polylines), in the JSON shapes that the app's
 * GetGoogleAddressFromLatLng and DirectionsJSONParser read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Maps {

    private static final double EARTH_KM = 6371.0;

    private Maps() {
    }

    static JsonObject geocode(StubServer.Params params) {
        double[] point = point(params.get("latlng"));
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (point != null) {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", String.format(Locale.ROOT, "%.5f %s, %.5f %s",
                    Math.abs(point[0]), point[0] < 0 ? "S" : "N", Math.abs(point[1]), point[1] < 0 ? "W" : "E"));
            results.add(result);
        }
        answer.addProperty("status", point != null ? "OK" : "INVALID_REQUEST");
        answer.add("results", results);
        return answer;
    }

    /** A route that first runs north or south to the destination's latitude, then east or west to it. */
    static JsonObject directions(StubServer.Params params) {
        double[] from = point(params.get("origin")), to = point(params.get("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.addProperty("status", from != null && to != null ? "OK" : "NOT_FOUND");
        answer.add("routes", routes);
        if (from == null || to == null)
            return answer;
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        steps.add(step(from, corner));
        steps.add(step(corner, to));
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        routes.add(route);
        return answer;
    }

    /** Great-circle distance in kilometres. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "lat,lng" as two numbers in range, else null. */
    static double[] point(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2)
            return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Google's encoded polyline: each coordinate at 1e-5 degrees, as a delta from the previous one. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            encode(out, lat - lastLat);
            encode(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    /** Sign folded into the lowest bit, then 5-bit chunks from the lowest, 0x20 marking "more follows", plus 63. */
    private static void encode(StringBuilder out, long value) {
        long bits = value < 0 ? ~(value << 1) : value << 1;
        while (bits >= 0x20) {
            out.append((char) ((0x20 | (bits & 0x1f)) + 63));
            bits >>= 5;
        }
        out.append((char) (bits + 63));
    }

    private static JsonObject step(double[] from, double[] to) {
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(from, to));
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        return step;
    }
}
