/*
 * Builds an explicit activity launch as a chain of calls. newIntent captures the starting
 * activity, to sets the target class, and each put method stores one extra in a single Bundle.
 * launch wraps the target class and the extras in an Intent and starts it from the starting
 * activity. launch needs a target class set by to first.
 */
package com.base.library.util.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * 描述：页面跳转，Router.newIntent(activity).to(X.class).putXxx(key, value).launch()
 */
public class Router {
    private final Activity from;
    private Class<?> to;
    /**
     * All extras collect here; putting the same key twice keeps the last value.
     */
    private final Bundle extras = new Bundle();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Router putDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public void launch() {
        Intent intent = new Intent(from, to);
        // The collected extras are copied into the intent in one step, just before it starts.
        intent.putExtras(extras);
        from.startActivity(intent);
    }
}
