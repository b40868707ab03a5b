/*
 * Holds the settings for a health-data query: a start and end time, a type code, a device MAC,
 * sort and statistics flags, two limits and the isQueryOss flag. Instances have no setters. They
 * are created only through the nested Builder or by reading them back from an Android Parcel. The
 * Parcel constructor and writeToParcel form a pair and must keep the same field order.
 */
package lenovo.sport.commponent.module.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthConfig implements Parcelable {
    private long startTime, endTime;
    private int type;
    private String mac = "";
    /**
     * These defaults apply only to the private no-argument constructor, and build() overwrites
     * every one of them. Builder starts isDesc at true, so a config from Builder is descending
     * unless setIsDesc(false) is called.
     */
    private boolean isDesc, isStatistics = false, isQueryOss = true;
    private int limit = 0, limitDay = 0;

    /**
     * Private, so code outside this class cannot create a HealthConfig directly and must go
     * through Builder.build() or CREATOR.
     */
    private HealthConfig() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: startTime, endTime, type,
     * mac, isDesc, isStatistics, limit, limitDay, isQueryOss. If a field is added or moved on one
     * side only, every later value is read into the wrong field.
     */
    protected HealthConfig(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        type = in.readInt();
        mac = in.readString();
        // Each boolean travels as a single byte, and any nonzero value reads back as true.
        isDesc = in.readByte() != 0;
        isStatistics = in.readByte() != 0;
        limit = in.readInt();
        limitDay = in.readInt();
        isQueryOss = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR so that a Parcel can rebuild this
     * type.
     */
    public static final Creator<HealthConfig> CREATOR = new Creator<HealthConfig>() {
        @Override
        public HealthConfig createFromParcel(Parcel in) {
            return new HealthConfig(in);
        }

        @Override
        public HealthConfig[] newArray(int size) {
            return new HealthConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.type);
        dest.writeString(this.mac);
        dest.writeByte((byte) (this.isDesc ? 1 : 0));
        dest.writeByte((byte) (this.isStatistics ? 1 : 0));
        dest.writeInt(this.limit);
        dest.writeInt(this.limitDay);
        dest.writeByte((byte) (this.isQueryOss ? 1 : 0));
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public String getMac() {
        return mac;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public boolean isStatistics() {
        return isStatistics;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isQueryOss() {
        return isQueryOss;
    }


    public static class Builder {
        private long startTime, endTime;
        /**
         * Final and set only by the constructors, so a builder can never change its type.
         */
        private final int type;
        private String mac = "";
        private boolean isDesc = true, isStatistics = false, isQueryOss = true;
        private int limit = 0, limitDay = 0;

        public Builder(int type) {
            this.type = type;
        }

        /**
         * Sets the time range at creation. setStartTime and setEndTime can still change it
         * afterwards.
         */
        public Builder(int type, long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }

        public Builder setLimitDay(int limitDay) {
            this.limitDay = limitDay;
            return this;
        }

        public Builder setIsDesc(boolean desc) {
            isDesc = desc;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStatistics(boolean statistics) {
            isStatistics = statistics;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setQueryOss(boolean queryOss) {
            isQueryOss = queryOss;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new HealthConfig. The builder can
         * be reused, and setter calls made after build() do not change configs already built.
         */
        public HealthConfig build() {
            HealthConfig config = new HealthConfig();
            config.startTime = startTime;
            config.endTime = endTime;
            config.type = type;
            config.limitDay = limitDay;
            config.mac = mac;
            config.isDesc = isDesc;
            config.isStatistics = isStatistics;
            config.limit = limit;
            config.isQueryOss = isQueryOss;
            return config;
        }

    }
}
