/*
 * Stand-in for the app's GraphQL backend (app-server.example), which can't be had. One port on
 * 127.0.0.1 serves what the app's Apollo.kt and SpacesFileRepository reach at serverUrl:
 *   POST /            GraphQL queries and mutations (header authorization = the raw token)
 *   GET  /graphql     websocket upgrade, graphql-ws protocol of Apollo Android 2.x (subscriptions)
 *   GET  /files/<key> clinic logos and clinician signatures, from a files directory
 * SMS texts (login and invitation codes) go to an outbox (phone -> last text) and stdout.
 * Start: StubServer [port (4000)] [seed file (stubs/server/seed.json)] [files dir (stubs/server/files)].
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
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StubServer {

    /** This folder (schema, seed, files); system property fauna.stubserver.dir, else relative to the project. */
    public static final Path DIR = Path.of(System.getProperty("fauna.stubserver.dir", "stubs/server"));

    static {
        // The project's test class path holds android-all, whose android.os.Build makes okhttp take a
        // plain JVM for Android and fail; once Build has failed to load here, okhttp picks its JDK
        // platform. Under Robolectric, Build loads and nothing changes.
        try {
            Class.forName("android.os.Build$VERSION", true, StubServer.class.getClassLoader());
        } catch (Throwable notAndroid) {
            // expected outside Robolectric
        }
    }

    private static final Logger quiet = Logger.getLogger(MockWebServer.class.getName());

    private final Store store = new Store();
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stub-server-events");
        thread.setDaemon(true);
        return thread;
    });
    private final GraphQL graphQL = new Operations(store, events).build(DIR.resolve("schema.graphqls"));
    private final MockWebServer http = new MockWebServer();
    private final Path files;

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
        quiet.setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                http.takeRequest(0, TimeUnit.SECONDS); // MockWebServer keeps every request otherwise
                return respond(request);
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
        return http.getPort();
    }

    /** The address to give the app (system property fauna.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public void stop() throws IOException {
        http.shutdown();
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

    private MockResponse respond(RecordedRequest request) {
        String path = request.getPath();
        if ("GET".equals(request.getMethod()) && path.startsWith("/graphql")
                && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().setHeader("Sec-WebSocket-Protocol", "graphql-ws")
                    .withWebSocketUpgrade(new Socket());
        }
        if ("GET".equals(request.getMethod()) && path.startsWith("/files/")) {
            Path file = files.resolve(URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            try {
                return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setBody(new Buffer().write(Files.readAllBytes(file)));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(404);
            }
        }
        if ("POST".equals(request.getMethod())) {
            Map<String, Object> result;
            try {
                result = execute(readJson(request.getBody().readUtf8()), request.getHeader("authorization"))
                        .toSpecification();
            } catch (IOException | RuntimeException e) {
                return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                        .setBody(json(Map.of("errors", java.util.List.of(Map.of("message", e.toString())))));
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(json(result));
        }
        return new MockResponse().setResponseCode(404);
    }

    @SuppressWarnings("unchecked")
    private ExecutionResult execute(Map<String, Object> request, String token) {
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

    /** One websocket connection: connection_init -> connection_ack; start -> data*; stop -> complete. */
    private class Socket extends WebSocketListener {
        private String token;
        private final Map<String, Subscription> running = new ConcurrentHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            token = response.request().header("authorization");
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onMessage(WebSocket webSocket, String text) {
            Map<String, Object> message;
            try {
                message = readJson(text);
            } catch (IOException e) {
                send(webSocket, null, "error", Map.of("message", e.toString()));
                return;
            }
            String id = (String) message.get("id");
            Map<String, Object> payload = (Map<String, Object>) message.get("payload");
            switch (String.valueOf(message.get("type"))) {
                case "connection_init" -> {
                    Object authorization = payload == null ? null : payload.get("authorization");
                    if (authorization != null && !authorization.toString().isEmpty()) token = authorization.toString();
                    send(webSocket, null, "connection_ack", null);
                }
                case "start" -> {
                    ExecutionResult result = execute(payload, token);
                    if (result.getData() instanceof Publisher<?> publisher) {
                        synchronized (store) {
                            ((Publisher<ExecutionResult>) publisher).subscribe(new Events(webSocket, id));
                        }
                    } else {
                        send(webSocket, id, "data", result.toSpecification());
                        send(webSocket, id, "complete", null);
                    }
                }
                case "stop" -> {
                    Subscription subscription = running.remove(id);
                    if (subscription != null) subscription.cancel();
                    send(webSocket, id, "complete", null);
                }
                case "connection_terminate" -> webSocket.close(1000, null);
                default -> send(webSocket, id, "error", Map.of("message", "Unknown message type " + message.get("type")));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            stopAll();
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            stopAll();
        }

        private void stopAll() {
            running.values().forEach(Subscription::cancel);
            running.clear();
        }

        /** Sends each result of one subscription as a data message. */
        private class Events implements Subscriber<ExecutionResult> {
            private final WebSocket webSocket;
            private final String id;

            Events(WebSocket webSocket, String id) {
                this.webSocket = webSocket;
                this.id = id;
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                running.put(id, subscription);
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ExecutionResult result) {
                if (running.containsKey(id)) send(webSocket, id, "data", result.toSpecification());
            }

            @Override
            public void onError(Throwable t) {
                running.remove(id);
                send(webSocket, id, "error", Map.of("message", t.toString()));
            }

            @Override
            public void onComplete() {
                if (running.remove(id) != null) send(webSocket, id, "complete", null);
            }
        }
    }

    private static void send(WebSocket webSocket, String id, String type, Object payload) {
        Map<String, Object> message = new HashMap<>();
        if (id != null) message.put("id", id);
        message.put("type", type);
        if (payload != null) message.put("payload", payload);
        webSocket.send(json(message));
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
