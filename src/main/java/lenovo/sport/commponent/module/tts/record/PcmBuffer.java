/*
 * Streams recorded audio bytes into a working file named path plus ".tmp", then turns that file
 * into the final file at path. writeBuffer opens the stream lazily in append mode and drains a
 * queue into it. renameToLocal closes the stream, optionally prepends a 44-byte WAV header and
 * renames the file. Both methods are synchronized on the instance, so a drain cannot interleave
 * with finishing, and the next writeBuffer after a finish starts a new working file.
 */
package lenovo.sport.commponent.module.tts.record;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Queue;

/**
 * Collects recorded PCM chunks in a working file beside path; renameToLocal then puts the
 * recording at path (raw PCM, or a WAV file when asked for "wav"), where the recognisers read it.
 */
public class PcmBuffer {
    private final int sampleRate;
    private final int channels;
    private final File target;
    private final File working;
    private final int bufferKb;
    private OutputStream out;

    public PcmBuffer(Context context, int sampleRate, int channels, String path, int bufferKb) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.target = new File(path);
        this.working = new File(path + ".tmp");
        // Kept at 1 KB or more, because BufferedOutputStream rejects a size of zero or less.
        this.bufferKb = Math.max(1, bufferKb);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        // Removes any leftover working file so the append-mode stream starts empty.
        working.delete();
    }

    /** Appends and removes every chunk in the queue. */
    public synchronized void writeBuffer(Queue<byte[]> queue) {
        try {
            // The stream is opened once and kept open across calls until renameToLocal closes it.
            if (out == null) out = new BufferedOutputStream(new FileOutputStream(working, true), bufferKb * 1024);
            byte[] data;
            while ((data = queue.poll()) != null) out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the working file and moves it to the target path, replacing an earlier recording.
     * With "wav" a WAV header is put in front of the samples.
     */
    public synchronized void renameToLocal(String format) {
        try {
            // Closing flushes the buffer, so the header size counts every byte written.
            if (out != null) {
                out.close();
                out = null;
            }
            // If nothing was ever written, the target path is left untouched.
            if (!working.exists()) return;
            if ("wav".equalsIgnoreCase(format)) addWavHeader(working);
            target.delete();
            if (!working.renameTo(target)) working.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addWavHeader(File file) throws IOException {
        // Reads the whole recording into memory, then rewrites the file from the start with the
        // header in front.
        byte[] pcm = java.nio.file.Files.readAllBytes(file.toPath());
        // Samples are 16-bit, so 16000 Hz mono gives 16000 * 1 * 2 = 32000 bytes a second.
        int byteRate = sampleRate * channels * 2;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(0);
            raf.writeBytes("RIFF");
            // The RIFF size is the file length minus 8: the 36 header bytes that follow plus the
            // data. RandomAccessFile writes big-endian, so reverseBytes makes every number
            // little-endian.
            raf.writeInt(Integer.reverseBytes(36 + pcm.length));
            raf.writeBytes("WAVEfmt ");
            raf.writeInt(Integer.reverseBytes(16));
            // Format 1 marks plain PCM. The block align after it is channels * 2 bytes, and 16 is
            // the bits per sample.
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeShort(Short.reverseBytes((short) channels));
            raf.writeInt(Integer.reverseBytes(sampleRate));
            raf.writeInt(Integer.reverseBytes(byteRate));
            raf.writeShort(Short.reverseBytes((short) (channels * 2)));
            raf.writeShort(Short.reverseBytes((short) 16));
            raf.writeBytes("data");
            raf.writeInt(Integer.reverseBytes(pcm.length));
            raf.write(pcm);
        }
    }
}
