/*
 * Stand-in for the app's backend HTTP server (Api.BASE_HOST), which cannot be had.
 * JDK 17 only (com.sun.net.httpserver), no libraries; all data lives in memory and is
 * lost when the server stops. SMS codes are printed on the console instead of being sent.
 *
 * Run:  java stubs/server/stubserver/ApiServer.java <port> [--home-link URL]
 *           [--company NAME RECORD] [--release EDITION CODE CONTENT FILE]
 * Tests: ApiServer server = ApiServer.start(0); ... server.baseUrl() ... server.stop();
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class ApiServer {

    private static final int SESSION_EXPIRED = 10001;
    private static final DateTimeFormatter DATE_IN =
            DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);
    /** Routes that need a valid token header. */
    private static final Set<String> TOKEN_ROUTES = Set.of(
            "POST szh_bookkeeping/add", "GET szh_bookkeeping/record", "POST szh_bookkeeping/statistical_record",
            "GET szh_user/company", "POST szh_set_up/opinion_feedback", "GET szh_set_up/login_quit",
            "GET szh_set_up/sign_out", "POST user/user/edition");

    /** An account and its entries, in the order added; compared by identity (==) where it matters. */
    private record User(String mobile, List<Entry> entries) {}
    private record Entry(int dataType, String type, String location, BigDecimal amount, LocalDate date) {}
    private record Release(String edition, int editionCode, String content, Path file) {}

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // All state below is guarded by "this".
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private String homePageLink = "";
    private String company = "示例科技有限公司";
    private String companyRecord = "京ICP备00000000号-1";
    private Release release;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setHomePageLink(String link) {
        homePageLink = link == null ? "" : link;
    }

    public synchronized void setCompany(String name, String record) {
        company = name;
        companyRecord = record;
    }

    public synchronized void setRelease(String edition, int editionCode, String content, Path file) {
        release = new Release(edition, editionCode, content, file);
    }

    /** The SMS gateway's outbox: the last code sent to this mobile, or null. */
    public synchronized String sentCode(String mobile) {
        return outbox.get(mobile);
    }

    /** Feedback received so far, each as {description, details, mobile}. */
    public synchronized List<String[]> feedback() {
        return feedback.stream().map(String[]::clone).toList();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("download/")) {
                download(ex, path.substring("download/".length()));
                return;
            }
            Map<String, String> form = method.equals("POST") ? parseForm(ex.getRequestBody()) : Map.of();
            String token = ex.getRequestHeaders().getFirst("token");
            // The download URL uses the host the client reached us by (an emulator has its own alias for it).
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            String reply = dispatch(method + " " + path, form, token, base);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            send(ex, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private void download(HttpExchange ex, String name) throws IOException {
        Path file;
        synchronized (this) {
            file = release == null ? null : release.file();
        }
        if (file == null || !file.getFileName().toString().equals(name) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        send(ex, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- Endpoints ----

    private synchronized String dispatch(String route, Map<String, String> f, String token, String base) {
        if (route.equals("POST szh_user/login_send_sms")) {
            return sendSms(field(f, "mobile"));
        }
        if (route.equals("POST szh_user/login")) {
            return login(field(f, "mobile"), field(f, "code"));
        }
        if (!TOKEN_ROUTES.contains(route)) {
            return null;
        }
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            return reply(SESSION_EXPIRED, "请重新登录", null);
        }
        return switch (route) {
            case "POST szh_bookkeeping/add" -> add(user, f);
            case "GET szh_bookkeeping/record" -> reply(200, "", "\"data\":{\"expenditureData\":" + days(user, 1)
                    + ",\"incomeData\":" + days(user, 2) + "}");
            case "POST szh_bookkeeping/statistical_record" -> statistics(user, f);
            case "GET szh_user/company" -> reply(200, "", "\"data\":{\"company\":" + q(company)
                    + ",\"record\":" + q(companyRecord) + "}");
            case "POST szh_set_up/opinion_feedback" -> opinion(user, f);
            case "GET szh_set_up/login_quit" -> {
                usersByToken.remove(token);
                yield reply(200, "退出成功", null);
            }
            case "GET szh_set_up/sign_out" -> {
                usersByToken.values().removeIf(u -> u == user);
                usersByMobile.remove(user.mobile());
                yield reply(200, "注销成功", null);
            }
            default -> edition(base);
        };
    }

    private String sendSms(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            return reply(400, "手机号格式错误", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(mobile, code);
        outbox.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return reply(200, "发送成功", null);
    }

    private String login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(pendingCodes.get(mobile))) {
            return reply(400, "验证码错误", null);
        }
        pendingCodes.remove(mobile);
        User user = usersByMobile.computeIfAbsent(mobile, m -> new User(m, new ArrayList<>()));
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        String token = HexFormat.of().formatHex(raw);
        usersByToken.put(token, user);
        return reply(200, "登录成功", "\"data\":{\"token\":" + q(token) + ",\"mobile\":" + q(mobile)
                + ",\"home_page_link\":" + q(homePageLink) + "}");
    }

    private String add(User user, Map<String, String> f) {
        String dataType = field(f, "data_type");
        String type = field(f, "type");
        String location = field(f, "location");
        String amountText = field(f, "amount");
        LocalDate date = parseDate(field(f, "date"));
        String error = !dataType.matches("[12]") ? "记录类型错误"
                : type.isEmpty() || location.isEmpty() ? "请填写类型和地点"
                : !amountText.matches("\\d+(\\.\\d+)?") || new BigDecimal(amountText).signum() <= 0 ? "金额错误"
                : date == null ? "日期错误" : null;
        if (error != null) {
            return reply(400, error, null);
        }
        user.entries().add(new Entry(Integer.parseInt(dataType), type, location, new BigDecimal(amountText), date));
        return reply(200, "记录成功", null);
    }

    private static String days(User user, int dataType) {
        Map<LocalDate, List<Entry>> byDay = user.entries().stream().filter(e -> e.dataType() == dataType)
                .collect(Collectors.groupingBy(Entry::date, () -> new TreeMap<>(Comparator.reverseOrder()),
                        Collectors.toList()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Entry>> day : byDay.entrySet()) {
            BigDecimal total = BigDecimal.ZERO;
            List<String> items = new ArrayList<>();
            for (Entry e : day.getValue()) {
                total = total.add(e.amount());
                items.add("{\"type\":" + q(e.type()) + ",\"location\":" + q(e.location())
                        + ",\"amount\":" + q(money(e.amount())) + "}");
            }
            out.add("{\"date\":" + q(day.getKey().toString()) + ",\"total\":" + q(money(total))
                    + ",\"data\":[" + String.join(",", items) + "]}");
        }
        return "[" + String.join(",", out) + "]";
    }

    private String statistics(User user, Map<String, String> f) {
        LocalDate start = parseDate(field(f, "start_date"));
        LocalDate end = parseDate(field(f, "end_date"));
        if (start == null || end == null || start.isAfter(end)) {
            return reply(400, "日期错误", null);
        }
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO}; // spending, income
        for (Entry e : user.entries()) {
            if (!e.date().isBefore(start) && !e.date().isAfter(end)) {
                totals[e.dataType() - 1] = totals[e.dataType() - 1].add(e.amount());
            }
        }
        return reply(200, "", "\"data\":{\"expenditureTotal\":" + q(money(totals[0]))
                + ",\"incomeTotal\":" + q(money(totals[1])) + "}");
    }

    private String opinion(User user, Map<String, String> f) {
        String description = field(f, "description");
        String details = field(f, "details");
        String mobile = field(f, "mobile");
        if (description.isEmpty() || details.isEmpty() || mobile.isEmpty()) {
            return reply(400, "请填写完整信息", null);
        }
        feedback.add(new String[] {description, details, mobile});
        System.out.println("Feedback from account " + user.mobile() + " (contact " + mobile + "): "
                + description + " / " + details);
        return reply(200, "提交成功", null);
    }

    private String edition(String base) {
        if (release == null) {
            return reply(200, "", null);
        }
        String name = URLEncoder.encode(release.file().getFileName().toString(), StandardCharsets.UTF_8)
                .replace("+", "%20");
        return reply(200, "", "\"result\":{\"edition\":" + q(release.edition()) + ",\"edition_code\":"
                + release.editionCode() + ",\"content\":" + q(release.content())
                + ",\"url\":" + q(base + "download/" + name) + "}");
    }

    // ---- Helpers ----

    /** A trimmed form field, "" when absent. */
    private static String field(Map<String, String> f, String name) {
        return f.getOrDefault(name, "").trim();
    }

    private static LocalDate parseDate(String text) {
        try {
            return LocalDate.parse(text, DATE_IN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A reply object; extra is further members ("key":value,...) or null. */
    private static String reply(int code, String msg, String extra) {
        return "{\"code\":" + code + ",\"msg\":" + q(msg) + (extra == null ? "" : "," + extra) + "}";
    }

    /** A JSON string literal. */
    private static String q(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"', '\\' -> sb.append('\\').append(c);
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/stubserver/ApiServer.java <port> [--home-link URL]"
                    + " [--company NAME RECORD] [--release EDITION CODE CONTENT FILE]");
            return;
        }
        ApiServer server = start(Integer.parseInt(args[0]));
        try {
            for (int i = 1; i < args.length; i++) {
                switch (args[i]) {
                    case "--home-link" -> server.setHomePageLink(args[++i]);
                    case "--company" -> server.setCompany(args[++i], args[++i]);
                    case "--release" -> server.setRelease(args[++i], Integer.parseInt(args[++i]), args[++i],
                            Path.of(args[++i]));
                    default -> throw new IllegalArgumentException("unknown option: " + args[i]);
                }
            }
        } catch (RuntimeException e) {
            server.stop();
            throw e;
        }
        System.out.println("Stub API server running at " + server.baseUrl());
    }
}
