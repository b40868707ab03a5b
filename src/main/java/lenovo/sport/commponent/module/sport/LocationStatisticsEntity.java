/*
 * Parcelable holder for a list of LocationEntity. writeToParcel writes the list as a typed list
 * and the Parcel constructor rebuilds it with LocationEntity.CREATOR, so both sides must agree on
 * the element type.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 记录实时定位计算的容器
public class LocationStatisticsEntity implements Parcelable {


    public static final Creator<LocationStatisticsEntity> CREATOR = new Creator<LocationStatisticsEntity>() {
        @Override
        public LocationStatisticsEntity createFromParcel(Parcel in) {
            return new LocationStatisticsEntity(in);
        }

        @Override
        public LocationStatisticsEntity[] newArray(int size) {
            return new LocationStatisticsEntity[size];
        }
    };
    private List<LocationEntity> mStatisticsList;

    public LocationStatisticsEntity(List<LocationEntity> statisticsList) {
        mStatisticsList = statisticsList;
    }


    /**
     * A null list written by writeTypedList comes back as null here, so null survives a round
     * trip.
     */
    protected LocationStatisticsEntity(Parcel in) {
        mStatisticsList = in.createTypedArrayList(LocationEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mStatisticsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held list itself, so edits to it change this object.
     */
    public List<LocationEntity> getStatisticsList() {
        return mStatisticsList;
    }

    public void setStatisticsList(List<LocationEntity> statisticsList) {
        mStatisticsList = statisticsList;
    }

    @Override
    public String toString() {
        // Delegates to the list, so it needs a non-null list.
        return mStatisticsList.toString();
    }
}
