/*
 * Loads up to 38 lines of text from the resource /lang<n>.txt, where n is the static language
 * index, and serves them as char arrays. Accented letters in each line are replaced by plain ASCII
 * characters, and the line is split on '|' into segments. getString returns the first segment,
 * getStringPart returns any one of them, and out-of-range requests get a shared empty array.
 */
import java.io.IOException;
import java.io.InputStream;

public final class LanguageText {
    public static int stringCount = 0x26; // 38

    // Index of the language file that is loaded
    public static int language = 0;

    /**
     * Indexed as [line][segment]; a line without '|' holds one segment, the whole line.
     */
    private char[][][] strings;
    private char[] empty = new char[0];

    public LanguageText(int index) {
        char[][] emptyChars = new char[][] { new char[0] };
        // Only 0 and 1 are accepted; any other index keeps the current language, which is static
        // and shared by all instances.
        if (index < 2 && index >= 0) {
            language = index;
        }

        InputStream is = getClass().getResourceAsStream("/lang" + language + ".txt");
        strings = new char[stringCount][][];

        int i = 0;
        String str = readLine(is);
        // At end of stream readLine returns an empty string rather than null, so the remaining
        // slots up to stringCount each get one empty segment.
        while (str != null && i < stringCount) {
            str = str.replace('¡', '/').replace('¿', '`').replace('À', 'A').replace('Á', 'A').replace('Ã', 'A').replace('Ä', 'A').replace('Ç', 'C').replace('É', 'E').replace('Í', 'I').replace('Ó', 'O').replace('Õ', 'O').replace('Ö', 'O').replace('Ô', 'O').replace('Ú', 'U').replace('Ü', 'U').replace('à', '[').replace('á', '[').replace('ã', 'a').replace('ä', '>').replace('ç', 'c').replace('è', '\\').replace('é', '\\').replace('ê', 'e').replace('í', ']').replace('î', 'i').replace('ó', '^').replace('õ', 'o').replace('ö', '&').replace('ù', '_').replace('ú', '_').replace('ü', '$').replace('ñ', '<').replace('Ñ', 'N').replace('ß', 's').replace('û', 'u');
            int segments = countSegments(str);
            if (segments != 1) {
                strings[i] = new char[segments][];
                int j = 0;
                while (j < segments) {
                    strings[i][j] = extractSegment(str, j);
                    j++;
                }
            } else {
                strings[i] = new char[1][];
                strings[i][0] = str.toCharArray();
            }
            i++;
            str = readLine(is);
        }
    }

    /**
     * Skips past segmentIndex '|' characters, then takes text up to the next '|'; for "A|BC",
     * segment 1 starts at 2 and yields "BC". Returns null when the start is at or past the end.
     */
    private static char[] extractSegment(String source, int segmentIndex) {
        int len = source.length();

        int start = 0;
        while (segmentIndex > 0 && start < len) {
            if (source.charAt(start) == '|') {
                segmentIndex--;
            }
            start++;
        }

        int end = start + 1;
        while (end < len && source.charAt(end) != '|') {
            end++;
        }

        if (start < len) {
            return source.substring(start, end).toCharArray();
        }
        return null;
    }

    private static int countSegments(String source) {
        int count = 1;
        // 124 is the char code of '|'; a line with k pipes has k+1 segments.
        int pos = source.indexOf(124);

        while (pos != -1) {
            count++;
            pos = source.indexOf(124, pos + 1);
        }

        return count;
    }

    public final char[] getString(int index) {
        if (index >= 0 && index < stringCount) {
            return strings[index][0];
        }
        return empty;
    }

    public final char[] getStringPart(int index, int part) {
        if (index >= 0 && index < stringCount && part >= 0 && part < strings[index].length) {
            return strings[index][part];
        }
        return empty;
    }

    public static final String readLine(InputStream stream) {
        try {
            StringBuffer lineBuffer = new StringBuffer(10);
            int read;

            // Leading CR and LF bytes are skipped, so blank lines produce no entries; each byte is
            // cast straight to a char, and null is returned only on IOException.
            while ((read = stream.read()) == 10 || read == 13) {
                // Skip line breaks
            }

            while (read != -1 && read != 10 && read != 13) {
                lineBuffer.append((char) read);
                read = stream.read();
            }

            return lineBuffer.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
