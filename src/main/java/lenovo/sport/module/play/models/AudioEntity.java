package lenovo.sport.module.play.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of AudioPlayService's list: address, name and cover, the kind of entry (type) and
 * the caller's own record as JSON (ext). Handed to the service in an Intent, hence Parcelable.
 */
public class AudioEntity implements Parcelable {
    private String url;
    private String name;
    private String img;
    private int type;
    private String ext;

    public AudioEntity(String url, String name, String img) {
        this.url = url;
        this.name = name;
        this.img = img;
    }

    protected AudioEntity(Parcel in) {
        url = in.readString();
        name = in.readString();
        img = in.readString();
        type = in.readInt();
        ext = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(type);
        dest.writeString(ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioEntity> CREATOR = new Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel in) {
            return new AudioEntity(in);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
