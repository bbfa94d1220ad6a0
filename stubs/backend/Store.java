// Stands in for the app's server: its in-memory state, seed content, media files and JSON shapes.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class Store {
    static final ObjectMapper JSON = new ObjectMapper();
    static final Pattern TAG = Pattern.compile("#(\\w+)");

    static class User {
        int id; String name, username, email, phone, cc, bio, photo, social; boolean verified;
        Map<String, String> links = new LinkedHashMap<>();
    }
    static class Clip {
        int id, user, song, duration, views; String video, screenshot, preview, description, language;
        boolean priv, comments = true; long created; List<Integer> sections = new ArrayList<>();
        Set<Integer> likes = new HashSet<>(), saves = new HashSet<>();
    }
    static class Comment { int id, clip, user; String text; long created; }
    static class Note { int id, to, from, clip; String content; long created; }
    static class Chat { int id, starter, partner; long updated; }
    static class Message { int id, thread, user; String body; long created; }

    final File files, media;
    String base;
    int seq = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Clip> clips = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<Integer, Chat> chats = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Set<List<Integer>> follows = new HashSet<>(), blocks = new HashSet<>();
    final Map<String, Integer> tokens = new HashMap<>(), hashtagIds = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final List<Map<String, Object>> devices = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, List<ObjectNode>> content = new HashMap<>();

    Store(File files) throws Exception {
        this.files = files;
        media = new File(System.getProperty("java.io.tmpdir"), "backend-media");
        media.mkdirs();
        makeMedia();
        JsonNode seed = JSON.readTree(seed());
        long now = System.currentTimeMillis();
        for (String k : new String[] {"song_sections", "songs", "clip_sections", "articles",
                "article_sections", "challenges", "promotions", "advertisements"}) {
            List<ObjectNode> list = new ArrayList<>();
            for (JsonNode n : seed.path(k)) list.add((ObjectNode) n);
            content.put(k, list);
        }
        for (ObjectNode a : content.get("articles")) a.put("published_at", now - a.path("id").asLong() * 3600_000);
        for (ObjectNode p : content.get("promotions")) p.put("created_at", now - 60_000);
        for (JsonNode n : seed.path("users")) {
            User u = JSON.treeToValue(n, User.class);
            users.put(u.id, u);
        }
        for (JsonNode n : seed.path("follows")) follows.add(List.of(n.get(0).asInt(), n.get(1).asInt()));
        for (JsonNode n : seed.path("clips")) {
            Clip c = new Clip();
            c.id = n.path("id").asInt();
            c.user = n.path("user").asInt();
            c.song = n.path("song").asInt();
            c.description = n.path("description").asText();
            c.views = n.path("views").asInt();
            c.duration = 3;
            c.language = "en";
            c.video = "video.mp4";
            c.screenshot = "image.png";
            c.preview = "preview.gif";
            c.created = now - c.id * 600_000L;
            for (JsonNode s : n.path("sections")) c.sections.add(s.asInt());
            clips.put(c.id, c);
        }
    }

    static {
        JSON.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JSON.setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.FIELD,
                com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY);
    }

    /** The seed file from the source tree, else from the class path. */
    static InputStream seed() throws Exception {
        File f = new File("stubs/backend/seed.json");
        return f.exists() ? Files.newInputStream(f.toPath()) : Store.class.getResourceAsStream("seed.json");
    }

    /** Files the seed points at: a silent WAV, a PNG, a GIF and a short MP4 (ffmpeg if present). */
    void makeMedia() throws Exception {
        File wav = new File(media, "audio.wav"), png = new File(media, "image.png"),
                gif = new File(media, "preview.gif"), mp4 = new File(media, "video.mp4");
        if (!wav.exists()) {
            AudioFormat fmt = new AudioFormat(8000, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000 * 2 * 5]), fmt, 8000 * 5),
                    AudioFileFormat.Type.WAVE, wav);
        }
        if (!png.exists() || !gif.exists()) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, new Color(x * 4, 96, y * 4).getRGB());
            ImageIO.write(img, "png", png);
            ImageIO.write(img, "gif", gif);
        }
        if (!mp4.exists()) {
            File tmp = new File(media, "tmp.mp4");
            try {
                new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                        "testsrc=s=240x426:r=15:d=3", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono",
                        "-shortest", "-pix_fmt", "yuv420p", tmp.getPath())
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            } catch (Exception ignored) {
            }
            if (tmp.length() == 0) Files.write(tmp.toPath(), new byte[1024]);
            tmp.renameTo(mp4);
        }
    }

    File file(String name) {
        File f = new File(files, name);
        return f.isFile() ? f : new File(media, name);
    }

    String url(String name) {
        return name == null || name.contains("://") ? name : base + "files/" + name;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {"data": [page], "current_page", "last_page", "per_page", "total"}. */
    static <T> Map<String, Object> page(List<T> all, int page, int count, Function<T, Object> render) {
        page = Math.max(page, 1);
        count = count > 0 ? count : 15;
        int total = all.size(), from = Math.min((page - 1) * count, total), to = Math.min(from + count, total);
        List<Object> data = new ArrayList<>();
        for (T t : all.subList(from, to)) data.add(render.apply(t));
        return map("data", data, "current_page", page, "last_page", Math.max(1, (total + count - 1) / count),
                "per_page", count, "total", total);
    }

    int next() {
        return ++seq;
    }

    boolean follows(int a, int b) {
        return follows.contains(List.of(a, b));
    }

    boolean blocks(int a, int b) {
        return blocks.contains(List.of(a, b));
    }

    boolean hidden(int me, int other) {
        return blocks(me, other) || blocks(other, me);
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User newUser(String name) {
        User u = new User();
        u.id = next();
        u.name = name;
        u.username = "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    void notify(int to, int from, int clip, String content) {
        if (to == from) return;
        Note n = new Note();
        n.id = next();
        n.to = to;
        n.from = from;
        n.clip = clip;
        n.content = content;
        n.created = System.currentTimeMillis();
        notes.add(n);
    }

    static Set<String> tags(String text) {
        Set<String> s = new LinkedHashSet<>();
        for (Matcher m = TAG.matcher(text == null ? "" : text); m.find(); ) s.add(m.group(1).toLowerCase());
        return s;
    }

    /** Clips the viewer may see: public ones, their own, none of blocked users. */
    List<Clip> visibleClips(int me) {
        List<Clip> out = new ArrayList<>();
        for (Clip c : clips.values()) if ((!c.priv || c.user == me) && !hidden(me, c.user)) out.add(c);
        out.sort((a, b) -> Long.compare(b.created, a.created));
        return out;
    }

    /** Hashtags of the visible clips with their clip counts, most used first. */
    List<Map<String, Object>> hashtags(int me) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Clip c : visibleClips(me)) for (String t : tags(c.description)) counts.merge(t, 1, Integer::sum);
        List<Map<String, Object>> out = new ArrayList<>();
        counts.forEach((t, n) -> out.add(map("id", hashtagIds.computeIfAbsent(t, k -> next()), "name", t, "clips", n)));
        out.sort((a, b) -> (Integer) b.get("clips") - (Integer) a.get("clips"));
        return out;
    }

    ObjectNode find(String kind, int id) {
        for (ObjectNode n : content.get(kind)) if (n.path("id").asInt() == id) return n;
        return null;
    }

    /** A seed item with its file names turned into URLs. */
    ObjectNode item(ObjectNode n) {
        if (n == null) return null;
        ObjectNode o = n.deepCopy();
        for (String f : new String[] {"audio", "cover", "image"}) if (o.hasNonNull(f)) o.put(f, url(o.get(f).asText()));
        return o;
    }

    Map<String, Object> user(User u, int me) {
        int clipsCount = 0, likes = 0, views = 0;
        for (Clip c : clips.values()) {
            if (c.user != u.id || (c.priv && u.id != me)) continue;
            clipsCount++;
            likes += c.likes.size();
            views += c.views;
        }
        int followers = 0, followed = 0;
        for (List<Integer> f : follows) {
            if (f.get(1) == u.id) followers++;
            if (f.get(0) == u.id) followed++;
        }
        List<Object> links = new ArrayList<>();
        u.links.forEach((t, l) -> links.add(map("type", t, "url", l)));
        Map<String, Object> m = map("id", u.id, "name", u.name, "username", u.username, "photo", url(u.photo),
                "bio", u.bio, "verified", u.verified, "me", u.id == me, "followed", follows(me, u.id),
                "blocked", blocks(u.id, me), "blocking", blocks(me, u.id), "clips_count", clipsCount,
                "followers_count", followers, "followed_count", followed, "likes_count", likes,
                "views_count", views, "links", links);
        if (u.id == me) {
            m.put("email", u.email);
            m.put("phone", u.phone);
            m.put("cc", u.cc);
        }
        return m;
    }

    Map<String, Object> clip(Clip c, int me) {
        List<Object> sections = new ArrayList<>();
        for (int s : c.sections) {
            ObjectNode n = find("clip_sections", s);
            if (n != null) sections.add(n);
        }
        return map("id", c.id, "video", url(c.video), "screenshot", url(c.screenshot), "preview", url(c.preview),
                "description", c.description, "language", c.language, "private", c.priv, "comments", c.comments,
                "duration", c.duration, "views_count", c.views, "likes_count", c.likes.size(),
                "comments_count", comments.values().stream().filter(x -> x.clip == c.id).count(),
                "liked", c.likes.contains(me), "saved", c.saves.contains(me), "user", user(users.get(c.user), me),
                "song", item(find("songs", c.song)), "sections", sections, "hashtags", tags(c.description),
                "created_at", c.created);
    }

    Map<String, Object> comment(Comment c, int me) {
        return map("id", c.id, "text", c.text, "user", user(users.get(c.user), me), "created_at", c.created);
    }

    Map<String, Object> note(Note n, int me) {
        Clip c = clips.get(n.clip);
        return map("id", n.id, "content", n.content, "user", user(users.get(n.from), me),
                "clip", c == null ? null : clip(c, me), "created_at", n.created);
    }

    Map<String, Object> message(Message m, int me) {
        return map("id", m.id, "body", m.body, "user", user(users.get(m.user), me), "created_at", m.created);
    }

    Map<String, Object> chat(Chat t, int me) {
        Message latest = null;
        for (Message m : messages) if (m.thread == t.id) latest = m;
        return map("id", t.id, "user", user(users.get(t.starter == me ? t.partner : t.starter), me),
                "latest", latest == null ? null : message(latest, me), "updated_at", t.updated);
    }
}
