// Framework stand-in: a check box.
package com.codename1.i;

public class e_2 extends b_2 {
    private boolean selected;

    public void d(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Gap and preferred width: layout hints that the text drawing ignores. */
    public void j(int preferredWidth) {
    }

    public void k(int gap) {
    }
}
