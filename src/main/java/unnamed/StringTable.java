package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts, read from a UTF-8 resource with a line an entry: the id in hex, '=', then the
 * text. A '|' in the text marks where a value goes, so get(id)[0] + value + get(id)[1] reads as
 * one sentence.
 */
public final class StringTable {
    private final Hashtable entries = new Hashtable();

    public StringTable(String resource) {
        try {
            InputStreamReader in = new InputStreamReader(this.getClass().getResourceAsStream(resource), "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = in.read();
                if (c == '\n' || c == -1) {
                    this.add(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            } while (c != -1);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    private void add(String line) {
        int equals = line.indexOf('=');
        if (equals > 0) {
            String text = line.substring(equals + 1);
            int marker = text.indexOf('|');
            this.entries.put(new Character((char) Integer.parseInt(line.substring(0, equals), 16)),
                    marker < 0 ? new String[] {text}
                            : new String[] {text.substring(0, marker), text.substring(marker + 1)});
        }
    }

    public final String[] get(char id) {
        return (String[]) this.entries.get(new Character(id));
    }
}
