// Launcher: plays the phone's part. It starts the replacement server and points the HTTP proxy
// settings at it, starts the app through its start class, then reads gestures, one a line, and
// prints the form being shown after each. Questions (dialogs) and the camera read their answer
// from the next line.
package launcher;

import app.comic.ComicChecklist;
import com.codename1.f.b_2;
import com.codename1.i.k;
import com.codename1.i.l;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * Starts the server as the HTTP proxy and starts the app, then runs one gesture per input line,
 * printing the shown form after each, until "quit" or end of input. A dialog is accepted only when
 * the next line equals its OK label, ignoring case. A failed gesture prints its message after "!"
 * and the loop goes on.
 */
public class Launcher {
    static final String HELP = "gestures: tap NAME [ROW] [X] | long NAME ROW | type NAME TEXT | tab NAME N | "
            + "cmd TITLE | pull NAME | show FORM | quit";

    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        ComicServer server = ComicServer.startAsProxy();
        k.asker = (title, text, ok, cancel) -> {
            System.out.println("? " + title + ": " + text + " [" + ok + " / " + cancel + "]");
            return ok.equalsIgnoreCase(readLine(in));
        };
        l.camera = () -> {
            System.out.println("? camera: path of the picture file");
            return readLine(in);
        };
        ComicChecklist app = new ComicChecklist();
        b_2.b().setCallback(app);
        app.init(null);
        app.start();
        System.out.println(HELP);
        System.out.print(Phone.draw());
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                gesture(line.trim());
                System.out.print(Phone.draw());
            } catch (RuntimeException ex) {
                System.out.println("! " + ex.getMessage());
            }
        }
        app.stop();
        app.destroy();
        server.stop();
    }

    static void gesture(String line) {
        String[] words = line.split("\\s+", 3);
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "tap":
                if (Phone.find(words[1]) instanceof com.codename1.i.t) {
                    String[] rowX = rest.split("\\s+");
                    Phone.select(words[1], rest.isEmpty() ? 0 : Integer.parseInt(rowX[0]),
                            rowX.length > 1 ? Integer.parseInt(rowX[1]) : 0, false);
                } else {
                    Phone.press(words[1]);
                }
                break;
            case "long":
                Phone.select(words[1], Integer.parseInt(rest), 0, true);
                break;
            case "type":
                Phone.type(words[1], rest);
                break;
            case "tab":
                Phone.tab(words[1], Integer.parseInt(rest));
                break;
            case "cmd":
                Phone.command(line.substring(3).trim());
                break;
            case "pull":
                Phone.pull(words[1]);
                break;
            case "show":
                Phone.show(words[1]);
                break;
            default:
                throw new IllegalArgumentException(HELP);
        }
    }

    private static String readLine(BufferedReader in) {
        try {
            String line = in.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
