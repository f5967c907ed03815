// Framework stand-in: the base of layouts; the text drawing lays nothing out.
package com.codename1.i.e;

public abstract class c {
}
