// Stands in for the ZigBee coordinator on the pad's serial port (/dev/ttyS3 at 38400 baud). It was
// written for this app from its callers (ZigBeeFactory, SerialHelper, SerialControl) and is not that
// device. It answers the frames it receives from its settings in coordinator-data.json.
package cn.peldatra.mxpad.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the pipe pair the SerialPort stand-in opens for a device path: it makes {@code <path>.in}
 * (what the pad reads) and {@code <path>.out} (what the pad writes) with mkfifo and reads the pad's
 * frames, {@code AA cmd len payload[len] cs} with cs the low byte of the sum of all earlier bytes.
 * It answers
 * <ul>
 * <li>04, the net-state query, with {@code AA 04 len mac panId[2] channel state cs};</li>
 * <li>06, leave, with {@code AA 06 01 result cs}; result 01 leaves the network (state 00 after).</li>
 * </ul>
 * Other commands and frames with a wrong checksum are only recorded. With the setting "answers"
 * false it answers nothing. Each answer goes out in one write, at least 1.1 s after the one before,
 * since the pad reads once a second and takes each read as one frame.
 */
public class CoordinatorServer {
    private static final String DATA_FILE = "coordinator-data.json";
    private static final String DATA_PATH = "stubs/servers/cn/peldatra/mxpad/stub/" + DATA_FILE;

    private final File in;
    private final File out;
    private final RandomAccessFile toPad;
    private final RandomAccessFile fromPad;
    private final Thread reader;
    private final List<String> received = new ArrayList<>();
    private JsonObject settings;
    private volatile boolean running = true;
    private long lastWrite;

    private CoordinatorServer(String path) throws IOException {
        settings = JsonParser.parseString(readData()).getAsJsonObject();
        in = new File(path + ".in");
        out = new File(path + ".out");
        mkfifo(in);
        mkfifo(out);
        // "rw" opens a FIFO without waiting for the other end.
        toPad = new RandomAccessFile(in, "rw");
        fromPad = new RandomAccessFile(out, "rw");
        reader = new Thread(this::serve, "coordinator-stand-in");
        reader.setDaemon(true);
        reader.start();
    }

    /** Makes the pipe pair for {@code path} (replacing old ones) and starts answering. */
    public static CoordinatorServer start(String path) throws IOException {
        return new CoordinatorServer(path);
    }

    /** Stops answering, closes the pipes and removes them. */
    public void stop() {
        running = false;
        try {
            reader.join(2000);
            toPad.close();
            fromPad.close();
            Files.deleteIfExists(in.toPath());
            Files.deleteIfExists(out.toPath());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every frame received, as upper-case hex bytes separated by spaces, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Takes the settings from the data file again and forgets the frames received. */
    public synchronized void reset() throws IOException {
        settings = JsonParser.parseString(readData()).getAsJsonObject();
        received.clear();
    }

    /** Changes one setting (mac, panId, channel, state, leaveResult, answers) from now on. */
    public synchronized void set(String key, String value) {
        settings.addProperty(key, value);
    }

    private static void mkfifo(File f) throws IOException {
        Files.deleteIfExists(f.toPath());
        Process p = new ProcessBuilder("mkfifo", f.getPath()).redirectErrorStream(true).start();
        try {
            if (p.waitFor() != 0) {
                throw new IOException("mkfifo " + f + ": " + new String(p.getInputStream().readAllBytes()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private void serve() {
        try {
            InputStream input = new FileInputStream(fromPad.getFD());
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            while (running) {
                int n = input.available();
                if (n <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                byte[] chunk = new byte[n];
                pending.write(chunk, 0, input.read(chunk));
                byte[] rest = takeFrames(pending.toByteArray());
                pending.reset();
                pending.write(rest, 0, rest.length);
            }
        } catch (IOException | InterruptedException e) {
            if (running) e.printStackTrace();
        }
    }

    /** Handles every whole frame at the start of {@code b}; returns what is left. */
    private byte[] takeFrames(byte[] b) throws IOException, InterruptedException {
        int at = 0;
        while (at < b.length) {
            if ((b[at] & 0xFF) != 0xAA) {
                at++;
                continue;
            }
            if (b.length - at < 3 || b.length - at < 4 + (b[at + 2] & 0xFF)) break;
            int size = 4 + (b[at + 2] & 0xFF);
            byte[] frame = new byte[size];
            System.arraycopy(b, at, frame, 0, size);
            at += size;
            handle(frame);
        }
        byte[] rest = new byte[b.length - at];
        System.arraycopy(b, at, rest, 0, rest.length);
        return rest;
    }

    private void handle(byte[] frame) throws IOException, InterruptedException {
        String hex = hex(frame);
        byte[] answer = null;
        synchronized (this) {
            received.add(hex);
            int cs = frame[frame.length - 1] & 0xFF;
            if (cs != sum(frame, frame.length - 1) || !settings.get("answers").getAsBoolean()) return;
            int cmd = frame[1] & 0xFF;
            if (cmd == 0x04) {
                byte[] mac = bytes(settings.get("mac").getAsString());
                byte[] pan = bytes(settings.get("panId").getAsString());
                ByteArrayOutputStream a = new ByteArrayOutputStream();
                a.write(new byte[]{(byte) 0xAA, 0x04, (byte) (mac.length + 4)});
                a.write(mac);
                a.write(pan, 0, 2);
                a.write(settings.get("channel").getAsInt());
                a.write(bytes(settings.get("state").getAsString()));
                answer = a.toByteArray();
            } else if (cmd == 0x06) {
                String result = settings.get("leaveResult").getAsString();
                if ("01".equals(result)) settings.addProperty("state", "00");
                answer = new byte[]{(byte) 0xAA, 0x06, 0x01, bytes(result)[0]};
            }
        }
        if (answer != null) send(answer);
    }

    /** Appends the checksum and writes the frame whole, no sooner than 1.1 s after the last. */
    private void send(byte[] frame) throws IOException, InterruptedException {
        byte[] whole = new byte[frame.length + 1];
        System.arraycopy(frame, 0, whole, 0, frame.length);
        whole[frame.length] = (byte) sum(frame, frame.length);
        long wait = lastWrite + 1100 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        toPad.write(whole);
        lastWrite = System.currentTimeMillis();
    }

    private static int sum(byte[] b, int count) {
        int total = 0;
        for (int i = 0; i < count; i++) total += b[i] & 0xFF;
        return total & 0xFF;
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(s.length() > 0 ? " " : "").append(String.format("%02X", x & 0xFF));
        return s.toString();
    }

    private static String readData() throws IOException {
        try (InputStream in = CoordinatorServer.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get(DATA_PATH)), StandardCharsets.UTF_8);
    }
}
