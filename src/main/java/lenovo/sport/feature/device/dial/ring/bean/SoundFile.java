/*
 * Decodes in one pass: the platform extractor picks the first audio track, the decoder turns it
 * into PCM bytes collected in memory, and those bytes become a little-endian short buffer of
 * interleaved samples. Sample rate and channel count come from the track and are replaced if the
 * decoder reports a different output format. After decoding, an average bitrate is worked out and
 * a gain is computed for every frame, so all getters are ready once create returns. Other classes
 * share the sample data through duplicates, each with its own position.
 */
package lenovo.sport.feature.device.dial.ring.bean;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An audio file (mp3, m4a, wav...) decoded to 16-bit PCM with the platform decoder, for the ring
 * cropper: the waveform is drawn from its per-frame gains, SamplePlayer plays its samples and
 * WriteWAVFile saves a span of frames. A frame is SAMPLES_PER_FRAME samples of every channel.
 */
public class SoundFile {

    /**
     * At 44100 Hz one frame lasts about 23 ms.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    /** Told the share of the file decoded so far (0..1); returning false stops the decoding. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private int mSampleRate;
    private int mChannels;
    private int mAvgBitrateKbps;
    private int mNumSamples;
    private ShortBuffer mSamples;
    private int[] mFrameGains;

    private SoundFile() {
    }

    /** Decodes the file at path; null when the listener stopped the decoding. */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile();
        return soundFile.decode(file, listener) ? soundFile : null;
    }

    private boolean decode(File file, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getPath());
        MediaFormat format = null;
        // Only the first track whose MIME type starts with audio/ is decoded; any other track is
        // passed over.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track in " + file);
        }
        mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        if (durationUs > 0) {
            // Bits divided by microseconds, times 1000, gives kilobits per second; e.g. 4,000,000
            // bytes over 200,000,000 µs gives 160.
            mAvgBitrateKbps = (int) (file.length() * 8 * 1000 / durationUs);
        }

        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        try {
            while (!outputDone) {
                if (!inputDone) {
                    // Each dequeue waits at most 10,000 µs, so the loop keeps alternating between
                    // feeding input and draining output instead of blocking on one side.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        int size = extractor.readSampleData(buffer, 0);
                        // A negative size means the extractor has no more samples. An empty buffer
                        // flagged end of stream tells the decoder to flush, and its final output
                        // buffer carries the same flag, which ends the loop.
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                            if (listener != null && durationUs > 0
                                    && !listener.reportProgress(Math.min(1.0, extractor.getSampleTime() / (double) durationUs))) {
                                // Returning from inside the try still runs the finally block, so
                                // the decoder and extractor are released when the listener
                                // cancels.
                                return false;
                            }
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out >= 0) {
                    if (info.size > 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(out);
                        byte[] chunk = new byte[info.size];
                        // The output data may start at an offset, so the copy begins at
                        // info.offset and takes exactly info.size bytes.
                        buffer.position(info.offset);
                        buffer.get(chunk);
                        pcm.write(chunk);
                    }
                    // Every dequeued output buffer is handed back, empty ones included, or the
                    // decoder would run out of buffers.
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    mChannels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mSampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
        byte[] bytes = pcm.toByteArray();
        mSamples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // mNumSamples counts samples per channel; e.g. 200,000 shorts in stereo are 100,000
        // samples, and max guards against a zero channel count.
        mNumSamples = mSamples.capacity() / Math.max(1, mChannels);
        // When the track gave no duration, the bitrate comes from the decoded length instead:
        // samples divided by rate is the duration in seconds, giving the same kilobits per second.
        if (mAvgBitrateKbps == 0 && mNumSamples > 0) {
            mAvgBitrateKbps = (int) (file.length() * 8L * mSampleRate / mNumSamples / 1000);
        }
        computeGains();
        return true;
    }

    /** Gain of a frame: the root mean square of its samples, averaged over the channels. */
    private void computeGains() {
        int numFrames = getNumFrames();
        mFrameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            // Frame indexes map to interleaved shorts; e.g. in stereo frame 3 spans 6144 to 8192.
            // A partial last frame stops at the buffer's end.
            int first = frame * SAMPLES_PER_FRAME * mChannels;
            int last = Math.min(mSamples.capacity(), first + SAMPLES_PER_FRAME * mChannels);
            double sum = 0;
            for (int i = first; i < last; i++) {
                short s = mSamples.get(i);
                sum += (double) s * s;
            }
            // A frame with no samples gets gain 0, which also avoids dividing by zero.
            mFrameGains[frame] = last > first ? (int) Math.sqrt(sum / (last - first)) : 0;
        }
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getAvgBitrateKbps() {
        return mAvgBitrateKbps;
    }

    public int getNumSamples() {
        return mNumSamples;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        // Rounds up so a trailing partial frame counts: 2500 samples give (2500 + 1023) / 1024 = 3
        // frames.
        return (mNumSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    /** The interleaved samples, read from position 0. */
    public ShortBuffer getSamples() {
        // duplicate shares the samples but has its own position, so a reader moving it leaves this
        // buffer and other readers untouched.
        ShortBuffer samples = mSamples.duplicate();
        samples.rewind();
        return samples;
    }

    /** Writes numFrames frames from startFrame as a 16-bit PCM wav file. */
    public void WriteWAVFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // A negative start counts as 0 and the end is capped at the buffer. For example, stereo
        // with startFrame 10 and numFrames 5 gives shorts 20480 to 30720, or 20480 data bytes. A
        // start past the end writes a header with no data.
        int first = Math.max(0, startFrame) * SAMPLES_PER_FRAME * mChannels;
        int last = Math.min(mSamples.capacity(), (Math.max(0, startFrame) + Math.max(0, numFrames)) * SAMPLES_PER_FRAME * mChannels);
        int dataBytes = Math.max(0, last - first) * 2;
        // The 44-byte header is a RIFF chunk sized 36 plus the data, then a 16-byte fmt chunk:
        // format 1 (PCM), channels, rate, byte rate rate × channels × 2, block size channels × 2,
        // and 16 bits. The data chunk length follows.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) mChannels)
                .putInt(mSampleRate).putInt(mSampleRate * mChannels * 2)
                .putShort((short) (mChannels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataBytes);
        try (OutputStream out = new FileOutputStream(outputFile)) {
            out.write(header.array());
            // Samples are written little-endian, the byte order a wav file requires.
            ByteBuffer data = ByteBuffer.allocate(dataBytes).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = first; i < last; i++) {
                data.putShort(mSamples.get(i));
            }
            out.write(data.array());
        }
    }
}
