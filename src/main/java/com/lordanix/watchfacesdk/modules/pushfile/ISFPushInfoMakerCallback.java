/*
 * Callback that receives either the built push infos or the error from building them.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import com.lordanix.siflicore.error.SFError;

public interface ISFPushInfoMakerCallback {
    void onMakePushInfoFail(SFError sfError);

    void onMakePushInfoSuccess(SFPushInfos sfPushInfos);
}
