// Framework stand-in: the form builder. It builds forms by name from the resources file, binds
// each Button, List and TextField action to a(component, event), fills each List through a(list),
// and calls the form hooks: f(name) before building, e(form) for the form being left, f(form)
// before the new form shows and g(form) after it shows.
package com.codename1.i.i;

import com.codename1.i.ac;
import com.codename1.i.ae;
import com.codename1.i.b_2;
import com.codename1.i.g_2;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.o;
import com.codename1.i.s;
import com.codename1.i.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class e {
    private static final Map<String, Class<?>> TYPES = new HashMap<String, Class<?>>();
    private static e running;
    private d resources;
    private String resourcePath;

    public e() {
        running = this;
    }

    /** Host side: the builder of the running app. */
    public static e running() {
        return running;
    }

    /** Host side: the name under which the component's type is registered. */
    public static String typeName(h_2 component) {
        for (Map.Entry<String, Class<?>> type : TYPES.entrySet()) {
            if (type.getValue() == component.getClass()) {
                return type.getKey();
            }
        }
        return component.getClass().getSimpleName();
    }

    public static void a(String typeName, Class type) {
        TYPES.put(typeName, type);
    }

    public void c(String path) {
        resourcePath = path;
    }

    public void a(d res) {
        resources = res;
    }

    public d c() {
        return resources;
    }

    /** Shows the named form and returns it. */
    public o a(String formName, g_2 command) {
        f(formName);
        o form = (o) build(resources, formName);
        o previous = com.codename1.i.l.c().current();
        if (previous != null) {
            e(previous);
        }
        f(form);
        form.bF();
        g(form);
        return form;
    }

    /** Builds the named form or container from the resources file at the given path. */
    public h_2 b(String path, String name) {
        try {
            return build(resources != null ? resources : d.c(path), name);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private h_2 build(d res, String name) {
        Element element = res.getForm(name);
        if (element == null) {
            throw new IllegalArgumentException("No form " + name + " in " + resourcePath);
        }
        List<t> lists = new ArrayList<t>();
        h_2 root = create(element, lists);
        for (t list : lists) {
            a(list);
        }
        return root;
    }

    private h_2 create(Element element, List<t> lists) {
        final h_2 component;
        try {
            component = (h_2) TYPES.get(element.getTagName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | NullPointerException ex) {
            throw new IllegalArgumentException("Unknown component type " + element.getTagName(), ex);
        }
        component.setName(element.getAttribute("name"));
        String text = element.getAttribute("text");
        if (component instanceof o) {
            ((o) component).b(text);
        } else if (component instanceof s) {
            ((s) component).b(text);
        } else if (component instanceof com.codename1.c.e) {
            ((com.codename1.c.e) component).c(text);
        }
        com.codename1.i.b.b_2 action = ev -> a(component, ev);
        if (component instanceof b_2) {
            ((b_2) component).a(action);
        } else if (component instanceof ae) {
            ((ae) component).a(action);
        } else if (component instanceof t) {
            ((t) component).a(action);
            lists.add((t) component);
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                h_2 child = create((Element) n, lists);
                if (component instanceof ac) {
                    ((ac) component).addTab(((Element) n).getAttribute("tab"), child);
                } else {
                    ((i_2) component).m(child);
                }
            }
        }
        return component;
    }

    /** Finds the named component in the form that holds the given component. */
    public h_2 a(String name, h_2 root) {
        i_2 form = c(root);
        return form == null ? null : find(form, name);
    }

    private static h_2 find(h_2 component, String name) {
        if (name.equals(component.bb())) {
            return component;
        }
        if (component instanceof i_2) {
            for (h_2 child : ((i_2) component).getChildren()) {
                h_2 found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The form that holds the component (a form holds itself). */
    public i_2 c(h_2 component) {
        return component instanceof o ? (o) component : component.az();
    }

    protected boolean a(t list) {
        return false;
    }

    protected void a(h_2 component, com.codename1.i.b.a_2 event) {
    }

    protected void e(o form) {
    }

    protected void f(o form) {
    }

    protected void g(o form) {
    }

    protected void b(i_2 container) {
    }

    protected void c(i_2 container) {
    }

    protected void f(String formName) {
    }

    protected Hashtable b(o form) {
        return new Hashtable();
    }

    protected void a(o form, Hashtable state) {
    }
}
