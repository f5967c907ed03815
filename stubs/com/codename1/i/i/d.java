// Framework stand-in: the resources file, an XML file of forms (and themes, none here).
// Each element is a component: its tag is the registered type name, its attributes are name,
// text (a form's title) and tab (the title of a tab holding it); containers nest their children.
package com.codename1.i.i;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class d {
    private final Element root;

    private d(Element root) {
        this.root = root;
    }

    /** Opens the resource at exactly this path. */
    public static d d(String path) throws IOException {
        InputStream in = d.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        try (InputStream input = in) {
            return new d(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getDocumentElement());
        } catch (Exception ex) {
            throw new IOException("Unreadable resource " + path, ex);
        }
    }

    /** Opens the resource named without its ".res" extension. */
    public static d c(String name) throws IOException {
        return d(name + ".res");
    }

    public String[] c() {
        NodeList themes = root.getElementsByTagName("theme");
        String[] names = new String[themes.getLength()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((Element) themes.item(i)).getAttribute("name");
        }
        return names;
    }

    /** The named theme's properties: the attributes of its element. */
    public Hashtable h(String name) {
        Hashtable props = new Hashtable();
        NodeList themes = root.getElementsByTagName("theme");
        for (int i = 0; i < themes.getLength(); i++) {
            Element theme = (Element) themes.item(i);
            if (name.equals(theme.getAttribute("name"))) {
                for (int a = 0; a < theme.getAttributes().getLength(); a++) {
                    props.put(theme.getAttributes().item(a).getNodeName(), theme.getAttributes().item(a).getNodeValue());
                }
            }
        }
        return props;
    }

    public Element getForm(String name) {
        for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getAttribute("name"))) {
                return (Element) n;
            }
        }
        return null;
    }
}
