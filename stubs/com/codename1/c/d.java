// Framework stand-in: an endless progress indicator.
package com.codename1.c;

public class d extends com.codename1.i.h_2 {
}
