// Framework stand-in: a UI timer; it fires when the host lets time pass (l.runTimers).
package com.codename1.i.i;

import com.codename1.i.l;
import com.codename1.i.o;

public class f {
    private final Runnable task;
    private boolean repeat;

    public f(Runnable task) {
        this.task = task;
    }

    public void a(int millis, boolean repeat, o form) {
        this.repeat = repeat;
        l.c().addTimer(this);
    }

    public void a() {
        l.c().removeTimer(this);
    }

    public void fire() {
        if (!repeat) {
            a();
        }
        task.run();
    }
}
