package com.yk.e.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Hands each download progress broadcast to the handler, as the message's obj.
 */
public class AppReceiver extends BroadcastReceiver {

    private final Handler handler;

    public AppReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // obtainMessage targets this handler; the whole intent is passed on, so the handler reads
        // the extras itself.
        Message msg = handler.obtainMessage();
        msg.obj = intent;
        handler.sendMessage(msg);
    }
}
