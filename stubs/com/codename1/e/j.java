// Framework stand-in: the JSON parser, to maps and lists (numbers as Double), through Gson.
package com.codename1.e;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

public class j {
    public Map a(Reader reader) throws IOException {
        try {
            return new Gson().fromJson(reader, Map.class);
        } catch (JsonParseException ex) {
            throw new IOException(ex);
        }
    }
}
