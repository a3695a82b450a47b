package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The example: runs the calls file named by -Dcalls (one call a line, # for comments) through the
 * uni-app host stand-in, printing each line and what came back.
 * Start: mvn -q test -Dtest=ExampleRunner -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls", "example/calls.txt");
        UniAppHost host = UniAppHost.start();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            host.out.println("> " + line.trim());
            try {
                host.call(line);
            } catch (Exception e) {
                host.out.println("[error] " + e);
            }
        }
    }
}
