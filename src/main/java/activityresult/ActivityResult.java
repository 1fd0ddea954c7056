/*
 * Holds an activity's result code and optional result Intent, in final fields, so the pair can be
 * sent through a Parcel and printed readably. writeToParcel and the Parcel constructor, which
 * CREATOR calls, must read and write fields in the same order.
 */
package activityresult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
   Container for result data from activity.
 */
@SuppressLint({ "BanParcelableUsage" })
public final class ActivityResult implements Parcelable
{
    // Rebuilds instances through the Parcel constructor; newArray only allocates empty slots.
    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>()
    {
        @Override
        public ActivityResult createFromParcel(Parcel source)
        {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size)
        {
            return new ActivityResult[size];
        }
    };

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data)
    {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel source)
    {
        resultCode = source.readInt();
        // The int read before the Intent is a presence flag: 0 means there is no data, and nothing
        // more is read.
        data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(resultCode);
        // The write order must match the Parcel constructor: code, flag, then the Intent only when
        // the flag is 1. For example, RESULT_OK with no data writes -1 and then 0.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null)
        {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString()
    {
        final String resultCodeName;
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                resultCodeName = "RESULT_OK";
                break;

            case Activity.RESULT_CANCELED:
                resultCodeName = "RESULT_CANCELED";
                break;

            // Other codes, such as RESULT_FIRST_USER (1), print as plain numbers.
            default:
                resultCodeName = String.valueOf(resultCode);
        }
        return "ActivityResult{" +
            "resultCode=" + resultCodeName +
            ", data=" + data +
            '}';
    }
}
