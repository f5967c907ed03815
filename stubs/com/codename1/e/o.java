// Framework stand-in: storage, files in the folder "storage" of the app's home folder. The home
// folder is the system property comics.home, by default ~/.comic-checklist.
package com.codename1.e;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

public class o {
    public static o a() {
        return new o();
    }

    public static File home() {
        File home = new File(System.getProperty("comics.home", System.getProperty("user.home") + "/.comic-checklist"));
        home.mkdirs();
        return home;
    }

    private File file(String name) {
        File dir = new File(home(), "storage");
        dir.mkdirs();
        return new File(dir, name);
    }

    public boolean d(String name) {
        return file(name).exists();
    }

    /** Reads an object written by a(name, object); null if it can't be read. */
    public Object f(String name) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file(name).toPath()))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            k.a(ex);
            return null;
        }
    }

    public boolean a(String name, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file(name).toPath()))) {
            out.writeObject(object);
            return true;
        } catch (IOException ex) {
            k.a(ex);
            return false;
        }
    }

    public byte[] readBytes(String name) throws IOException {
        return Files.readAllBytes(file(name).toPath());
    }

    public void writeBytes(String name, byte[] data) throws IOException {
        Files.write(file(name).toPath(), data);
    }
}
