package compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.d0_2;

import collection.SimpleMap;

import keyevents.KeyEventRouter;

/**
 * A plain Activity that exposes a LifecycleRegistry and routes key events through KeyEventRouter.
 */
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventRouter.SuperDispatcher {
    public LifecycleRegistry lifecycleRegistry;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // If preDispatch returns true, the event is consumed. Otherwise dispatch gets this
        // activity as the SuperDispatcher, so it can fall back to the framework's handling.
        if (decorView == null || !KeyEventRouter.preDispatch(decorView, keyEvent)) {
            return KeyEventRouter.dispatch(this, decorView, this, keyEvent);
        }
        return true;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        if (decorView == null || !KeyEventRouter.preDispatch(decorView, keyEvent)) {
            return super.dispatchKeyShortcutEvent(keyEvent);
        }
        return true;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Lets the router reach Activity.dispatchKeyEvent directly; going through the override
        // above would re-enter the router.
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
        d0_2.c(this);
    }

    /**
     * The lifecycle is set to CREATED before the superclass saves state.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleRegistry registry = lifecycleRegistry;
        registry.d("markState");
        Lifecycle.State state = Lifecycle.State.CREATED;
        registry.d("setCurrentState");
        registry.f(state);
        super.onSaveInstanceState(bundle);
    }

    public LifecycleActivity() {
        new SimpleMap<>();
        // Created in the constructor so getLifecycle never returns null, even before onCreate.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }
}
