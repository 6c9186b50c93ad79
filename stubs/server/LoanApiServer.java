// Stand-in for the app's loan backend (which cannot be had): serves SMS-code login, vest review status, product lists and product clicks from stubs/server/loan-data.tsv.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.Collectors;

public final class LoanApiServer {
    private static final Path DATA_FILE = Path.of("stubs", "server", "loan-data.tsv");
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Product(String type, int id, String name, String link, String logo,
                           int min, int max, String intro, int apply, String fastest) {}

    private record Reply(int code, String msg, Object data) {}

    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Set<String> reviews = new HashSet<>();
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> clickCounts = new ConcurrentHashMap<>();
    private final Map<String, Function<Map<String, Object>, Reply>> routes = Map.of(
            "/v1/sms/getCode", this::getCode,
            "/v1/quick/login", this::login,
            "/v1/vest/getStatus", this::getStatus,
            "/v1/product/getProduct", this::getProduct,
            "/v1/product/click", this::click);
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private LoanApiServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static LoanApiServer start(int port) throws IOException {
        return start(port, DATA_FILE);
    }

    /** Serves the data of another file (same format as loan-data.tsv). */
    public static LoanApiServer start(int port, Path dataFile) throws IOException {
        return new LoanApiServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public int clicks(int productId) {
        return clickCounts.getOrDefault(productId, 0);
    }

    public static void main(String[] args) throws IOException {
        LoanApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8077);
        System.out.println("LoanApiServer listening on http://127.0.0.1:" + server.port());
    }

    private void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String[] f = lines.get(n).split("\t", -1);
            if (lines.get(n).isBlank() || f[0].startsWith("#")) {
                continue;
            }
            try {
                if (f[0].equals("product") && f.length == 11) {
                    Product p = new Product(f[1], Integer.parseInt(f[2]), f[3], f[4], f[5], Integer.parseInt(f[6]),
                            Integer.parseInt(f[7]), f[8], Integer.parseInt(f[9]), f[10]);
                    if (products.putIfAbsent(p.id(), p) != null) {
                        throw new IllegalArgumentException("duplicate product id");
                    }
                } else if (f[0].equals("user") && f.length == 2) {
                    users.add(f[1]);
                } else if (f[0].equals("review") && f.length == 3) {
                    reviews.add(f[1] + "\t" + f[2]);
                } else {
                    throw new IllegalArgumentException("unknown record kind or wrong field count");
                }
            } catch (IllegalArgumentException e) {
                throw new IOException(file + ":" + (n + 1) + ": " + e.getMessage() + ": " + lines.get(n), e);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            Function<Map<String, Object>, Reply> route = routes.get(exchange.getRequestURI().getPath());
            Map<String, Object> request = JsonReader.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (route == null) {
                reply = new Reply(404, "not found", null);
            } else if (request == null) {
                reply = new Reply(400, "请求格式错误", null);
            } else {
                reply = route.apply(request);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "服务器错误", null);
        }
        byte[] bytes = toJson(map("code", reply.code(), "msg", reply.msg(), "data", reply.data()))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply getCode(Map<String, Object> request) {
        String phone = text(request, "userphone");
        if (phone == null || !phone.matches("[0-9]{11}")) {
            return new Reply(400, "手机号格式不正确", null);
        }
        if (users.add(phone)) {
            return ok(map("is_user", 0, "token", newToken()));
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(map("is_user", 1));
    }

    private Reply login(Map<String, Object> request) {
        String code = text(request, "code");
        if (code == null || !code.equals(codes.get(text(request, "userphone")))) {
            return new Reply(400, "验证码错误", null);
        }
        return ok(map("token", newToken()));
    }

    private Reply getStatus(Map<String, Object> request) {
        String name = text(request, "name");
        String market = text(request, "market");
        boolean listed = name != null && market != null && reviews.contains(name + "\t" + market);
        return ok(map("status", listed ? 1 : 0));
    }

    private Reply getProduct(Map<String, Object> request) {
        String type = text(request, "type");
        return ok(products.values().stream().filter(p -> p.type().equals(type))
                .map(p -> map("id", p.id(), "name", p.name(), "link", p.link(), "product_logo", p.logo(),
                        "minimum_amount", String.valueOf(p.min()), "maximum_amount", String.valueOf(p.max()),
                        "product_introduction", p.intro(), "apply", p.apply(), "fastest_time", p.fastest()))
                .collect(Collectors.toList()));
    }

    private Reply click(Map<String, Object> request) {
        String id = text(request, "id");
        Product product = id != null && id.matches("-?[0-9]{1,9}") ? products.get(Integer.parseInt(id)) : null;
        if (product == null) {
            return new Reply(400, "产品不存在", null);
        }
        return ok(map("id", product.id(), "clicks", clickCounts.merge(product.id(), 1, Integer::sum)));
    }

    private static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    private static String newToken() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    /** A request value as text: strings as they are, numbers in plain form (8 and 8.0 both give "8"). */
    private static String text(Map<String, Object> request, String key) {
        Object v = request.get(key);
        return v instanceof BigDecimal n ? n.stripTrailingZeros().toPlainString() : v == null ? null : v.toString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String toJson(Object v) {
        if (v instanceof String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                int k = "\"\\\n\r\t".indexOf(c);
                String plain = c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c);
                b.append(k >= 0 ? "\\" + "\"\\nrt".charAt(k) : plain);
            }
            return b.append('"').toString();
        } else if (v instanceof Map<?, ?> m) {
            return m.entrySet().stream().map(e -> toJson(e.getKey()) + ":" + toJson(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        } else if (v instanceof List<?> list) {
            return list.stream().map(LoanApiServer::toJson).collect(Collectors.joining(",", "[", "]"));
        }
        return String.valueOf(v);
    }

    /** Reader for one flat JSON object whose values are strings, numbers, true, false or null. */
    private static final class JsonReader {
        private static final Pattern SCALAR =
                Pattern.compile("true|false|null|-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
        private final String s;
        private int i;

        private JsonReader(String s) {
            this.s = s;
        }

        /** The object's keys and values (numbers as BigDecimal), or null when the text is not such an object. */
        static Map<String, Object> parseObject(String text) {
            JsonReader r = new JsonReader(text);
            Map<String, Object> m = new LinkedHashMap<>();
            try {
                r.expect('{');
                char c = r.peek() == '}' ? r.next() : ',';
                while (c == ',') {
                    String key = r.string();
                    r.expect(':');
                    m.put(key, r.value());
                    c = r.next();
                }
                return c == '}' && text.substring(r.i).isBlank() ? m : null;
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                return null;
            }
        }

        private Object value() {
            if (peek() == '"') {
                return string();
            }
            Matcher m = SCALAR.matcher(s).region(i, s.length());
            if (!m.lookingAt()) {
                throw new IllegalArgumentException("bad value at " + i);
            }
            i = m.end();
            String t = m.group();
            return t.equals("null") ? null : t.matches("true|false") ? Boolean.valueOf(t) : new BigDecimal(t);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c < 0x20) {
                    throw new IllegalArgumentException("control character in string");
                } else if (c == '\\') {
                    c = s.charAt(i++);
                    int k = "\"\\/bfnrt".indexOf(c);
                    if (c == 'u' && s.substring(i, i + 4).matches("[0-9a-fA-F]{4}")) {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if (k >= 0) {
                        c = "\"\\/\b\f\n\r\t".charAt(k);
                    } else {
                        throw new IllegalArgumentException("bad escape at " + i);
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        private char peek() {
            while (" \t\r\n".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            return s.charAt(i);
        }

        private char next() {
            char c = peek();
            i++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
            }
        }
    }
}
