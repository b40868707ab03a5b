/*
 * Builds a one-second 16-bit mono WAV tone in memory, writes it to a temporary file, and converts
 * it with the native library, passing a title and an artist. It then reads the MP3 back to check
 * three things: the ID3 tag that holds both text frames, the MPEG frame sync right after that tag,
 * and a file length that fits one second at 128 kbit/s.
 */
package lenovo.sport.lame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The ring cropper's WAV to MP3 step: a tone becomes an MP3 with the ID3 title and artist and audio frames after it. */
public class NativeLibTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void convertsAWavToneIntoATaggedMp3() throws Exception {
        int rate = 44100;
        int samples = rate;
        // The 44-byte RIFF header plus 2 bytes per sample: 44 + 44100 × 2 = 88244 bytes.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its first 8 bytes (36 + data). The fmt chunk is 16
        // bytes: PCM 1, one channel, the rate, a byte rate of rate × 2, a block align of 2, and 16
        // bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // A 440 Hz sine at amplitude 12000 stays well inside the 16-bit range of ±32767.
            wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 12000));
        }
        File in = folder.newFile("ring.wav");
        try (FileOutputStream out = new FileOutputStream(in)) {
            out.write(wav.array());
        }
        File mp3 = new File(folder.getRoot(), "ring.mp3");

        // Takes the sample rate, one channel and 128, with the title and artist passed as UTF-8
        // bytes.
        NativeLib.INSTANCE.convert(in.getPath(), mp3.getPath(), rate, 1, 128,
                "Ring".getBytes(StandardCharsets.UTF_8), "Me".getBytes(StandardCharsets.UTF_8));

        byte[] data = Files.readAllBytes(mp3.toPath());
        assertArrayEquals("ID3".getBytes(), new byte[]{data[0], data[1], data[2]});
        // the tag size is syncsafe (7 bits a byte); the first MPEG-1 Layer III frame follows it
        int tagSize = (data[6] << 21) | (data[7] << 14) | (data[8] << 7) | data[9];
        String tag = new String(data, 0, 10 + tagSize, StandardCharsets.ISO_8859_1);
        assertTrue(tag, tag.contains("TIT2") && tag.contains("Ring") && tag.contains("TPE1"));
        int frame = 10 + tagSize;
        // Masking the second byte with 0xFE ignores the protection bit, so both 0xFB and 0xFA pass
        // as the MPEG-1 Layer III sync.
        assertEquals(0xFF, data[frame] & 0xFF);
        assertEquals(0xFA, data[frame + 1] & 0xFE);
        // about one second of 128 kbit/s audio
        assertTrue(String.valueOf(data.length), data.length > 14000 && data.length < 20000);
    }
}
