/*
 * When run, sets the owning ViewBindingProperty's binding field to null, so the property stops
 * holding the old binding.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI;

public final class ViewBindingClearer implements Runnable {
    public final ViewBindingProperty owner;

    public ViewBindingClearer(ViewBindingProperty viewBindingProperty) {
        this.owner = viewBindingProperty;
    }

    @Override
    public final void run() {
        this.owner.binding = null;
    }
}
