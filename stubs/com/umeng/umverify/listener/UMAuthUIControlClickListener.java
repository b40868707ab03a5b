// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
package com.umeng.umverify.listener;

import android.content.Context;

/** Told of clicks on the auth page: an event code and its JSON details. */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
