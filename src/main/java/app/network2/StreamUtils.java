/*
 * Reads an input stream into one String with the platform default charset. It also holds a text
 * field that starts empty and is returned by getText.
 */
package app.network2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {
    public static volatile StreamUtils instance;

    public String text = "";

    public final String getText() {
        return this.text;
    }

    // Reads the whole stream into one string; line breaks are dropped.
    public final String readStream(InputStream inputStream) {
        // Each line is appended without its line terminator, so "a\nb\r\nc" becomes "abc".
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
        } catch (IOException e) {
            // A read error is only printed. The lines read before it are still returned, and the
            // finally block closes the reader and the stream under it.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuffer.toString();
    }
}
