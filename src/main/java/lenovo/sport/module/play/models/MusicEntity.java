package lenovo.sport.module.play.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track for MusicService: id, the file or web address it plays from, and what the player
 * shows (name, cover, source). Handed to the service in an Intent, hence Parcelable.
 */
public class MusicEntity implements Parcelable {
    private long musicId;
    private String url;
    private String name;
    private String imgUrl;
    private String source;
    /** true when url is a file on the phone rather than a web address. */
    public boolean localFile;

    public MusicEntity(long musicId, String url, String name, String imgUrl, String source) {
        this.musicId = musicId;
        this.url = url;
        this.name = name;
        this.imgUrl = imgUrl;
        this.source = source;
    }

    protected MusicEntity(Parcel in) {
        musicId = in.readLong();
        url = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        source = in.readString();
        localFile = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(musicId);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(source);
        dest.writeByte((byte) (localFile ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicEntity> CREATOR = new Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel in) {
            return new MusicEntity(in);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            return new MusicEntity[size];
        }
    };

    public long getMusicId() {
        return musicId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSource() {
        return source;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }
}
