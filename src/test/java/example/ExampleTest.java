/*
 * Runs the example as its README command does, with two arguments, and reads what it prints.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ExampleTest {

    @Test
    void printsWhatWasStored() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures everything main prints, flushing on each line and encoding as UTF-8 to match
        // the decoding below.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            StartupExample.main(new String[] { "theme=dark", "greeting=a=b" });
        } finally {
            // Restored in finally so a failing main does not leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        // Carriage returns are dropped so the expected text matches where the platform line
        // separator is CRLF.
        assertEquals("theme = dark (version 1)\ngreeting = a=b (version 1)\n", printed.toString(StandardCharsets.UTF_8).replace("\r", ""));
    }
}
