package compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import androidx.collection.SimpleArrayMap;

import androidx.core.view.KeyEventDispatcher;

/**
 * A plain Activity that exposes a LifecycleRegistry and routes key events through KeyEventDispatcher.
 */
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // If dispatchBeforeHierarchy returns true, the event is consumed. Otherwise dispatch gets this
        // activity as the SuperDispatcher, so it can fall back to the framework's handling.
        if (decorView == null || !KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, keyEvent);
        }
        return true;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        if (decorView == null || !KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return super.dispatchKeyShortcutEvent(keyEvent);
        }
        return true;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Lets the dispatcher reach Activity.dispatchKeyEvent directly; going through the override
        // above would re-enter the dispatcher.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ReportFragment.injectIfNeededIn(this);
    }

    /**
     * The lifecycle is set to CREATED before the superclass saves state.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleRegistry registry = lifecycleRegistry;
        Lifecycle.State state = Lifecycle.State.CREATED;
        registry.setCurrentState(state);
        super.onSaveInstanceState(bundle);
    }

    public LifecycleActivity() {
        new SimpleArrayMap<>();
        // Created in the constructor so getLifecycle never returns null, even before onCreate.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }
}
