/*
 * Runs an external command through the runtime and returns its output and error streams as text.
 * runCommand starts the process and waits for it to finish, and read drains one stream into
 * memory.
 */
package util;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CommandUtils {

    private CommandUtils() {
    }

    /**
     * Runs a shell command and returns its standard output and standard error, or null when the
     * command cannot be run.
     */
    public static Pair<String, String> runCommand(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            // Closing standard input tells the command that no input will come, so a command that
            // reads input sees end of stream instead of waiting for it.
            process.getOutputStream().close();
            String out = read(process.getInputStream());
            String err = read(process.getErrorStream());
            process.waitFor();
            return new Pair<>(out, err);
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            // Setting the interrupt flag again lets callers further up the stack still see the
            // interruption after null is returned.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // toString decodes the collected bytes with the platform's default charset.
        return out.toString();
    }
}
