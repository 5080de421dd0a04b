/*
 * Stores the running Application in a static field as soon as onCreate runs.
 */
package com.branoro.indian.army.uniform_changer;

import android.app.Application;

public class App extends Application {

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
