/*
 * Answers address-book and map-search requests from shared in-memory data. register must run
 * before any request: it reads the province, city and district tree from city.json into areas,
 * keyed by district code, and the save, update, reverse-geocode and input-tip handlers look every
 * code up there. The address handlers keep their records in the store's addresses list, shared
 * through StubServer, while the map handlers only read its places list. Save and update both go
 * through fill, which checks the form and writes nothing when it answers with a 201 offer; update
 * edits a copy and merges it into the stored record only once fill has passed. Address endpoints
 * take latitude and longitude as separate fields, but reverse geocoding takes one lon,lat pair.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The address book (configAddress: list, save, update, del, getGeoHashCode) and the map search service the AMap
 * search SDK calls (restapi.amap.com: reverse geocode and input tips, in that service's own reply format), which
 * answers from the seed's places. Area codes and names come from the app's own area tree (assets/city.json).
 */
class AddressApi {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final Map<String, String[]> areas = new HashMap<>();

    static void register() throws Exception {
        List<Map<String, Object>> tree = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("src/main/assets/city.json")), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> province : tree) {
            for (Map<String, Object> city : children(province)) {
                for (Map<String, Object> area : children(city)) {
                    areas.put((String) area.get("value"), new String[]{(String) province.get("label"), (String) city.get("label"), (String) area.get("label")});
                }
            }
        }
        StubServer.on("/order/v1/configAddress/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                List<Map<String, Object>> found = new ArrayList<>();
                String contacter = req.param("addressContacter");
                for (Map<String, Object> address : StubServer.filter(StubServer.store.list("addresses"), req, "addressType")) {
                    if (contacter == null || String.valueOf(address.get("addressContacter")).contains(contacter)) found.add(0, address);
                }
                return StubServer.page(req, found);
            }
        });
        StubServer.on("/order/v1/configAddress/save", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                String type = req.require("addressType");
                if (!type.equals("1") && !type.equals("2")) throw new StubServer.Fail("地址类型不正确");
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("addressType", Long.parseLong(type));
                Object known = fill(address, req, null);
                if (known != null) return known;
                return StubServer.store.add("addresses", "addressId", address);
            }
        });
        StubServer.on("/order/v1/configAddress/update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> address = StubServer.store.get("addresses", "addressId", req.require("addressId"), "地址不存在");
                Map<String, Object> changed = new LinkedHashMap<>(address);
                Object known = fill(changed, req, address);
                if (known != null) return known;
                address.putAll(changed);
                return address;
            }
        });
        StubServer.on("/order/v1/configAddress/del", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                List<Map<String, Object>> gone = new ArrayList<>();
                for (String id : req.require("addressIds").split(",")) {
                    gone.add(StubServer.store.get("addresses", "addressId", id.trim(), "地址不存在：" + id));
                }
                StubServer.store.list("addresses").removeAll(gone);
                return null;
            }
        });
        StubServer.on("/order/v1/configAddress/getGeoHashCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                double[] point = point(req.require("lat"), req.require("lon"));
                return new StubServer.Reply(StubServer.OK, geoHash(point[0], point[1]), null);
            }
        });
        StubServer.on("/v3/geocode/regeo", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return regeo(req);
            }
        });
        StubServer.on("/v3/assistant/inputtips", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return inputTips(req);
            }
        });
    }

    /**
     * Checks the form's fields and puts them into the address. When the contact (name and mobile) is on file with
     * another ID number, nothing is stored and a 201 reply offers that number (the form fills it in on confirm).
     */
    private static Object fill(Map<String, Object> address, StubServer.Req req, Map<String, Object> self) {
        String contacter = req.require("addressContacter"), mobile = req.require("addressContactMobile");
        String identity = req.require("addressContactIdentity"), code = req.require("addressArea");
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        if (!identity.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail("身份证号格式不正确");
        String[] names = areas.get(code);
        if (names == null) throw new StubServer.Fail("地区编码不存在：" + code);
        double[] point = point(req.require("addressLat"), req.require("addressLon"));
        for (Map<String, Object> other : StubServer.store.list("addresses")) {
            if (other != self && contacter.equals(other.get("addressContacter")) && mobile.equals(other.get("addressContactMobile"))
                    && !identity.equalsIgnoreCase(String.valueOf(other.get("addressContactIdentity")))) {
                Object known = other.get("addressContactIdentity");
                return new StubServer.Reply(201, "该联系人已登记身份证号" + known + "，是否使用？", known);
            }
        }
        address.put("addressContacter", contacter);
        address.put("addressContactMobile", mobile);
        address.put("addressContactIdentity", identity);
        address.put("addressArea", code);
        address.put("provinceName", names[0]);
        address.put("cityName", names[1]);
        address.put("areaName", names[2]);
        address.put("addressDetail", req.require("addressDetail"));
        address.put("addressLat", point[0]);
        address.put("addressLon", point[1]);
        address.put("geoHashCode", geoHash(point[0], point[1]));
        return null;
    }

    /** The place nearest the location within the radius, as the map service's reverse geocode. */
    private static Object regeo(StubServer.Req req) {
        double[] point = location(req.param("location"));
        if (point == null) return amapFailure();
        double radius = req.param("radius") == null ? 1000 : Double.parseDouble(req.param("radius"));
        Map<String, Object> nearest = null;
        double best = radius;
        for (Map<String, Object> place : StubServer.store.list("places")) {
            double d = metres(point, ((Number) place.get("lat")).doubleValue(), ((Number) place.get("lon")).doubleValue());
            if (d <= best) {
                best = d;
                nearest = place;
            }
        }
        Map<String, Object> component = new LinkedHashMap<>();
        Map<String, Object> regeocode = new LinkedHashMap<>();
        if (nearest != null) {
            String[] names = areas.get(nearest.get("adcode"));
            component.put("country", "中国");
            component.put("province", names[0]);
            component.put("city", names[1]);
            component.put("district", names[2]);
            component.put("adcode", nearest.get("adcode"));
            regeocode.put("formatted_address", district(names) + nearest.get("address") + nearest.get("name"));
        }
        regeocode.put("addressComponent", component);
        StubServer.Raw reply = amapOk();
        reply.put("regeocode", regeocode);
        return reply;
    }

    /** The places whose name holds the keywords, as input tips (the app sends no city). */
    private static Object inputTips(StubServer.Req req) {
        String keywords = req.param("keywords");
        if (keywords == null || keywords.trim().isEmpty()) return amapFailure();
        List<Map<String, Object>> tips = new ArrayList<>();
        for (Map<String, Object> place : StubServer.store.list("places")) {
            String[] names = areas.get(place.get("adcode"));
            if (!String.valueOf(place.get("name")).contains(keywords.trim())) continue;
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("name", place.get("name"));
            tip.put("district", district(names));
            tip.put("adcode", place.get("adcode"));
            tip.put("location", place.get("lon") + "," + place.get("lat"));
            tip.put("address", place.get("address"));
            tips.add(tip);
        }
        StubServer.Raw reply = amapOk();
        reply.put("count", String.valueOf(tips.size()));
        reply.put("tips", tips);
        return reply;
    }

    private static StubServer.Raw amapOk() {
        StubServer.Raw reply = new StubServer.Raw();
        reply.put("status", "1");
        reply.put("info", "OK");
        reply.put("infocode", "10000");
        return reply;
    }

    private static StubServer.Raw amapFailure() {
        StubServer.Raw reply = new StubServer.Raw();
        reply.put("status", "0");
        reply.put("info", "INVALID_PARAMS");
        reply.put("infocode", "20000");
        return reply;
    }

    private static String district(String[] names) {
        return names[0] + (names[1].equals(names[0]) ? "" : names[1]) + names[2];
    }

    private static double[] location(String lonLat) {
        try {
            String[] parts = lonLat.split(",");
            return new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double[] point(String lat, String lon) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
            if (Math.abs(la) <= 90 && Math.abs(lo) <= 180) return new double[]{la, lo};
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new StubServer.Fail("经纬度不正确");
    }

    private static double metres(double[] from, double lat, double lon) {
        double dLat = Math.toRadians(lat - from[0]), dLon = Math.toRadians(lon - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The 12-character geohash of the point. */
    static String geoHash(double lat, double lon) {
        double[] latRange = {-90, 90}, lonRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bits = 0, bit = 0;
        while (hash.length() < 12) {
            double[] range = even ? lonRange : latRange;
            double value = even ? lon : lat, mid = (range[0] + range[1]) / 2;
            bits <<= 1;
            if (value >= mid) {
                bits |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                hash.append(BASE32.charAt(bits));
                bits = 0;
                bit = 0;
            }
        }
        return hash.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> node) {
        return (List<Map<String, Object>>) node.get("children");
    }
}
