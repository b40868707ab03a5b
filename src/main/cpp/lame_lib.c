/*
 * lame_lib: the native side of lenovo.sport.lame.NativeLib. Encodes 16-bit PCM (raw, or the data
 * chunk of a WAV file) to MP3 with libmp3lame, and for convert() puts the title and artist into
 * an ID3v2 tag at the start of the file. Built by build/prepare.sh against Debian's
 * libmp3lame-dev.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <stdlib.h>
#include <lame/lame.h>

#define PCM_SAMPLES 8192
#define MP3_SIZE (PCM_SAMPLES * 5 / 4 + 7200)

static lame_t encoder = NULL;

static void close_encoder(void) {
    if (encoder != NULL) {
        lame_close(encoder);
        encoder = NULL;
    }
}

/* Positions in at the first byte of the WAV "data" chunk; a file without a RIFF header is read
 * as raw PCM from the start. */
static void skip_wav_header(FILE *in) {
    unsigned char head[12];
    if (fread(head, 1, 12, in) != 12 || memcmp(head, "RIFF", 4) != 0 || memcmp(head + 8, "WAVE", 4) != 0) {
        fseek(in, 0, SEEK_SET);
        return;
    }
    unsigned char chunk[8];
    while (fread(chunk, 1, 8, in) == 8) {
        long size = chunk[4] | (chunk[5] << 8) | (chunk[6] << 16) | ((long) chunk[7] << 24);
        if (memcmp(chunk, "data", 4) == 0) {
            return;
        }
        fseek(in, size + (size & 1), SEEK_CUR);
    }
}

/* Encodes the PCM of in (16-bit little-endian, interleaved) into out with the open encoder. */
static int encode(FILE *in, FILE *out, int channels) {
    short pcm[PCM_SAMPLES * 2];
    unsigned char mp3[MP3_SIZE];
    size_t read;
    int written;
    if (channels < 1) {
        channels = 1;
    }
    while ((read = fread(pcm, sizeof(short) * channels, PCM_SAMPLES, in)) > 0) {
        if (channels == 1) {
            written = lame_encode_buffer(encoder, pcm, NULL, (int) read, mp3, MP3_SIZE);
        } else {
            written = lame_encode_buffer_interleaved(encoder, pcm, (int) read, mp3, MP3_SIZE);
        }
        if (written < 0) {
            return written;
        }
        fwrite(mp3, 1, written, out);
    }
    written = lame_encode_flush(encoder, mp3, MP3_SIZE);
    if (written < 0) {
        return written;
    }
    fwrite(mp3, 1, written, out);
    return 0;
}

static void init_encoder(int sampleRate, int channels, int bitRate) {
    close_encoder();
    encoder = lame_init();
    lame_set_in_samplerate(encoder, sampleRate);
    lame_set_num_channels(encoder, channels);
    lame_set_mode(encoder, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_brate(encoder, bitRate);
    lame_set_VBR(encoder, vbr_off);
    lame_set_bWriteVbrTag(encoder, 0);
}

static int run(JNIEnv *env, jstring inPath, jstring outPath, int channels, int wav) {
    const char *inName = (*env)->GetStringUTFChars(env, inPath, NULL);
    const char *outName = (*env)->GetStringUTFChars(env, outPath, NULL);
    FILE *in = fopen(inName, "rb");
    FILE *out = in == NULL ? NULL : fopen(outName, "wb");
    int result = -1;
    if (in != NULL && out != NULL && lame_init_params(encoder) >= 0) {
        if (wav) {
            skip_wav_header(in);
        }
        result = encode(in, out, channels);
    }
    if (in != NULL) fclose(in);
    if (out != NULL) fclose(out);
    (*env)->ReleaseStringUTFChars(env, inPath, inName);
    (*env)->ReleaseStringUTFChars(env, outPath, outName);
    return result;
}

JNIEXPORT jint JNICALL
Java_lenovo_sport_lame_NativeLib_pcmToMp3JNI(JNIEnv *env, jobject thiz, jstring pcmFilePath, jstring mp3FilePath,
                                            jint sampleRate, jint channels, jint bitRate) {
    init_encoder(sampleRate, channels, bitRate);
    return run(env, pcmFilePath, mp3FilePath, channels, 0);
}

JNIEXPORT void JNICALL
Java_lenovo_sport_lame_NativeLib_pcmToMp3JNIDestroy(JNIEnv *env, jobject thiz) {
    close_encoder();
}

/* Copies a Java byte array into a NUL-terminated C string (freed by the caller). */
static char *bytes(JNIEnv *env, jbyteArray array) {
    jsize length = array == NULL ? 0 : (*env)->GetArrayLength(env, array);
    char *text = calloc(length + 1, 1);
    if (length > 0) {
        (*env)->GetByteArrayRegion(env, array, 0, length, (jbyte *) text);
    }
    return text;
}

JNIEXPORT void JNICALL
Java_lenovo_sport_lame_NativeLib_convert(JNIEnv *env, jobject thiz, jstring wavFilePath, jstring mp3FilePath,
                                        jint sampleRate, jint channels, jint bitRate, jbyteArray title,
                                        jbyteArray artist) {
    char *titleText = bytes(env, title);
    char *artistText = bytes(env, artist);
    init_encoder(sampleRate, channels, bitRate);
    id3tag_init(encoder);
    id3tag_add_v2(encoder);
    id3tag_v2_only(encoder);
    id3tag_set_title(encoder, titleText);
    id3tag_set_artist(encoder, artistText);
    run(env, wavFilePath, mp3FilePath, channels, 1);
    close_encoder();
    free(titleText);
    free(artistText);
}

JNIEXPORT jstring JNICALL
Java_lenovo_sport_lame_NativeLib_getVersion(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, get_lame_version());
}

JNIEXPORT jstring JNICALL
Java_lenovo_sport_lame_NativeLib_stringFromJNI(JNIEnv *env, jobject thiz) {
    char text[64];
    snprintf(text, sizeof(text), "lame %s", get_lame_version());
    return (*env)->NewStringUTF(env, text);
}
