// Framework stand-in: a border layout (North, South, East, West, Center).
package com.codename1.i.e;

public class a_2 extends c {
}
