/*
 * Handler bound to the main looper, so anything posted to it runs on the main thread.
 */
package com.android.launcher3;

import android.os.Looper;

public class MainThreadHandler extends HandlerBase {public MainThreadHandler() 
{
        super(Looper.getMainLooper());
}}
