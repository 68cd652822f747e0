// Stands in for the home's TCP gateway (192.168.100.1:8888 in the app), which the pad connects to as
// a client. It was written for this app from its callers (SocketListenThread, DealSocketTcpDataImpl,
// HandlerResultFactory) and is not that gateway. What it sends comes from gateway-data.json.
package cn.peldatra.mxpad.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens on 127.0.0.1 and, to each pad that connects, sends one JSON line (the
 * ConsumerReceiveEntity shape) per scene of its data (index and name), then the end of the scene
 * list (no name, cmd "queryScene"), then the trigger of the scene its data names (no name or cmd,
 * attributes.index the scene's index). Each line goes out whole in one write, with non-ASCII
 * characters escaped. What the pad sends is read and dropped. Stopping closes every connection.
 */
public class GatewayServer {
    private static final String DATA_FILE = "gateway-data.json";
    private static final String DATA_PATH = "stubs/servers/cn/peldatra/mxpad/stub/" + DATA_FILE;

    private final JsonObject data;
    private final ServerSocket server;
    private final List<Socket> pads = new ArrayList<>();
    private int serial;

    private GatewayServer(int port) throws IOException {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "gateway-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public static GatewayServer start(int port) throws IOException {
        return new GatewayServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Stops listening and closes every connection, which ends the pad's reads. */
    public synchronized void stop() {
        try {
            server.close();
            for (Socket s : pads) s.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket pad = server.accept();
                synchronized (this) {
                    pads.add(pad);
                }
                Thread t = new Thread(() -> serve(pad), "gateway-stand-in-pad");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket pad) {
        try {
            OutputStream out = pad.getOutputStream();
            String trigger = "";
            for (JsonElement e : data.getAsJsonArray("scenes")) {
                JsonObject scene = e.getAsJsonObject();
                String name = scene.get("name").getAsString();
                if (name.equals(data.get("trigger").getAsString())) trigger = scene.get("index").getAsString();
                send(out, message(scene.get("index").getAsLong(), name, "scene", "", ""));
            }
            send(out, message(0, "", "scene", "queryScene", ""));
            send(out, message(0, "", "call_scene", "", trigger));
            InputStream in = pad.getInputStream();
            byte[] drop = new byte[1024];
            while (in.read(drop) >= 0) {
                // the pad's commands are not acted on
            }
        } catch (IOException e) {
            // connection closed
        }
    }

    private synchronized JsonObject message(long index, String name, String requestType, String cmd, String sceneIndex) {
        JsonObject m = new JsonObject();
        m.addProperty("sourceId", data.get("sourceId").getAsString());
        m.addProperty("index", index);
        m.addProperty("name", name);
        m.addProperty("serialNum", String.valueOf(++serial));
        m.addProperty("requestType", requestType);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("index", sceneIndex);
        m.add("attributes", attributes);
        m.addProperty("stateCode", "0");
        m.addProperty("errMsg", "");
        m.addProperty("cmd", cmd);
        return m;
    }

    private static void send(OutputStream out, JsonObject message) throws IOException {
        StringBuilder line = new StringBuilder();
        for (char c : message.toString().toCharArray()) {
            line.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        out.write(line.append('\n').toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static String readData() throws IOException {
        try (InputStream in = GatewayServer.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get(DATA_PATH)), StandardCharsets.UTF_8);
    }
}
