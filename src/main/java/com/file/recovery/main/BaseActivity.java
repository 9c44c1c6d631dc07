/*
 * Gives every screen a fixed creation sequence and a binding that is made by reflection from the
 * screen's type argument. Subclasses only answer the provide hooks and fill in their content, and
 * the up arrow goes through onMenuItemClick to back navigation.
 */
package com.file.recovery.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen. onCreate runs the hooks in order: onPrepare, the layout with its binding
 * B, the toolbar (none when provideToolbar returns null), setupContent, bindListeners.
 */
public abstract class BaseActivity<B> extends AppCompatActivity {

    protected B binding;

    protected abstract int provideLayoutId();

    protected abstract String provideTitle();

    protected abstract Toolbar provideToolbar();

    protected abstract void onPrepare();

    protected abstract void setupContent(Bundle savedInstanceState);

    protected abstract void bindListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflation, so it can read intent extras or set state that later hooks depend
        // on.
        onPrepare();

        View root = getLayoutInflater().inflate(provideLayoutId(), null);
        setContentView(root);
        // The binding exists only from here on, so provideToolbar and later hooks may use it but
        // onPrepare must not.
        binding = bind(root);

        Toolbar toolbar = provideToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(provideTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupContent(savedInstanceState);
        bindListeners();
    }

    /**
     * Makes the binding class that the screen names as B from its inflated layout.
     */
    @SuppressWarnings("unchecked")
    private B bind(View root) {
        // Reads B from the direct generic superclass, so a screen must extend
        // BaseActivity<SomeBinding> directly; a deeper subclass fails the ParameterizedType cast.
        Class<B> type = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a public constructor that takes one View; a missing
            // constructor, or one that throws, is rethrown unchecked.
            return type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Handles a toolbar choice. Here only the up arrow, which goes back.
     */
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
