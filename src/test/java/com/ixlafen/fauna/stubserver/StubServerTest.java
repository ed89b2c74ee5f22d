/*
 * Exercises StubServer as a real HTTP GraphQL endpoint and graphql-ws websocket on a loopback
 * port. It covers login by SMS code, token-scoped queries, stored mutations, invitations, file
 * serving and subscriptions. Each test starts its own server on port 0 before it runs and stops it
 * afterwards, so sent SMS, created households and subscriptions never carry over from one test to
 * the next. post sends a JSON body holding the query and variables and parses the reply with the
 * server's own json and readJson helpers. at then walks the parsed maps and lists by key or index
 * to reach a value.
 */
package com.ixlafen.fauna.stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The stub server through HTTP and its websocket on loopback, as the app's Apollo client reaches it.
 * The client is the JDK's: okhttp takes this JVM (android-all on the class path) for Android.
 */
public class StubServerTest {
    /**
     * Phone of a user the server already holds with a household; several tests read that seeded
     * data.
     */
    private static final String SEEDED_PHONE = "12345678";

    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String url;

    @Before
    public void start() throws Exception {
        server = new StubServer();
        // Port 0 lets the system pick a free port, and url() then gives the address actually
        // bound.
        server.start(0);
        url = server.url();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /**
     * When a token is given it is sent raw as the authorization header, with no scheme prefix. The
     * body is parsed whatever the HTTP status, so errors arrive as data to inspect.
     */
    private Map<String, Object> post(String token, String query, Map<String, Object> variables) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(StubServer.json(Map.of("query", query, "variables", variables))));
        if (token != null) request.header("authorization", token);
        return StubServer.readJson(client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    @SuppressWarnings("unchecked")
    private static <T> T at(Object value, Object... path) {
        for (Object key : path) {
            value = key instanceof Integer i ? ((List<Object>) value).get(i) : ((Map<String, Object>) value).get(key);
        }
        return (T) value;
    }

    private String login(String phone) throws Exception {
        // Asks the server to send a login code. The reply is ignored; only the SMS the server
        // records matters.
        post(null, "mutation AccessInvitationResend($phone: String!) { accessInvitationResend(phone: $phone) }",
                Map.of("phone", phone));
        // Keeps the last four digits of the SMS. If the text does not end in four digits, the
        // regex does not match and the whole text is used as the code.
        String code = server.lastSms(phone).replaceAll(".*(\\d{4})$", "$1");
        Map<String, Object> result = post(null, "mutation Login($phone: String!, $accessCode: String!) { "
                + "login(login: {phone: $phone, accessCode: $accessCode}) { __typename token } }",
                Map.of("phone", phone, "accessCode", code));
        // Returns the token as the server gave it, ready for post's authorization header.
        return at(result, "data", "login", "token");
    }

    @Test
    public void loginCodeLogsInAndTheTokenNamesTheUser() throws Exception {
        String token = login(SEEDED_PHONE);

        Map<String, Object> me = post(token, "query Me { me { __typename name household { __typename name "
                + "clinics { __typename logo } } } }", Map.of());
        assertEquals("Anne Jensen", at(me, "data", "me", "name"));
        assertEquals("Familien Jensen", at(me, "data", "me", "household", "name"));

        // The logo field is a file name under the server's files route. The bytes served there
        // must equal the file under StubServer.DIR/files.
        String logo = at(me, "data", "me", "household", "clinics", 0, "logo");
        // The path is appended directly, which relies on url ending in a slash.
        assertArrayEquals(Files.readAllBytes(StubServer.DIR.resolve("files").resolve(logo)), client.send(
                HttpRequest.newBuilder(URI.create(url + "files/" + logo)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body());
    }

    @Test
    public void wrongCodeAndUnknownTokenAreErrors() throws Exception {
        // Values can be inlined in the query text; an empty variables map is still sent.
        post(null, "mutation { accessInvitationResend(phone: \"" + SEEDED_PHONE + "\") }", Map.of());
        // Picks a four-digit code certain to differ from the one sent: 0000, or 1111 if the SMS
        // ends in 0000.
        String wrong = server.lastSms(SEEDED_PHONE).endsWith("0000") ? "1111" : "0000";
        Map<String, Object> login = post(null, "mutation { login(login: {phone: \"" + SEEDED_PHONE
                + "\", accessCode: \"" + wrong + "\"}) { token } }", Map.of());
        // Failures come back in the GraphQL errors array, read here at index 0.
        assertEquals("Wrong access code", at(login, "errors", 0, "message"));

        // A token the server never issued is rejected in the response body, which is all that post
        // reads.
        Map<String, Object> me = post("no-such-token", "query { me { id } }", Map.of());
        assertEquals("Unknown token", at(me, "errors", 0, "message"));
    }

    @Test
    public void whatAMutationStoresALaterQueryReads() throws Exception {
        // A second phone, so these mutations leave the seeded user's data alone.
        String token = login("87654321");
        post(token, "mutation createHousehold($name: String!, $city: String!, $postalCode: String!, $street: String!) {"
                        + " createHousehold(name:$name, address: {city: $city, postalCode: $postalCode, street: $street})"
                        + " { __typename id } }",
                Map.of("name", "Hansen", "city", "Odense", "postalCode", "5000", "street", "Torvet 2"));
        // No household id is passed; the animal goes to the household that this token's user just
        // created.
        post(token, "mutation createAnimal($animalCreate:AnimalCreate!) { createAnimal(animal: $animalCreate) { id } }",
                Map.of("animalCreate", Map.of("type", "CAT", "name", "Mis", "gender", "FEMALE")));

        Map<String, Object> me = post(token, "query Me { me { household { address { city } "
                + "animals { __typename name type gender } } } }", Map.of());
        assertEquals("Odense", at(me, "data", "me", "household", "address", "city"));
        // The whole animal map is compared, so the server must return exactly the requested fields
        // plus __typename.
        assertEquals(Map.of("__typename", "Animal", "name", "Mis", "type", "CAT", "gender", "FEMALE"),
                at(me, "data", "me", "household", "animals", 0));
    }

    @Test
    public void anInvitedUserRedeemsTheCodeSentToTheirPhone() throws Exception {
        String anne = login(SEEDED_PHONE);
        // The invitation sends the invitee an SMS, and its code is read with the same
        // last-four-digits rule used for login codes.
        post(anne, "mutation { householdInviteUser(userCreate: {name: \"Ole\", phone: \"22334455\"}) { user { id } } }",
                Map.of());
        String code = server.lastSms("22334455").replaceAll(".*(\\d{4})$", "$1");
        // The inviter can see the invitation before it is redeemed.
        Map<String, Object> pending = post(anne, "query { householdInvitations { user { name } } }", Map.of());
        assertEquals("Ole", at(pending, "data", "householdInvitations", 0, "user", "name"));

        // The invitation code was read before this login, which sends another SMS to the same
        // phone.
        String ole = login("22334455");
        String redeem = "mutation InvitationRedeem($code: String!) { invitationRedeem(code: $code) }";
        assertEquals("Wrong invitation code", at(post(ole, redeem, Map.of("code", "x")), "errors", 0, "message"));
        // The right code returns true, after which the invitee's household is the inviter's.
        assertEquals(true, at(post(ole, redeem, Map.of("code", code)), "data", "invitationRedeem"));
        assertEquals("Familien Jensen", at(post(ole, "query { me { household { name } } }", Map.of()),
                "data", "me", "household", "name"));
    }

    @Test
    public void subscriberReceivesEachSentMessageOnce() throws Exception {
        String token = login(SEEDED_PHONE);
        String conversationId = at(post(token, "query { conversations { id } }", Map.of()),
                "data", "conversations", 0, "id");
        BlockingQueue<Map<String, Object>> received = new LinkedBlockingQueue<>();
        // The socket asks for the graphql-ws subprotocol; its URL swaps the http scheme for ws and
        // adds the graphql path.
        WebSocket socket = client.newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create(url.replaceFirst("http", "ws") + "graphql"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence text, boolean last) {
                        try {
                            received.add(StubServer.readJson(text.toString()));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                        webSocket.request(1);
                        return null;
                    }
                }).join();
        // The token travels in the connection_init payload, and the server answers connection_ack
        // before any subscription starts.
        socket.sendText(StubServer.json(Map.of("type", "connection_init", "payload", Map.of("authorization", token))), true);
        assertEquals("connection_ack", received.poll(5, TimeUnit.SECONDS).get("type"));
        socket.sendText(StubServer.json(Map.of("id", "1", "type", "start", "payload", Map.of(
                "variables", Map.of("conversationId", conversationId), "operationName", "ConversationUpdate",
                "query", "subscription ConversationUpdate($conversationId: ID!) { conversationUpdate(id: "
                        + "$conversationId) { __typename content partOfHousehold } }"))), true);
        // one connection's messages are handled in order: once "0" is complete, "1" has started
        socket.sendText(StubServer.json(Map.of("id", "0", "type", "stop")), true);
        // The reply for id 0 is the only frame expected at this point, which also shows that start
        // itself sends nothing back.
        assertEquals("0", received.poll(5, TimeUnit.SECONDS).get("id"));

        post(token, "mutation sendMessage($id: ID!, $content:String!) { sendMessage(conversationId:$id, "
                + "content:$content) { id } }", Map.of("id", conversationId, "content", "Hej"));
        // A message injected through the server object rather than over HTTP; it must reach the
        // same subscription.
        server.clinicMessage(SEEDED_PHONE, "Hej Anne");

        Map<String, Object> first = received.poll(5, TimeUnit.SECONDS);
        // The user's own message arrives first and is marked as coming from the household.
        assertEquals("data", first.get("type"));
        assertEquals(Map.of("__typename", "Message", "content", "Hej", "partOfHousehold", true),
                at(first, "payload", "data", "conversationUpdate"));
        assertEquals("Hej Anne", at(received.poll(5, TimeUnit.SECONDS), "payload", "data", "conversationUpdate", "content"));
        // Stopping id 1 is answered with complete. The short poll after it then finds no further
        // frame, which shows each message was delivered once.
        socket.sendText(StubServer.json(Map.of("id", "1", "type", "stop")), true);
        assertEquals("complete", received.poll(5, TimeUnit.SECONDS).get("type"));
        assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS));
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
    }
}
