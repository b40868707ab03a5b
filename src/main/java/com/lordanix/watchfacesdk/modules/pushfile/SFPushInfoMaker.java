/*
 * Turns a list of SFFile into SFPushInfos: optionally pads each file with zero bytes and adds its
 * CRC, sorts the list with SFFileComparator, then cuts each file into slices of at most
 * maxFileSliceLength. The list is changed in place and handed on inside the result. Any
 * SFException along the way is reported once through onMakePushInfoFail with the same code and
 * message, and success is reported only when every step passed.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Prepares the files of one push: with byte alignment each gets its padding and CRC tail, then
 * they are sorted largest first and cut into slices.
 */
public class SFPushInfoMaker {

    private static final String TAG = "SFPushInfoMaker";

    public void makePushInfos(ArrayList<SFFile> files, int type, int maxFileSliceLength, boolean withByteAlign,
                              ISFPushInfoMakerCallback callback) {
        try {
            for (SFFile file : files) {
                if (withByteAlign) {
                    // Padding comes before slicing because it changes the length the slices are
                    // cut from.
                    file.paddingByte((byte) 0);
                }
            }
            // Sorted before slicing, so the order of the list passed in does not matter.
            Collections.sort(files, new SFFileComparator());
            for (SFFile file : files) {
                file.reSliceFile(maxFileSliceLength);
            }
        } catch (SFException e) {
            SFLog.e(TAG, "makePushInfos fail %s", e.toString());
            callback.onMakePushInfoFail(new SFError(e.getCode(), e.getMessage()));
            return;
        }
        callback.onMakePushInfoSuccess(new SFPushInfos(type, files, maxFileSliceLength));
    }
}
