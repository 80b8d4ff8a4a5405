// Stand-in for the app's fleet GPS server (the /mobile/v200/admin/ API), for local runs and tests.
// Not the real server: it keeps all data in memory, seeded from a small data file at start, and
// computes every answer from that data and the request. JDK 17 only, one file, run from /work/main:
//   java stubs/fleet-server/fleet/FleetServer.java [port] [data-file]
// (defaults: port 8080, data file stubs/fleet-server/fleet-data.txt; port 0 picks a free port).
package fleet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class FleetServer {
    static final String PREFIX = "/mobile/v200/admin/";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The 17 maintenance items, in the order the app sends them. */
    static final String[] ITEMS = {"machineOil", "machineOilFilter", "airFilter", "petrolFilter",
            "airConditioningFilter", "sparkPlug", "steerOil", "wiperBlade", "transOil", "frontBrake",
            "afterBrake", "brakeOil", "balanceOil", "frontDifferentialOil", "afterDifferentialOil",
            "outerBelt", "correctBelt"};
    static final Set<String> ENDPOINTS = Set.of("Login", "AppVersion", "UserInfo", "Location", "ErrList",
            "SOSList", "RolloverList", "ImpactList", "ErrInfo", "ErrStatus", "MaintainList", "InsuranceList",
            "InspectionList", "HealthList", "BookList", "DeleteBooks", "AddMaintainItem", "AddMendItem",
            "GetMaintainItems", "BindPushToken");

    static final class Car {
        int userId, carInfoId, health;
        String deviceId, fullName, phone, gender, birthdate, brandSeries, carBodyNum, motorNum, license,
                carOutput, setupBy, sim;
        long licenseAt, mileage;
        double x, y;
        float speed, direction;
        LocalDate insurance, inspection;
    }

    static final class Alarm {
        int id;
        String kind, deviceId;
        long uploadAt;
        List<String> codes;
        boolean handled;
    }

    record Booking(int id, String bookAt, String deviceId, String content) {}

    record Mend(int id, int carInfoId, String content, String pushContent) {}

    static final class Maint {
        int id, carInfoId, mileageInterval, timeInterval, painting, accident;
        long maintainMileage;
        String others, maintainDate, pushContent;
        boolean[] items = new boolean[ITEMS.length];
    }

    /** A failed request: answered as HTTP 200 with this status and msg. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg, null, false, false);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private String version = "1.0";
    private final Map<String, String> accounts = new HashMap<>();      // account -> password MD5 hex
    private final Map<String, String> tokens = new HashMap<>();        // token -> account
    private final Map<String, Map<String, String>> pushBindings = new HashMap<>(); // account -> device info
    private final List<Car> cars = new ArrayList<>();
    private final Map<String, String> faultCodes = new HashMap<>();    // code -> description
    private final List<Alarm> alarms = new ArrayList<>();
    private final TreeMap<Integer, Booking> bookings = new TreeMap<>();
    private final List<Maint> maints = new ArrayList<>();
    private final List<Mend> mends = new ArrayList<>();
    private int nextMaintId = 1, nextMendId = 1;

    private FleetServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static FleetServer start(int port, Path dataFile) throws IOException {
        return new FleetServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The baiduUserId last bound (BindPushToken) for that account, or null. */
    public synchronized String pushBinding(String account) {
        Map<String, String> b = pushBindings.get(account);
        return b == null ? null : b.get("baiduUserId");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/fleet-server/fleet-data.txt");
        FleetServer server = start(port, data);
        System.out.println("fleet server on http://127.0.0.1:" + server.port() + PREFIX);
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            int code = 200;
            Map<String, Object> body;
            if (!ENDPOINTS.contains(name)) {
                code = 404;
                body = result(404, "接口不存在");
            } else {
                try {
                    body = answer(name, parseQuery(ex.getRequestURI().getRawQuery()));
                } catch (Fail f) {
                    body = result(f.status, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    body = result(500, "服务器内部错误");
                }
            }
            byte[] bytes = toJson(body).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- endpoints

    private synchronized Map<String, Object> answer(String name, Map<String, String> q) {
        if (name.equals("Login")) return login(q);
        if (name.equals("AppVersion")) return ok("获取成功", "version", version);
        String account = tokens.get(q.getOrDefault("token", ""));
        if (account == null) throw new Fail(2, "登录已失效，请重新登录");
        return switch (name) {
            case "UserInfo" -> userInfo(q);
            case "Location" -> {
                Car c = carByDevice(q);
                yield ok("获取成功", "x", c.x, "y", c.y, "speed", c.speed, "direction", c.direction);
            }
            case "ErrList" -> alarmList("fault");
            case "SOSList" -> alarmList("sos");
            case "RolloverList" -> alarmList("rollover");
            case "ImpactList" -> alarmList("impact");
            case "ErrInfo" -> errInfo(q);
            case "ErrStatus" -> errStatus(q);
            case "MaintainList" -> maintainList();
            case "InsuranceList" -> dueList("insurance");
            case "InspectionList" -> dueList("inspection");
            case "HealthList" -> healthList();
            case "BookList" -> bookList(q);
            case "DeleteBooks" -> deleteBooks(q);
            case "AddMaintainItem" -> addMaintainItem(q);
            case "AddMendItem" -> addMendItem(q);
            case "GetMaintainItems" -> getMaintainItems(q);
            case "BindPushToken" -> bindPushToken(account, q);
            default -> throw new IllegalStateException(name);
        };
    }

    private Map<String, Object> login(Map<String, String> q) {
        String md5 = accounts.get(q.getOrDefault("user", ""));
        if (md5 == null || !md5.equalsIgnoreCase(q.getOrDefault("pwd", ""))) throw new Fail(3, "账号或密码错误");
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, q.get("user"));
        return ok("登录成功", "token", token);
    }

    private Map<String, Object> userInfo(Map<String, String> q) {
        Car c = carByDevice(q); // "license" is sent too but not needed
        return ok("获取成功", "user_id", c.userId, "car_info_id", c.carInfoId, "device_id", c.deviceId,
                "full_name", c.fullName, "phone", c.phone, "gender", c.gender, "birthdate", c.birthdate,
                "brand_series", c.brandSeries, "car_body_num", c.carBodyNum, "motor_num", c.motorNum,
                "license", c.license, "car_output", c.carOutput, "license_at", c.licenseAt,
                "setup_by", c.setupBy, "sim_num", c.sim, "cur_mileage", c.mileage,
                "error_code", String.join(",", openCodes(c.deviceId)));
    }

    /** Open alarms of one kind, newest first, one entry per alarm. */
    private Map<String, Object> alarmList(String kind) {
        List<Object> list = new ArrayList<>();
        alarms.stream().filter(a -> !a.handled && a.kind.equals(kind))
                .sorted(Comparator.comparingLong((Alarm a) -> a.uploadAt).thenComparingInt(a -> a.id).reversed())
                .forEach(a -> {
                    Car c = carOf(a.deviceId);
                    list.add(obj("id", a.id, "device_id", a.deviceId, "full_name", c == null ? "" : c.fullName,
                            "phone", c == null ? "" : c.phone, "upload_at", a.uploadAt,
                            "err_codes", String.join(",", a.codes)));
                });
        return ok("获取成功", "user_list", list);
    }

    private Map<String, Object> errInfo(Map<String, String> q) {
        Car c = carByDevice(q);
        List<Object> list = new ArrayList<>();
        for (String code : openCodes(c.deviceId))
            list.add(obj("err_code", code, "err_info", faultCodes.getOrDefault(code, "未知故障码")));
        return ok("获取成功", "errList", list);
    }

    private Map<String, Object> errStatus(Map<String, String> q) {
        int id = intParam(q, "id");
        Alarm alarm = alarms.stream().filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> new Fail(4, "报警不存在"));
        alarm.handled = true;
        return ok("操作成功");
    }

    /*
     * MaintainList rule: take each car's latest maintenance record (highest id);
     * km since = cur_mileage - its maintainMileage. Below 90% of its mileageInterval -> before_maintain;
     * from 90% up to below 100% -> between_maintain; 100% or more, or no record at all -> over_maintain.
     */
    private Map<String, Object> maintainList() {
        int before = 0, between = 0, over = 0;
        for (Car c : cars) {
            Maint last = maints.stream().filter(m -> m.carInfoId == c.carInfoId)
                    .max(Comparator.comparingInt(m -> m.id)).orElse(null);
            if (last == null) { over++; continue; }
            long since = c.mileage - last.maintainMileage;
            if (since * 10 < last.mileageInterval * 9L) before++;
            else if (since < last.mileageInterval) between++;
            else over++;
        }
        return ok("获取成功", "before_maintain", before, "between_maintain", between, "over_maintain", over);
    }

    /** Insurance / inspection: "before" = date before today (expired); "nearby" = today .. today+30 days. */
    private Map<String, Object> dueList(String what) {
        LocalDate today = LocalDate.now(ZONE);
        int expired = 0, nearby = 0;
        for (Car c : cars) {
            LocalDate d = what.equals("insurance") ? c.insurance : c.inspection;
            if (d.isBefore(today)) expired++;
            else if (!d.isAfter(today.plusDays(30))) nearby++;
        }
        return ok("获取成功", "before_" + what, expired, "nearby_" + what, nearby);
    }

    private Map<String, Object> healthList() {
        int[] n = new int[6]; // <60, 60-69, 70-79, 80-89, 90-99, 100
        for (Car c : cars) n[c.health >= 100 ? 5 : c.health < 60 ? 0 : c.health / 10 - 5]++;
        return ok("获取成功", "below_sixty", n[0], "below_seventy", n[1], "below_eighty", n[2],
                "below_ninety", n[3], "below_full", n[4], "full_score", n[5]);
    }

    /** off = 0-based row offset, length = row count; bookings in id order. */
    private Map<String, Object> bookList(Map<String, String> q) {
        int off = intParam(q, "off"), length = intParam(q, "length");
        List<Booking> all = new ArrayList<>(bookings.values());
        List<Object> list = new ArrayList<>();
        for (Booking b : page(all, off, length)) {
            Car c = carOf(b.deviceId());
            list.add(obj("id", b.id(), "bookAt", b.bookAt(), "device_id", b.deviceId(),
                    "full_name", c == null ? "" : c.fullName, "phone", c == null ? "" : c.phone,
                    "content", b.content()));
        }
        return ok("获取成功", "book_list", list);
    }

    private Map<String, Object> deleteBooks(Map<String, String> q) {
        int removed = 0;
        for (String s : q.getOrDefault("bookIds", "").split(",")) {
            if (s.isBlank()) continue;
            if (bookings.remove(parseInt(s, "参数错误")) != null) removed++;
        }
        if (removed == 0) throw new Fail(4, "预约不存在");
        return ok("删除成功");
    }

    private Map<String, Object> addMaintainItem(Map<String, String> q) {
        Car c = carById(q);
        Maint m = new Maint();
        m.carInfoId = c.carInfoId;
        m.maintainMileage = parseLong(q.get("maintainMileage"), "保养里程必须是数字");
        m.mileageInterval = parseInt(q.get("mileageInterval"), "保养间隔里程必须是数字");
        m.timeInterval = parseInt(q.get("timeInterval"), "保养间隔时间必须是数字");
        m.painting = parseInt(q.get("painting"), "喷漆次数必须是数字");
        m.accident = parseInt(q.get("accident"), "事故次数必须是数字");
        m.others = q.getOrDefault("others", "");
        m.pushContent = q.getOrDefault("pushContent", "");
        String date = q.get("maintainDate");
        m.maintainDate = date == null || date.isBlank() ? LocalDate.now(ZONE).toString() : date;
        for (int i = 0; i < ITEMS.length; i++) m.items[i] = "true".equalsIgnoreCase(q.get(ITEMS[i]));
        m.id = nextMaintId++;
        maints.add(m);
        return ok("添加成功");
    }

    private Map<String, Object> addMendItem(Map<String, String> q) {
        Car c = carById(q);
        String content = q.getOrDefault("content", "");
        if (content.isBlank()) throw new Fail(5, "维修内容不能为空");
        mends.add(new Mend(nextMendId++, c.carInfoId, content, q.getOrDefault("pushContent", "")));
        return ok("添加成功");
    }

    /** off = 1-based page number, length = page size; newest (highest id) first. */
    private Map<String, Object> getMaintainItems(Map<String, String> q) {
        Car c = carById(q);
        int off = intParam(q, "off"), length = intParam(q, "length");
        List<Maint> all = maints.stream().filter(m -> m.carInfoId == c.carInfoId)
                .sorted(Comparator.comparingInt((Maint m) -> m.id).reversed()).toList();
        List<Object> list = new ArrayList<>();
        for (Maint m : page(all, (off - 1) * length, length)) {
            Map<String, Object> item = obj("id", m.id, "maintainMileage", m.maintainMileage,
                    "mileageInterval", m.mileageInterval, "timeInterval", m.timeInterval);
            for (int i = 0; i < ITEMS.length; i++) item.put(ITEMS[i], m.items[i]);
            item.putAll(obj("painting", m.painting, "accident", m.accident, "others", m.others,
                    "maintainDate", m.maintainDate, "pushContent", m.pushContent));
            list.add(item);
        }
        return ok("获取成功", "maintainItemList", list);
    }

    private Map<String, Object> bindPushToken(String account, Map<String, String> q) {
        if (q.getOrDefault("baiduUserId", "").isBlank()) throw new Fail(5, "参数错误");
        Map<String, String> b = new LinkedHashMap<>();
        for (String k : List.of("baiduUserId", "mobileId", "mType", "sysVersion", "resolution", "appVersion",
                "type", "appType")) b.put(k, q.getOrDefault(k, ""));
        pushBindings.put(account, b);
        return ok("绑定成功");
    }

    // ---------------------------------------------------------------- helpers

    private Car carOf(String deviceId) {
        return cars.stream().filter(c -> c.deviceId.equals(deviceId)).findFirst().orElse(null);
    }

    private Car carByDevice(Map<String, String> q) {
        Car c = carOf(q.getOrDefault("deviceId", ""));
        if (c == null) throw new Fail(4, "设备不存在");
        return c;
    }

    private Car carById(Map<String, String> q) {
        int id = intParam(q, "carInfoId");
        return cars.stream().filter(c -> c.carInfoId == id).findFirst()
                .orElseThrow(() -> new Fail(4, "车辆不存在"));
    }

    /** The fault codes of the device's open alarms, in alarm order, without repeats. */
    private Set<String> openCodes(String deviceId) {
        Set<String> codes = new LinkedHashSet<>();
        for (Alarm a : alarms) if (!a.handled && a.deviceId.equals(deviceId)) codes.addAll(a.codes);
        return codes;
    }

    static <T> List<T> page(List<T> all, int from, int length) {
        int start = Math.max(0, from), end = Math.min(all.size(), from + Math.max(0, length));
        return start < end ? all.subList(start, end) : List.of();
    }

    /** A required int parameter; missing or not a number -> status 5. */
    static int intParam(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isBlank()) throw new Fail(5, "参数错误");
        return parseInt(v, "参数错误");
    }

    /** Absent or empty -> 0; otherwise must be a whole number, else status 5 with msg. */
    static long parseLong(String v, String msg) {
        if (v == null || v.isBlank()) return 0;
        try {
            return Long.parseLong(v.strip());
        } catch (NumberFormatException e) {
            throw new Fail(5, msg);
        }
    }

    static int parseInt(String v, String msg) {
        long n = parseLong(v, msg);
        if (n != (int) n) throw new Fail(5, msg);
        return (int) n;
    }

    static Map<String, Object> result(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = result(1, msg);
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- JSON

    static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        return sb.toString();
    }

    static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String s) {
            sb.append('"');
            for (char ch : s.toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    case '\b' -> sb.append("\\b");
                    case '\f' -> sb.append("\\f");
                    default -> {
                        if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                    }
                }
            }
            sb.append('"');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map<?, ?> map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                sb.append(sep);
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List<?> list) {
            sb.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(',');
                writeJson(sb, list.get(i));
            }
            sb.append(']');
        } else {
            throw new IllegalArgumentException("not JSON: " + v.getClass());
        }
    }

    // ---------------------------------------------------------------- data file

    /** One data-file line: kind|key=value|... ; where = "file:line" for error messages. */
    record Rec(Map<String, String> f, String where) {
        String s(String key) {
            String v = f.get(key);
            if (v == null) throw new IllegalArgumentException(where + ": missing " + key);
            return v;
        }

        int i(String key) { return Integer.parseInt(s(key)); }

        long l(String key) { return Long.parseLong(s(key)); }

        double d(String key) { return Double.parseDouble(s(key)); }

        /** yyyy-MM-dd, today, today+N or today-N (days). */
        LocalDate date(String key) {
            String v = s(key);
            if (!v.startsWith("today")) return LocalDate.parse(v);
            String n = v.substring(5);
            return LocalDate.now(ZONE).plusDays(n.isEmpty() ? 0 : Long.parseLong(n.replace("+", "")));
        }
    }

    private void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|", -1);
            Map<String, String> f = new HashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq < 0) throw new IOException(file + ":" + (n + 1) + ": expected key=value: " + parts[i]);
                f.put(parts[i].substring(0, eq).strip(), parts[i].substring(eq + 1).strip());
            }
            Rec r = new Rec(f, file + ":" + (n + 1));
            switch (parts[0].strip()) {
                case "app" -> version = r.s("version");
                case "account" -> accounts.put(r.s("name"), r.s("md5").toLowerCase());
                case "car" -> cars.add(car(r));
                case "fault" -> faultCodes.put(r.s("code"), r.s("info"));
                case "alarm" -> alarms.add(alarm(r));
                case "booking" -> bookings.put(r.i("id"),
                        new Booking(r.i("id"), r.s("bookAt"), r.s("deviceId"), r.s("content")));
                case "maintain" -> maints.add(maint(r));
                default -> throw new IOException(r.where() + ": unknown record kind " + parts[0]);
            }
        }
        alarms.sort(Comparator.comparingInt(a -> a.id));
        nextMaintId = maints.stream().mapToInt(m -> m.id).max().orElse(0) + 1;
    }

    private static Car car(Rec r) {
        Car c = new Car();
        c.carInfoId = r.i("carInfoId");
        c.userId = r.i("userId");
        c.deviceId = r.s("deviceId");
        c.fullName = r.s("fullName");
        c.phone = r.s("phone");
        c.gender = r.s("gender");
        c.birthdate = r.s("birthdate");
        c.brandSeries = r.s("brandSeries");
        c.carBodyNum = r.s("carBodyNum");
        c.motorNum = r.s("motorNum");
        c.license = r.s("license");
        c.carOutput = r.s("carOutput");
        c.licenseAt = r.date("licenseAt").atStartOfDay(ZONE).toEpochSecond();
        c.setupBy = r.s("setupBy");
        c.sim = r.s("sim");
        c.mileage = r.l("mileage");
        c.x = r.d("x");
        c.y = r.d("y");
        c.speed = (float) r.d("speed");
        c.direction = (float) r.d("direction");
        c.insurance = r.date("insurance");
        c.inspection = r.date("inspection");
        c.health = r.i("health");
        return c;
    }

    private static Alarm alarm(Rec r) {
        Alarm a = new Alarm();
        a.id = r.i("id");
        a.kind = r.s("kind");
        a.deviceId = r.s("deviceId");
        a.uploadAt = LocalDateTime.parse(r.s("uploadAt"), DATE_TIME).atZone(ZONE).toEpochSecond();
        a.codes = r.s("codes").isEmpty() ? List.of() : Arrays.stream(r.s("codes").split(",")).map(String::strip).toList();
        a.handled = Boolean.parseBoolean(r.s("handled"));
        return a;
    }

    private static Maint maint(Rec r) {
        Maint m = new Maint();
        m.id = r.i("id");
        m.carInfoId = r.i("carInfoId");
        m.maintainMileage = r.l("maintainMileage");
        m.mileageInterval = r.i("mileageInterval");
        m.timeInterval = r.i("timeInterval");
        m.painting = r.i("painting");
        m.accident = r.i("accident");
        m.others = r.s("others");
        m.maintainDate = r.s("maintainDate");
        m.pushContent = r.s("pushContent");
        List<String> done = Arrays.asList(r.s("items").split(","));
        for (int i = 0; i < ITEMS.length; i++) m.items[i] = done.contains(ITEMS[i]);
        return m;
    }
}
