// Stand-in for the customer API (not the real server): the embedded MQTT broker (Moquette) that
// takes the place of the EMQX broker named in user/config ("sheypoorchi.emqx"). Each customer
// logs in with the username/password the config gives it and may only read its own topics
// (valdetia/customers/{customerId}/orders/{orderId}); only the server itself publishes.
package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;

final class Broker {
    /** A read-everything account for tests and the start command's own checks. */
    static final String OBSERVER = "observer";

    private final Backend backend;
    final String observerPassword = Util.token("ob");
    private int port;
    private Server server;

    Broker(Backend backend, int port) throws IOException {
        this.backend = backend;
        this.port = port == 0 ? freePort() : port;
    }

    int port() { return port; }

    String url() { return "tcp://127.0.0.1:" + port; }

    synchronized boolean running() { return server != null; }

    synchronized void start() throws IOException {
        if (server != null) return;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("allow_zero_byte_client_id", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false"); // Moquette would otherwise call home
        p.setProperty("data_path", Files.createTempDirectory("backend-stub-mqtt").toString());
        p.setProperty("netty.so_reuseaddr", "true");
        Server s = new Server();
        s.startServer(new MemoryConfig(p), Collections.emptyList(), null, authenticator(), authorizator());
        server = s;
        System.out.println("[backend] MQTT broker on " + url());
    }

    synchronized void stop() {
        if (server == null) return;
        server.stopServer();
        server = null;
        System.out.println("[backend] MQTT broker stopped");
    }

    /** Publishes at QoS 1; while the broker is stopped the message is dropped, as with a real outage. */
    synchronized boolean publish(String topic, String payload) {
        if (server == null) return false;
        MqttPublishMessage msg = MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).messageId(1)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build();
        server.internalPublish(msg, "backend-stub");
        return true;
    }

    private IAuthenticator authenticator() {
        return (clientId, username, password) -> {
            if (username == null || password == null) return false;
            String pw = new String(password, StandardCharsets.UTF_8);
            if (username.equals(OBSERVER)) return pw.equals(observerPassword);
            return pw.equals(backend.db.mqttLogins.get(username));
        };
    }

    private IAuthorizatorPolicy authorizator() {
        return new IAuthorizatorPolicy() {
            @Override public boolean canWrite(Topic topic, String user, String client) { return false; }

            @Override public boolean canRead(Topic topic, String user, String client) {
                if (OBSERVER.equals(user)) return true;
                if (user == null || !user.startsWith("customer-")) return false;
                String id = user.substring("customer-".length());
                return topic.toString().startsWith("valdetia/customers/" + id + "/") || topic.toString().startsWith("app/dorleno/user/" + id + "/");
            }
        };
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            s.setReuseAddress(true);
            return s.getLocalPort();
        }
    }
}
