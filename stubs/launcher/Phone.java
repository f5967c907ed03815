// Host side of the framework stand-in, for the launcher and the tests: plays the user's part on
// the form being shown (press, pick a row, type, pick a tab, run a command, pull to refresh, show
// a form by name) and draws that form as text.
package launcher;

import com.codename1.c.c_2;
import com.codename1.c.h;
import com.codename1.i.ac;
import com.codename1.i.ae;
import com.codename1.i.b.a_2;
import com.codename1.i.b_2;
import com.codename1.i.e_2;
import com.codename1.i.g_2;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.l;
import com.codename1.i.o;
import com.codename1.i.q;
import com.codename1.i.s;
import com.codename1.i.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Each gesture looks up its component by name on the form being shown. It throws
 * IllegalArgumentException when that name, a list row or a command title is missing. Selecting a
 * list row sets the row before firing the action. draw runs pending timers first, then prints the
 * form's name, title and commands, and each component on its own line, indented by nesting. List
 * rows are drawn through the list's renderer, with ">" marking the selected row, and the shown tab
 * is flagged. Images print as their size, adding "loading" when the image reports it is not
 * loaded.
 */
public final class Phone {
    private Phone() {
    }

    public static o form() {
        return l.c().current();
    }

    /** The named component on the form being shown. */
    public static h_2 find(String name) {
        h_2 found = com.codename1.i.i.e.running().a(name, form());
        if (found == null) {
            throw new IllegalArgumentException("No component " + name + " on " + form().bb());
        }
        return found;
    }

    public static void press(String name) {
        h_2 button = find(name);
        button.fireAction(new a_2(button));
    }

    /** Selects a row of the named list and fires it, tapped at x or long-pressed. */
    public static void select(String name, int row, int x, boolean longPress) {
        t list = (t) find(name);
        if (row < 0 || row >= list.D()) {
            throw new IllegalArgumentException("No row " + row + " in " + name);
        }
        list.b(row);
        list.fireAction(new a_2(list, x, longPress));
    }

    public static void type(String name, String text) {
        ae field = (ae) find(name);
        field.setText(text);
        field.fireAction(new a_2(field));
    }

    public static void tab(String name, int index) {
        ((ac) find(name)).select(index);
    }

    public static void command(String title) {
        for (g_2 command : form().getCommands()) {
            if (command.getTitle().equals(title)) {
                command.a(new a_2(command));
                return;
            }
        }
        throw new IllegalArgumentException("No command " + title + " on " + form().bb());
    }

    public static void pull(String name) {
        ((t) find(name)).getRefreshTask().run();
    }

    public static void show(String formName) {
        com.codename1.i.i.e.running().a(formName, (g_2) null);
    }

    /** The rows of the named list, each drawn through the list's renderer. */
    public static List<String> rows(String name) {
        return rows((t) find(name));
    }

    private static List<String> rows(t list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.D(); i++) {
            h_2 cell = list.getRenderer().a(list, list.getItem(i), i, i == list.F());
            rows.add(String.join(" | ", texts(cell, new ArrayList<String>())));
        }
        return rows;
    }

    /** The form being shown, as text: each component's type, name and text, a line each. */
    public static String draw() {
        l.c().runTimers();
        o form = form();
        StringBuilder out = new StringBuilder("== " + form.bb() + ": " + form.getTitle() + " ==\n");
        List<String> titles = new ArrayList<String>();
        for (g_2 command : form.getCommands()) {
            titles.add(command.getTitle());
        }
        if (!titles.isEmpty()) {
            out.append("commands: ").append(String.join(" | ", titles)).append('\n');
        }
        for (h_2 child : form.getChildren()) {
            draw(child, "", out);
        }
        return out.toString();
    }

    private static void draw(h_2 c, String indent, StringBuilder out) {
        String type = com.codename1.i.i.e.typeName(c);
        out.append(indent).append(type).append(' ').append(c.bb() == null ? "" : c.bb());
        if (!c.isEnabled()) {
            out.append(" (disabled)");
        }
        List<String> own = c instanceof i_2 ? new ArrayList<String>() : texts(c, new ArrayList<String>());
        out.append(own.isEmpty() ? "" : ": " + String.join(" | ", own)).append('\n');
        if (c instanceof t) {
            List<String> rows = rows((t) c);
            for (int i = 0; i < rows.size(); i++) {
                out.append(indent).append(i == ((t) c).F() ? "  >" : "   ").append(i).append(": ").append(rows.get(i)).append('\n');
            }
        } else if (c instanceof i_2) {
            List<h_2> children = ((i_2) c).getChildren();
            for (int i = 0; i < children.size(); i++) {
                if (c instanceof ac) {
                    boolean shown = i == ((ac) c).getSelectedIndex();
                    out.append(indent).append("  tab ").append(i).append(' ').append(((ac) c).getTitles().get(i)).append(shown ? " (shown)\n" : "\n");
                }
                draw(children.get(i), indent + "    ", out);
            }
        }
    }

    /** The texts that a component shows, its children's included. */
    private static List<String> texts(h_2 c, List<String> out) {
        if (c instanceof e_2) {
            out.add(((e_2) c).isSelected() ? "[x]" : "[ ]");
        } else if (c instanceof s) {
            if (((s) c).getIcon() != null) {
                out.add(image(((s) c).getIcon()));
            }
            if (((s) c).getText() != null && ((s) c).getText().length() > 0) {
                out.add(((s) c).getText());
            }
        } else if (c instanceof ae) {
            out.add("[" + ((ae) c).v() + "]");
        } else if (c instanceof com.codename1.c.e) {
            out.add(((com.codename1.c.e) c).getText().replace("\n", " / "));
        } else if (c instanceof h) {
            out.add("url " + ((h) c).getUrl());
        } else if (c instanceof c_2) {
            out.add(((c_2) c).getImage() == null ? "(no image)" : image(((c_2) c).getImage()));
        } else if (c instanceof com.codename1.c.d) {
            out.add("(working...)");
        } else if (c instanceof i_2) {
            for (h_2 child : ((i_2) c).getChildren()) {
                texts(child, out);
            }
        }
        return out;
    }

    private static String image(q image) {
        return "[image " + image.getWidth() + "x" + image.getHeight() + (image.d() ? "]" : " loading]");
    }
}
