/*
 * Starts a real MQTT broker (Debian's mosquitto, /usr/sbin/mosquitto) on a free loopback port, as
 * the broker whose host and port the platform stand-in hands out at login.
 */
package platform;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Broker {
    private static Process sProcess;

    static {
        // the broker never outlives the JVM that started it
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (sProcess != null) {
                sProcess.destroy();
            }
        }));
    }

    private Broker() {
    }

    /** Starts mosquitto listening on 127.0.0.1 only and returns its port once it accepts connections. */
    public static synchronized int start() throws IOException, InterruptedException {
        stop();
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n").getBytes(StandardCharsets.UTF_8));
        sProcess = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath())
                .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return port;
            } catch (IOException notYet) {
                if (!sProcess.isAlive()) {
                    break;
                }
                Thread.sleep(50);
            }
        }
        stop();
        throw new IOException("mosquitto did not start on port " + port);
    }

    public static synchronized void stop() throws InterruptedException {
        if (sProcess != null) {
            sProcess.destroy();
            sProcess.waitFor();
            sProcess = null;
        }
    }
}
