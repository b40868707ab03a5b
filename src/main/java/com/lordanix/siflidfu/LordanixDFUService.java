/*
 * Static entry points that start a firmware update of a watch for three kinds of memory. Each
 * entry only calls end, which sends two local broadcasts in order: a log message naming the kind
 * and the address, then a state broadcast with DFU_SERVICE_EXIT and result -1. Receivers
 * registered with LocalBroadcastManager therefore see the session finish with a failure right
 * after a start.
 */
package com.lordanix.siflidfu;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

/**
 * STAND-IN for the watch vendor's firmware-update (DFU) service. The DFU protocol runs in the
 * watch's boot firmware and is not in this project, so it is not rebuilt: each start only ends the
 * session at once, with the same local broadcasts as the real service — a log line saying so, then
 * the end state 100 with result -1, so the caller's update fails cleanly instead of waiting.
 */
public class LordanixDFUService {

    /**
     * Action names that receivers filter on; the extras below carry the payloads.
     */
    public static final String BROADCAST_DFU_LOG = "com.lordanix.siflidfu.BROADCAST_DFU_LOG";
    public static final String BROADCAST_DFU_STATE = "com.lordanix.siflidfu.BROADCAST_DFU_STATE";
    public static final String EXTRA_LOG_MESSAGE = "com.lordanix.siflidfu.EXTRA_LOG_MESSAGE";
    public static final String EXTRA_DFU_STATE = "com.lordanix.siflidfu.EXTRA_DFU_STATE";
    public static final String EXTRA_DFU_STATE_RESULT = "com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT";
    /** State that ends a DFU session. */
    public static final int DFU_SERVICE_EXIT = 100;

    public static void startActionDFUNor(Context context, String address, ArrayList<DFUImagePath> images, int mode, int flag) {
        end(context, "Nor", address);
    }

    public static void startActionDFUNand(Context context, String address, ArrayList<DFUImagePath> images, int mode, int flag) {
        end(context, "Nand", address);
    }

    public static void startActionDFUNorExt(Context context, String address, ArrayList<DFUImagePath> images, int mode, int flag) {
        end(context, "NorExt", address);
    }

    private static void end(Context context, String kind, String address) {
        // LocalBroadcastManager.sendBroadcast queues delivery to the main thread, so receivers run
        // after the start call returns, log first and then state, in the order they were sent.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(new Intent(BROADCAST_DFU_LOG).putExtra(EXTRA_LOG_MESSAGE,
                "DFU " + kind + " for " + address + " is not available in this build (stand-in service)"));
        // Exit state 100 with result -1 marks the session as ended and failed; a receiver waiting
        // for state 100 stops waiting here.
        manager.sendBroadcast(new Intent(BROADCAST_DFU_STATE).putExtra(EXTRA_DFU_STATE, DFU_SERVICE_EXIT)
                .putExtra(EXTRA_DFU_STATE_RESULT, -1));
    }
}
