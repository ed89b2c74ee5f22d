/*
 * Stand-in for the app's GraphQL backend (app-server.example), which can't be had. One port on
 * 127.0.0.1 serves what the app's Apollo.kt and SpacesFileRepository reach at serverUrl:
 *   POST /            GraphQL queries and mutations (header authorization = the raw token)
 *   GET  /graphql     websocket upgrade, graphql-ws protocol of Apollo Android 2.x (subscriptions)
 *   GET  /files/<key> clinic logos and clinician signatures, from a files directory
 * SMS texts (login and invitation codes) go to an outbox (phone -> last text) and stdout.
 * Start: StubServer [port (4000)] [seed file (stubs/server/seed.json)] [files dir (stubs/server/files)].
 * HTTP is read from plain sockets here: okhttp (MockWebServer) takes a JVM with android-all on the
 * class path for Android and fails outside Robolectric.
 */
package com.ixlafen.fauna.stubserver;

import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.internal.json.JsonWriter;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.apollographql.apollo.api.internal.json.Utils;
import com.ixlafen.fauna.type.DischargeItemType;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okio.Buffer;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.protocols.Protocol;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StubServer {

    /** This folder (schema, seed, files); system property fauna.stubserver.dir, else relative to the project. */
    public static final Path DIR = Path.of(System.getProperty("fauna.stubserver.dir", "stubs/server"));

    private final Store store = new Store();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });
    /** Delivers subscription events one by one, outside the call that caused them. */
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stub-server-events");
        thread.setDaemon(true);
        return thread;
    });
    private final GraphQL graphQL = new Operations(store, events).build(DIR.resolve("schema.graphqls"));
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    /** Names of the operations that fail while named here (setFailing). */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Path files;
    private ServerSocket server;

    public StubServer() throws IOException {
        this(DIR.resolve("seed.json"), DIR.resolve("files"));
    }

    public StubServer(Path seedFile, Path filesDir) throws IOException {
        store.seed(readJson(Files.readString(seedFile)));
        files = filesDir;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 1 ? Path.of(args[1]) : DIR.resolve("seed.json"),
                args.length > 2 ? Path.of(args[2]) : DIR.resolve("files"));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 4000);
        System.out.println("Fauna stub server: http://127.0.0.1:" + port + "/ (websocket ws://127.0.0.1:" + port
                + "/graphql)");
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1 (port 0: a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        threads.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    open.add(socket);
                    threads.execute(() -> serve(socket));
                } catch (IOException stopped) {
                    return;
                }
            }
        });
        return server.getLocalPort();
    }

    /** The address to give the app (system property fauna.server). */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        server.close();
        for (Socket socket : open) socket.close();
        threads.shutdownNow();
        events.shutdownNow();
    }

    /** The last SMS text sent to a phone, or null. */
    public String lastSms(String phone) {
        return store.smsOutbox.get(phone);
    }

    public void setMinAndroidVersion(int version) {
        synchronized (store) {
            store.minAndroidVersion = version;
        }
    }

    /** While on, the operation of this name answers with an error. */
    public void setFailing(String operationName, boolean on) {
        if (on) failing.add(operationName);
        else failing.remove(operationName);
    }

    // ------------------------------------------------------------------ clinic-side actions (the app has no operation for them)

    /** A message of the clinic in the conversation of the household of the phone's user. */
    public void clinicMessage(String phone, String content) {
        synchronized (store) {
            store.clinicMessage(phone, content);
        }
    }

    /** An appointment at the household's clinic; times are ISO-8601 offset date-times. */
    public void addAppointment(String phone, String startDateTime, String endDateTime, String content) {
        synchronized (store) {
            store.addAppointment(phone, startDateTime, endDateTime, content);
        }
    }

    /** A sent discharge note for the first animal of the household of the phone's user. */
    public void addDischargeNote(String phone, String message, Map<DischargeItemType, String> items) {
        synchronized (store) {
            store.addDischargeNote(phone, message, items);
        }
    }

    // ------------------------------------------------------------------ transport

    private record Reply(String status, String contentType, byte[] body) {
    }

    /** HTTP/1.1 requests of one connection, until it closes or turns into a websocket. */
    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] head;
            while ((head = readHead(in)) != null) {
                String[] lines = new String(head, StandardCharsets.ISO_8859_1).split("\r\n");
                String[] request = lines[0].split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String line : List.of(lines).subList(1, lines.length)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            line.substring(colon + 1).trim());
                }
                if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && request[1].startsWith("/graphql")) {
                    new Connection(socket, out).run(head, in);
                    return;
                }
                // Reads the body only by its Content-Length header (none means zero bytes), unlike
                // an HTTP/1.1 server, which must also accept a body sent with chunked transfer
                // coding; here such a body is read as empty, and its chunk bytes are left in the
                // stream to be taken as the head of the next request.
                byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                Reply reply = respond(request[0], request[1], headers.get("authorization"), body);
                out.write(("HTTP/1.1 " + reply.status() + "\r\nContent-Type: " + reply.contentType()
                        + "\r\nContent-Length: " + reply.body().length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply.body());
                out.flush();
            }
        } catch (IOException closed) {
            // the client went away
        } finally {
            open.remove(socket);
        }
    }

    /** The request line and headers, up to and with the blank line; null at the end of the stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b == -1) return null;
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
        }
        return head.toByteArray();
    }

    private Reply respond(String method, String path, String token, byte[] body) {
        if ("GET".equals(method) && path.startsWith("/files/")) {
            Path file = files.resolve(URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            try {
                return new Reply("200 OK", "application/octet-stream", Files.readAllBytes(file));
            } catch (IOException e) {
                return new Reply("404 Not Found", "text/plain", new byte[0]);
            }
        }
        if ("POST".equals(method)) {
            Map<String, Object> result;
            try {
                result = execute(readJson(new String(body, StandardCharsets.UTF_8)), token).toSpecification();
            } catch (IOException | RuntimeException e) {
                return new Reply("400 Bad Request", "application/json",
                        json(Map.of("errors", List.of(Map.of("message", e.toString())))).getBytes(StandardCharsets.UTF_8));
            }
            return new Reply("200 OK", "application/json", json(result).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply("404 Not Found", "text/plain", new byte[0]);
    }

    @SuppressWarnings("unchecked")
    private ExecutionResult execute(Map<String, Object> request, String token) {
        if (request.get("operationName") instanceof String name && failing.contains(name)) throw new IllegalStateException("Failing " + name);
        Map<String, Object> variables = (Map<String, Object>) request.get("variables");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of(Operations.TOKEN, token == null ? "" : token))
                .build();
        synchronized (store) {
            return graphQL.execute(input);
        }
    }

    /**
     * One websocket connection, framed by Java-WebSocket: connection_init -> connection_ack;
     * start -> data* (complete); stop -> complete; connection_terminate closes.
     */
    private class Connection extends WebSocketAdapter {
        private final Socket socket;
        private final OutputStream out;
        private final WebSocketImpl webSocket = new WebSocketImpl(this, List.<Draft>of(new Draft_6455(List.of(),
                List.of(new Protocol("graphql-ws"), new Protocol("")))));
        private final Map<String, Subscription> running = new ConcurrentHashMap<>();
        private String token;

        Connection(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        void run(byte[] head, InputStream in) throws IOException {
            webSocket.decode(ByteBuffer.wrap(head));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) webSocket.decode(ByteBuffer.wrap(buffer, 0, read));
            webSocket.eot();
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                ClientHandshake request) throws InvalidDataException {
            token = request.getFieldValue("authorization");
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onWriteDemand(WebSocket conn) {
            synchronized (out) {
                try {
                    ByteBuffer buffer;
                    while ((buffer = webSocket.outQueue.poll()) != null) {
                        byte[] bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                        out.write(bytes);
                    }
                    out.flush();
                } catch (IOException closed) {
                    // the reading side sees it too
                }
            }
            if (webSocket.isFlushAndClose()) webSocket.closeConnection();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onWebsocketMessage(WebSocket conn, String text) {
            Map<String, Object> message;
            try {
                message = readJson(text);
            } catch (IOException e) {
                send(null, "error", Map.of("message", e.toString()));
                return;
            }
            String id = (String) message.get("id");
            Map<String, Object> payload = (Map<String, Object>) message.get("payload");
            switch (String.valueOf(message.get("type"))) {
                case "connection_init" -> {
                    Object authorization = payload == null ? null : payload.get("authorization");
                    if (authorization != null && !authorization.toString().isEmpty()) token = authorization.toString();
                    send(null, "connection_ack", null);
                }
                case "start" -> {
                    ExecutionResult result = execute(payload, token);
                    if (result.getData() instanceof Publisher<?> publisher) {
                        synchronized (store) {
                            ((Publisher<ExecutionResult>) publisher).subscribe(new Events(id));
                        }
                    } else {
                        send(id, "data", result.toSpecification());
                        send(id, "complete", null);
                    }
                }
                case "stop" -> {
                    Subscription subscription = running.remove(id);
                    if (subscription != null) subscription.cancel();
                    send(id, "complete", null);
                }
                case "connection_terminate" -> webSocket.close(CloseFrame.NORMAL);
                default -> send(id, "error", Map.of("message", "Unknown message type " + message.get("type")));
            }
        }

        @Override
        public void onWebsocketMessage(WebSocket conn, ByteBuffer bytes) {
        }

        @Override
        public void onWebsocketOpen(WebSocket conn, Handshakedata handshake) {
        }

        @Override
        public void onWebsocketClose(WebSocket conn, int code, String reason, boolean remote) {
            running.values().forEach(Subscription::cancel);
            running.clear();
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        @Override
        public void onWebsocketClosing(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onWebsocketCloseInitiated(WebSocket conn, int code, String reason) {
        }

        @Override
        public void onWebsocketError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata frame) {
        }

        @Override
        public InetSocketAddress getLocalSocketAddress(WebSocket conn) {
            return (InetSocketAddress) socket.getLocalSocketAddress();
        }

        @Override
        public InetSocketAddress getRemoteSocketAddress(WebSocket conn) {
            return (InetSocketAddress) socket.getRemoteSocketAddress();
        }

        private void send(String id, String type, Object payload) {
            Map<String, Object> message = new HashMap<>();
            if (id != null) message.put("id", id);
            message.put("type", type);
            if (payload != null) message.put("payload", payload);
            try {
                webSocket.send(json(message));
            } catch (WebsocketNotConnectedException closed) {
                // the client went away; its subscriptions end with the connection
            }
        }

        /** Sends each result of one subscription as a data message. */
        private class Events implements Subscriber<ExecutionResult> {
            private final String id;

            Events(String id) {
                this.id = id;
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                running.put(id, subscription);
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ExecutionResult result) {
                if (running.containsKey(id)) send(id, "data", result.toSpecification());
            }

            @Override
            public void onError(Throwable t) {
                running.remove(id);
                send(id, "error", Map.of("message", t.toString()));
            }

            @Override
            public void onComplete() {
                if (running.remove(id) != null) send(id, "complete", null);
            }
        }
    }

    // ------------------------------------------------------------------ JSON, with the app's own Apollo reader and writer

    static Map<String, Object> readJson(String text) throws IOException {
        BufferedSourceJsonReader reader = new BufferedSourceJsonReader(new Buffer().writeUtf8(text));
        reader.beginObject();
        Map<String, Object> map = new ResponseJsonStreamReader(reader).toMap();
        reader.endObject();
        return map;
    }

    static String json(Object value) {
        try {
            Buffer buffer = new Buffer();
            JsonWriter writer = JsonWriter.of(buffer);
            writer.setSerializeNulls(true);
            Utils.writeToJson(value, writer);
            writer.flush();
            return buffer.readUtf8();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
