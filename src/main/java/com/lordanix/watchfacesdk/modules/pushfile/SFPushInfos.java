/*
 * Holds one push session's file list, push type and slice limit, with byte totals derived from the
 * files. totalBytes is summed once at construction, so later changes to the list are not reflected
 * in it. completedBytes is recomputed from each file's sent flag whenever completeFile runs.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import java.util.ArrayList;

public class SFPushInfos implements ISFPushInfos {

    private int type;
    private ArrayList<SFFile> files;
    private long totalBytes;
    private long completedBytes;

    /**
     * The configured slice cap; the module reslices with the smaller of this value and the
     * device's maxDataLen.
     */
    private int maxFileSliceLength;

    public SFPushInfos(int type, ArrayList<SFFile> sfFiles, int maxFileSliceLength) {
        this.type = type;
        // The list is stored by reference, so this object and the caller share later changes to
        // it.
        this.files = sfFiles;
        this.maxFileSliceLength = maxFileSliceLength;
        this.completedBytes = 0;
        computeTotalBytes();
    }

    public String briefDes() {
        StringBuilder stringBuilder = new StringBuilder();
        for (SFFile file : files) {
            stringBuilder.append(file.briefDes());
        }
        String filelistStr = stringBuilder.toString();
        return String.format("SFPushInfo : type=%d,maxFileSliceLength=%d,files=%s", type, maxFileSliceLength, filelistStr);
    }

    private void computeTotalBytes() {
        long total = 0;
        for (SFFile file : files) {
            total += file.getTotalBytes();
        }
        this.totalBytes = total;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    public void setMaxFileSliceLength(int maxFileSliceLength) {
        this.maxFileSliceLength = maxFileSliceLength;
    }

    public int getMaxFileSliceLength() {
        return maxFileSliceLength;
    }

    public ArrayList<SFFile> getFiles() {
        return files;
    }

    public SFFile getFileAtIndex(int index) {
        if (files == null) {
            return null;
        }

        if (index >= 0 && index < files.size()) {
            return files.get(index);
        }
        return null;
    }

    public boolean hasFile() {
        if (files == null) {
            return false;
        }
        return files.size() > 0;
    }

    @Override
    public long getCompletedBytes() {
        return this.completedBytes;
    }

    @Override
    public void completeFile(SFFile file) {
        // The total is recomputed from scratch rather than added to, so marking the same file
        // twice does not count it twice; with files of 100, 200 and 300 bytes and the first two
        // sent, the result is 300.
        file.setSend(true);
        long total = 0;
        for (SFFile sfFile : files) {
            if (sfFile.isSend()) {
                total += sfFile.getTotalBytes();
            }
        }
        this.completedBytes = total;
    }

    public void setCompletedBytes(long completedBytes) {
        // Overrides the derived value until the next completeFile recomputes it.
        this.completedBytes = completedBytes;
    }


    public int getType() {
        return type;
    }
}
