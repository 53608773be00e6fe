/*
 * Writes a user event's id to Android's info log under the tag EventUtil, as "event" followed by
 * the id.
 */
package com.teldatro.hslu.ev5.util;

import android.content.Context;
import android.util.Log;

/**
 * Records a user event by its id in the log.
 */
public class EventUtil {
    public static void onEvent(Context context, String eventId) {
        Log.i("EventUtil", "event " + eventId);
    }
}
