// Plain stand-in for the app's server on this machine: GET /count answers the count it was given,
// POST /event takes an event and prints it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {
   public final List<String> events = new CopyOnWriteArrayList<>();
   private final HttpServer http;

   public ApiServer(int port, int count) throws IOException {
      this.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      this.http.createContext("/count", exchange -> answer(exchange, "{\"count\": " + count + "}"));
      this.http.createContext("/event", exchange -> {
         String event = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
         System.out.println("server received event " + event);
         this.events.add(event);
         answer(exchange, "{}");
      });
      this.http.start();
   }

   private static void answer(HttpExchange exchange, String json) throws IOException {
      byte[] body = json.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   public void stop() {
      this.http.stop(0);
   }
}
