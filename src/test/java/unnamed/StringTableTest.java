/*
 * Reads the game's real string resource and checks how many parts each listed id has: ids in the
 * first string have one part, and ids in the second are split around a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringTableTest {
    @Test
    public void holdsEveryIdTheGameReadsAndSplitsTheOnesAroundAValue() {
        StringTable strings = new StringTable("/strings.txt");
        String whole = "bdc}~\u007fghef`aijklm\u0086\u0087\u0088\u0089\u0098\u0099\u00ba\u00bb\u00c2\u00c3"
                + "\u00c5\u00c7\u0132";
        for (int i = 0; i < whole.length(); ++i) {
            assertEquals(1, strings.get(whole.charAt(i)).length);
        }

        String split = "\u008a\u00c0\u00c1\u00c4\u00c6";
        for (int i = 0; i < split.length(); ++i) {
            assertEquals(2, strings.get(split.charAt(i)).length);
        }

        assertEquals("", strings.get('\u00c4')[0]);
    }
}
