// Stands in for the app's server: a loopback HTTP server answering every ApiService endpoint.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store.Chat;
import backend.Store.Clip;
import backend.Store.Comment;
import backend.Store.Message;
import backend.Store.User;

import static backend.Store.map;
import static backend.Store.page;

public class Server {
    final HttpServer http;
    final Store store;
    final List<Object[]> routes = new ArrayList<>();

    /** A request: its path groups, query/form/multipart fields, uploaded files and caller. */
    static class Req {
        String method;
        String[] groups;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, String> files = new HashMap<>();
        User me;

        String param(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String text(String k) {
            String v = param(k);
            return v == null ? "" : v.trim();
        }

        int number(String k, int d) {
            String v = param(k);
            return v == null || v.isEmpty() ? d : (int) Long.parseLong(v.trim());
        }

        boolean flag(String k) {
            String v = text(k);
            return v.equals("true") || v.equals("1");
        }

        int id(int n) {
            return Integer.parseInt(groups[n]);
        }

        int me() {
            return me == null ? 0 : me.id;
        }

        User auth() {
            if (me == null) throw new Fail(401, "Unauthenticated.");
            return me;
        }
    }

    /** An error answer: status, message and optional field errors. */
    static class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> errors;

        Fail(int status, String message, Object... errors) {
            super(message);
            this.status = status;
            this.errors = errors.length == 0 ? null : map(errors);
        }
    }

    interface Handler {
        Object run(Req r) throws Exception;
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, "The given data was invalid.", field, List.of(message));
    }

    static void require(Req r, String... fields) {
        for (String f : fields) if (r.text(f).isEmpty()) throw invalid(f, "The " + f + " field is required.");
    }

    static Map<String, Object> single(Object o) {
        return map("data", o);
    }

    public static Server start(int port) throws Exception {
        return new Server(port);
    }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last made for (cc, phone), as an SMS would carry it. */
    public String otp(String cc, String phone) {
        synchronized (store) {
            return store.otps.get(cc + "|" + phone);
        }
    }

    /** The registered push devices (id, user, platform, push_service, push_token). */
    public List<Map<String, Object>> devices() {
        synchronized (store) {
            return new ArrayList<>(store.devices);
        }
    }

    Server(int port) throws Exception {
        store = new Store(Files.createTempDirectory("backend-files").toFile());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.base = url();
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Object[] {method, Pattern.compile(path), handler});
    }

    void handle(HttpExchange x) {
        int status = 200;
        Object body;
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
            if (x.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                File f = store.file(new File(path).getName());
                if (f.isFile()) {
                    String type = Files.probeContentType(f.toPath());
                    x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                    x.sendResponseHeaders(200, f.length());
                    try (OutputStream o = x.getResponseBody()) {
                        Files.copy(f.toPath(), o);
                    }
                    return;
                }
            }
            Req r = new Req();
            r.method = x.getRequestMethod();
            parse(x.getRequestURI().getRawQuery(), r);
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            byte[] in = x.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/")) multipart(in, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), r);
            else if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(in, StandardCharsets.UTF_8), r);
            body = route(x.getRequestMethod(), path, r, x.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail f) {
            status = f.status;
            body = f.errors == null ? map("message", f.getMessage()) : map("message", f.getMessage(), "errors", f.errors);
        } catch (Exception e) {
            status = 500;
            body = map("message", String.valueOf(e));
        }
        try {
            byte[] out = Store.JSON.writeValueAsBytes(body);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(status, out.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception ignored) {
        } finally {
            x.close();
        }
    }

    Object route(String method, String path, Req r, String auth) throws Exception {
        synchronized (store) {
            if (auth != null && auth.startsWith("Bearer ")) {
                Integer id = store.tokens.get(auth.substring(7).trim());
                r.me = id == null ? null : store.users.get(id);
            }
            boolean found = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(path);
                if (!m.matches()) continue;
                found = true;
                if (!method.matches((String) route[0])) continue;
                r.groups = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) r.groups[i] = m.group(i);
                return ((Handler) route[2]).run(r);
            }
            throw new Fail(found ? 405 : 404, found ? "Method not allowed." : "Not found.");
        }
    }

    static void parse(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(k, z -> new ArrayList<>())
                    .add(e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Text parts become fields; file parts are saved to the files folder under a new name. */
    void multipart(byte[] body, String boundary, Req r) throws Exception {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, delimiter, 0);
        while (i >= 0 && i + delimiter.length + 2 <= body.length && body[i + delimiter.length] != '-') {
            int head = i + delimiter.length + 2, start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            int end = indexOf(body, delimiter, start);
            String headers = new String(body, head, start - head, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, start, end - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers),
                    file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    String filename = file.group(1),
                            saved = store.next() + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
                    Files.write(new File(store.files, saved).toPath(), part);
                    r.files.put(name.group(1), saved);
                } else {
                    r.params.computeIfAbsent(name.group(1), z -> new ArrayList<>()).add(new String(part, StandardCharsets.UTF_8));
                }
            }
            i = end;
        }
    }

    User user(int id) {
        User u = store.users.get(id);
        if (u == null) throw new Fail(404, "User not found.");
        return u;
    }

    Clip clip(Req r, int id) {
        Clip c = store.clips.get(id);
        if (c == null || (c.priv && c.user != r.me()) || store.hidden(r.me(), c.user)) throw new Fail(404, "Clip not found.");
        return c;
    }

    Chat chat(Req r, int id) {
        Chat t = store.chats.get(id);
        if (t == null || (t.starter != r.auth().id && t.partner != r.me.id)) throw new Fail(404, "Thread not found.");
        return t;
    }

    Object me(Req r) {
        return single(store.user(r.auth(), r.me.id));
    }

    Object users(Req r, List<User> list) {
        return page(list, r.number("page", 1), 15, u -> store.user(u, r.me()));
    }

    Object clips(Req r, List<Clip> list) {
        return page(list, r.number("page", 1), r.number("count", 15), c -> store.clip(c, r.me()));
    }

    /** Items of a seed list matching q (on name/title/artist/album) and any of sections[]. */
    Object content(Req r, String kind) {
        String q = r.text("q").toLowerCase();
        List<String> sections = r.params.getOrDefault("sections[]", List.of());
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode n : store.content.get(kind)) {
            String text = (n.path("name").asText() + " " + n.path("title").asText() + " " + n.path("artist").asText()
                    + " " + n.path("album").asText()).toLowerCase();
            boolean in = sections.isEmpty();
            for (com.fasterxml.jackson.databind.JsonNode s : n.path("sections")) in |= sections.contains(s.asText());
            if (in && text.contains(q)) out.add(n);
        }
        return page(out, r.number("page", 1), r.number("count", 15), store::item);
    }

    User login(String key, String name) {
        User u = null;
        for (User x : store.users.values()) if (key.equals(x.social)) u = x;
        if (u == null) {
            u = store.newUser(name);
            u.social = key;
        }
        return u;
    }

    User phoneUser(String cc, String phone) {
        for (User u : store.users.values()) if (cc.equals(u.cc) && phone.equals(u.phone)) return u;
        return null;
    }

    Object token(User u) {
        return map("token", store.token(u));
    }

    void routes() {
        on("POST", "devices", r -> {
            r.auth();
            require(r, "platform", "push_service");
            Map<String, Object> d = map("id", store.next(), "user", r.me.id, "platform", r.param("platform"),
                    "push_service", r.param("push_service"), "push_token", r.param("push_token"));
            store.devices.add(d);
            return single(d);
        });
        on("PUT|PATCH", "devices/(\\d+)", r -> {
            r.auth();
            for (Map<String, Object> d : store.devices) {
                if (d.get("id").equals(r.id(1)) && d.get("user").equals(r.me.id)) {
                    d.put("push_token", r.param("push_token"));
                    return single(d);
                }
            }
            throw new Fail(404, "Device not found.");
        });
        on("GET", "profile", this::me);
        on("POST", "profile", r -> {
            User u = r.auth();
            require(r, "name", "username");
            String username = r.text("username"), email = r.text("email");
            if (!username.matches("[A-Za-z0-9._]{3,30}"))
                throw invalid("username", "The username may only contain letters, numbers, dots and underscores.");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw invalid("email", "The email must be a valid email address.");
            for (User x : store.users.values()) {
                if (x != u && username.equalsIgnoreCase(x.username))
                    throw invalid("username", "The username has already been taken.");
                if (x != u && !email.isEmpty() && email.equalsIgnoreCase(x.email))
                    throw invalid("email", "The email has already been taken.");
            }
            u.name = r.text("name");
            u.username = username;
            u.email = email.isEmpty() ? null : email;
            u.bio = r.param("bio");
            if (r.param("phone") != null) u.phone = r.text("phone");
            if (r.files.containsKey("photo")) u.photo = r.files.get("photo");
            for (String k : r.params.keySet()) {
                String type = k.replaceFirst("^links\\[(.*)]$", "$1");
                if (Set.of("name", "username", "email", "bio", "phone").contains(k)) continue;
                if (r.text(k).isEmpty()) u.links.remove(type);
                else u.links.put(type, r.text(k));
            }
            return me(r);
        });
        on("DELETE", "profile", r -> {
            r.auth().photo = null;
            return me(r);
        });
        on("POST", "reports", r -> {
            r.auth();
            require(r, "subject_type", "subject_id", "reason");
            String type = r.text("subject_type");
            int id = r.number("subject_id", 0);
            boolean exists = type.equals("clip") ? store.clips.containsKey(id)
                    : type.equals("comment") ? store.comments.containsKey(id) : type.equals("user") && store.users.containsKey(id);
            if (!exists) throw invalid("subject_id", "The selected subject is invalid.");
            Map<String, Object> report = map("id", store.next(), "user", r.me.id, "subject_type", type,
                    "subject_id", id, "reason", r.param("reason"), "message", r.param("message"));
            store.reports.add(report);
            return single(report);
        });
        on("POST", "login/phone/otp", r -> {
            require(r, "cc", "phone");
            if (!r.text("cc").matches("\\d{1,4}")) throw invalid("cc", "The cc format is invalid.");
            if (!r.text("phone").matches("\\d{6,15}")) throw invalid("phone", "The phone format is invalid.");
            String otp = String.format("%06d", new Random().nextInt(1_000_000));
            store.otps.put(r.text("cc") + "|" + r.text("phone"), otp);
            System.out.println("backend: OTP for +" + r.text("cc") + " " + r.text("phone") + " is " + otp);
            return map("exists", phoneUser(r.text("cc"), r.text("phone")) != null);
        });
        on("POST", "login/phone", r -> {
            require(r, "cc", "phone", "otp");
            String key = r.text("cc") + "|" + r.text("phone");
            if (!r.text("otp").equals(store.otps.get(key))) throw invalid("otp", "The otp is invalid.");
            User u = phoneUser(r.text("cc"), r.text("phone"));
            if (u == null) {
                require(r, "name");
                u = store.newUser(r.text("name"));
                u.cc = r.text("cc");
                u.phone = r.text("phone");
            }
            store.otps.remove(key);
            return token(u);
        });
        on("POST", "login/(google|facebook|firebase)", r -> {
            require(r, "token");
            String provider = r.groups[1], t = r.text("token");
            if (!t.startsWith(provider + ":") || t.length() == provider.length() + 1)
                throw invalid("token", "The token is invalid.");
            String value = t.substring(provider.length() + 1);
            if (provider.equals("facebook")) return token(login(t, "Facebook user"));
            for (User u : store.users.values()) {
                if (provider.equals("google") ? value.equalsIgnoreCase(u.email)
                        : value.replaceAll("\\D", "").equals((u.cc == null ? "" : u.cc) + u.phone)) return token(u);
            }
            User u = store.newUser(provider.equals("google") ? value.replaceFirst("@.*", "") : value);
            if (provider.equals("google")) u.email = value;
            else u.phone = value.replaceAll("\\D", "");
            return token(u);
        });
        on("POST", "verifications", r -> {
            r.auth();
            String doc = r.files.get("document");
            if (doc == null) throw invalid("document", "The document field is required.");
            if (!doc.toLowerCase().matches(".*\\.(pdf|png|jpe?g)"))
                throw invalid("document", "The document must be a file of type: pdf, png, jpeg.");
            return single(map("id", store.next(), "document", store.url(doc), "status", "pending"));
        });
        on("GET", "users/([^/]+)/find", r -> {
            for (User u : store.users.values())
                if (u.username.equalsIgnoreCase(r.groups[1]) && !store.hidden(r.me(), u.id)) return single(store.user(u, r.me()));
            throw new Fail(404, "User not found.");
        });
        on("GET", "users", r -> {
            String q = r.text("q").toLowerCase().replaceFirst("^@", "");
            List<User> out = new ArrayList<>();
            for (User u : store.users.values())
                if (!store.hidden(r.me(), u.id) && (u.name + " " + u.username).toLowerCase().contains(q)) out.add(u);
            return users(r, out);
        });
        on("GET", "suggestions", r -> {
            List<User> out = new ArrayList<>();
            for (User u : store.users.values())
                if (u.id != r.me() && !store.follows(r.me(), u.id) && !store.hidden(r.me(), u.id)) out.add(u);
            out.sort(Comparator.comparingInt(u -> -(Integer) store.user(u, 0).get("followers_count")));
            return users(r, out);
        });
        on("GET", "users/(\\d+)", r -> {
            User u = user(r.id(1));
            return single(store.user(u, r.me()));
        });
        on("GET", "users/(\\d+)/followers", r -> {
            int id = user(r.id(1)).id;
            boolean following = r.flag("following");
            List<User> out = new ArrayList<>();
            for (User u : store.users.values())
                if (following ? store.follows(id, u.id) : store.follows(u.id, id)) out.add(u);
            return users(r, out);
        });
        on("POST|DELETE", "users/(\\d+)/followers", r -> {
            User me = r.auth(), u = user(r.id(1));
            if (u == me) throw new Fail(422, "You cannot follow yourself.");
            if (store.hidden(me.id, u.id)) throw new Fail(403, "This user is blocked.");
            if (!r.method.equals("POST")) store.follows.remove(List.of(me.id, u.id));
            else if (store.follows.add(List.of(me.id, u.id))) store.notify(u.id, me.id, 0, "started following you.");
            return single(store.user(u, me.id));
        });
        on("POST|DELETE", "users/(\\d+)/blocked", r -> {
            User me = r.auth(), u = user(r.id(1));
            if (u == me) throw new Fail(422, "You cannot block yourself.");
            if (r.method.equals("POST")) {
                store.blocks.add(List.of(me.id, u.id));
                store.follows.remove(List.of(me.id, u.id));
                store.follows.remove(List.of(u.id, me.id));
            } else {
                store.blocks.remove(List.of(me.id, u.id));
            }
            return single(store.user(u, me.id));
        });
        on("GET", "clips/sections", r -> content(r, "clip_sections"));
        on("GET", "clips", r -> {
            int me = r.me();
            if (r.flag("mine") || r.flag("liked") || r.flag("saved") || r.flag("following")) r.auth();
            String q = r.text("q").toLowerCase();
            List<String> sections = r.params.getOrDefault("sections[]", List.of()), hashtags = new ArrayList<>();
            for (String h : r.params.getOrDefault("hashtags", List.of())) hashtags.add(h.replaceFirst("^#", "").toLowerCase());
            int user = r.number("user", 0), song = r.number("song", 0), before = r.number("before", 0), after = r.number("after", 0);
            List<Clip> out = new ArrayList<>();
            for (Clip c : store.visibleClips(me)) {
                User u = store.users.get(c.user);
                boolean ok = (!r.flag("mine") || c.user == me) && (!r.flag("liked") || c.likes.contains(me))
                        && (!r.flag("saved") || c.saves.contains(me)) && (!r.flag("following") || store.follows(me, c.user))
                        && (user == 0 || c.user == user) && (song == 0 || c.song == song)
                        && (before == 0 || c.id < before) && (after == 0 || c.id > after)
                        && (!c.priv || r.flag("mine"))
                        && (c.description + " " + u.username + " " + u.name).toLowerCase().contains(q)
                        && (sections.isEmpty() || c.sections.stream().anyMatch(s -> sections.contains(s + "")))
                        && (hashtags.isEmpty() || Store.tags(c.description).stream().anyMatch(hashtags::contains));
                if (ok) out.add(c);
            }
            if (r.param("seed") != null) Collections.shuffle(out, new Random(r.number("seed", 0)));
            if (r.param("seen") != null) {
                long seen = Long.parseLong(r.text("seen"));
                long ms = seen < 100_000_000_000L ? seen * 1000 : seen;
                out.sort(Comparator.comparing(c -> c.created <= ms));
            }
            int first = r.number("first", 0);
            out.sort(Comparator.comparing(c -> c.id != first));
            return clips(r, out);
        });
        on("GET", "clips/(\\d+)", r -> {
            Clip c = clip(r, r.id(1));
            c.views++;
            return single(store.clip(c, r.me()));
        });
        on("POST", "clips", r -> {
            User me = r.auth();
            if (!r.files.containsKey("video")) throw invalid("video", "The video field is required.");
            int song = r.number("song", 0);
            if (song != 0 && store.find("songs", song) == null) throw invalid("song", "The selected song is invalid.");
            if (r.text("description").length() > 300)
                throw invalid("description", "The description may not be greater than 300 characters.");
            Clip c = new Clip();
            c.id = store.next();
            c.user = me.id;
            c.song = song;
            c.video = r.files.get("video");
            c.screenshot = r.files.get("screenshot");
            c.preview = r.files.get("preview");
            c.description = r.text("description");
            c.language = r.param("language");
            c.priv = r.flag("private");
            c.comments = r.param("comments") == null || r.flag("comments");
            c.duration = r.number("duration", 0);
            c.created = System.currentTimeMillis();
            store.clips.put(c.id, c);
            return single(store.clip(c, me.id));
        });
        on("DELETE", "clips/(\\d+)", r -> {
            Clip c = clip(r, r.id(1));
            if (c.user != r.auth().id) throw new Fail(403, "This clip is not yours.");
            store.clips.remove(c.id);
            store.comments.values().removeIf(x -> x.clip == c.id);
            store.notes.removeIf(n -> n.clip == c.id);
            return map("message", "Deleted.");
        });
        on("POST|DELETE", "clips/(\\d+)/(likes|saves)", r -> {
            User me = r.auth();
            Clip c = clip(r, r.id(1));
            Set<Integer> set = r.groups[2].equals("likes") ? c.likes : c.saves;
            if (!r.method.equals("POST")) set.remove(me.id);
            else if (set.add(me.id) && set == c.likes) store.notify(c.user, me.id, c.id, "liked your clip.");
            return single(store.clip(c, me.id));
        });
        on("GET", "clips/(\\d+)/comments", r -> {
            Clip c = clip(r, r.id(1));
            List<Comment> out = new ArrayList<>();
            for (Comment x : store.comments.values()) if (x.clip == c.id && !store.hidden(r.me(), x.user)) out.add(0, x);
            return page(out, r.number("page", 1), 15, x -> store.comment(x, r.me()));
        });
        on("POST", "clips/(\\d+)/comments", r -> {
            User me = r.auth();
            Clip c = clip(r, r.id(1));
            if (!c.comments) throw new Fail(403, "Comments are disabled on this clip.");
            require(r, "text");
            Comment x = new Comment();
            x.id = store.next();
            x.clip = c.id;
            x.user = me.id;
            x.text = r.text("text");
            x.created = System.currentTimeMillis();
            store.comments.put(x.id, x);
            store.notify(c.user, me.id, c.id, "commented: " + x.text);
            return single(store.comment(x, me.id));
        });
        on("DELETE", "clips/(\\d+)/comments/(\\d+)", r -> {
            User me = r.auth();
            Clip c = clip(r, r.id(1));
            Comment x = store.comments.get(r.id(2));
            if (x == null || x.clip != c.id) throw new Fail(404, "Comment not found.");
            if (x.user != me.id && c.user != me.id) throw new Fail(403, "This comment is not yours.");
            store.comments.remove(x.id);
            return map("message", "Deleted.");
        });
        on("GET", "notifications", r -> {
            int me = r.auth().id;
            List<Store.Note> out = new ArrayList<>();
            for (Store.Note n : store.notes) if (n.to == me && !store.hidden(me, n.from)) out.add(0, n);
            return page(out, r.number("page", 1), 15, n -> store.note(n, me));
        });
        on("GET", "songs/sections", r -> content(r, "song_sections"));
        on("GET", "songs", r -> content(r, "songs"));
        on("GET", "songs/(\\d+)", r -> {
            ObjectNode s = store.find("songs", r.id(1));
            if (s == null) throw new Fail(404, "Song not found.");
            return single(store.item(s));
        });
        on("GET", "articles/sections", r -> content(r, "article_sections"));
        on("GET", "articles", r -> content(r, "articles"));
        on("GET", "hashtags", r -> {
            String q = r.text("q").toLowerCase().replaceFirst("^#", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : store.hashtags(r.me())) if (((String) h.get("name")).contains(q)) out.add(h);
            return page(out, r.number("page", 1), 15, h -> h);
        });
        on("GET", "advertisements", r -> content(r, "advertisements"));
        on("GET", "challenges", r -> content(r, "challenges"));
        on("GET", "promotions", r -> {
            long after = Long.parseLong(r.param("after") == null ? "0" : r.text("after"));
            long ms = after < 100_000_000_000L ? after * 1000 : after;
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode p : store.content.get("promotions")) if (p.path("created_at").asLong() > ms) out.add(p);
            return page(out, r.number("page", 1), 15, store::item);
        });
        on("GET", "threads", r -> {
            int me = r.auth().id;
            List<Chat> out = new ArrayList<>();
            for (Chat t : store.chats.values()) if (t.starter == me || t.partner == me) out.add(t);
            out.sort(Comparator.comparingLong(t -> -t.updated));
            return page(out, r.number("page", 1), 15, t -> store.chat(t, me));
        });
        on("POST", "threads", r -> {
            User me = r.auth();
            require(r, "user");
            User u = store.users.get(r.number("user", 0));
            if (u == null || u == me) throw invalid("user", "The selected user is invalid.");
            for (Chat t : store.chats.values())
                if ((t.starter == me.id && t.partner == u.id) || (t.starter == u.id && t.partner == me.id)) return single(store.chat(t, me.id));
            Chat t = new Chat();
            t.id = store.next();
            t.starter = me.id;
            t.partner = u.id;
            t.updated = System.currentTimeMillis();
            store.chats.put(t.id, t);
            return single(store.chat(t, me.id));
        });
        on("GET", "threads/(\\d+)", r -> single(store.chat(chat(r, r.id(1)), r.me.id)));
        on("GET", "threads/(\\d+)/messages", r -> {
            Chat t = chat(r, r.id(1));
            List<Message> out = new ArrayList<>();
            for (Message m : store.messages) if (m.thread == t.id) out.add(0, m);
            return page(out, r.number("page", 1), 15, m -> store.message(m, r.me.id));
        });
        on("POST", "threads/(\\d+)/messages", r -> {
            Chat t = chat(r, r.id(1));
            if (store.hidden(t.starter, t.partner)) throw new Fail(403, "This conversation is blocked.");
            require(r, "body");
            Message m = new Message();
            m.id = store.next();
            m.thread = t.id;
            m.user = r.me.id;
            m.body = r.text("body");
            m.created = t.updated = System.currentTimeMillis();
            store.messages.add(m);
            return single(store.message(m, r.me.id));
        });
    }
}
