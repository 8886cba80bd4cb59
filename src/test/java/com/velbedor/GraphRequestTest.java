/*
 * Points the GraphRequest stub at a local server and checks what FacebookInterface.request gives
 * native code: the JSON body for /me after login, and null with no login, a 404 path, a stopped
 * server or a superseded request.
 */
package com.velbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

public class GraphRequestTest extends AppTest {

    private final List<String> queries = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startGraphServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "{\"id\":\"7\",\"name\":\"Ann\"}".getBytes(StandardCharsets.UTF_8);
            // Every path gets the same body, but only /me answers 200; the stub treats other
            // statuses as errors and drops the body.
            int status = exchange.getRequestURI().getPath().equals("/me") ? 200 : 404;
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("facebook.graph.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopGraphServer() {
        server.stop(0);
    }

    /** Waits on the main looper until native code has been called count times (or gives up). */
    private static List<String> awaitNativeCalls(int count) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // Each poll waits up to 5 seconds for main looper work, which nativeCalls then runs; 20
        // polls bound the wait near 100 seconds.
        for (int polls = 0; polls < 20 && nativeCalls().size() < count; polls++) {
            looper.poll(5000);
        }
        return nativeCalls();
    }

    @Test
    public void requestGivesAnswerToNative() {
        login();
        facebook.request(5, "me", "public_profile");

        assertEquals(List.of("nativeCallback 5 {\"id\":\"7\",\"name\":\"Ann\"}"), awaitNativeCalls(1));
        // The fields "id, name, picture, email" go out as id%2C+name%2C+picture%2C+email; getQuery
        // decodes %2C to commas but leaves each + as sent.
        assertEquals(List.of("fields=id,+name,+picture,+email&access_token=token-1"), queries);
        assertTrue(logs("GraphRequest").get(0).endsWith("/me?fields=id%2C+name%2C+picture%2C+email&access_token=token-1 -> {\"id\":\"7\",\"name\":\"Ann\"}"));
    }

    @Test
    public void failedOrLoggedOutRequestGivesNull() {
        facebook.request(1, "me", "public_profile");
        // With no login the null comes without waiting on the server.
        assertEquals(List.of("nativeCallback 1 null"), nativeCalls());
        login();
        facebook.request(2, "friends", "user_friends");
        // Waiting lets request 2 get its 404 before the server stops, so request 3's null comes
        // from the failed connection.
        awaitNativeCalls(1);
        server.stop(0);
        facebook.request(3, "me", "public_profile");

        // login() cleared the logs, so request 1's call is not in this list.
        assertEquals(List.of("nativeCallback 2 null", "nativeCallback 3 null"), awaitNativeCalls(2));
    }

    @Test
    public void supersededRequestGivesNull() {
        login();
        facebook.request(1, "me", "public_profile");
        facebook.request(2, "me", "public_profile");

        // Compared as a set, as the order of the two calls is not asserted.
        assertEquals(Set.of("nativeCallback 1 null", "nativeCallback 2 {\"id\":\"7\",\"name\":\"Ann\"}"), Set.copyOf(awaitNativeCalls(2)));
    }
}
