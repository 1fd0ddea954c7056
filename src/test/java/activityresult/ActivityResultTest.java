/*
 * Checks that ActivityResult survives a Parcel round trip, in two cases. With a result Intent, its
 * action and int extra must come back; with a null Intent, null must come back. It also fixes the
 * toString format for the null case.
 */
package activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Reading must start where writing began; without rewinding to 0, createFromParcel would
        // read from the end of the written data.
        parcel.setDataPosition(0);
        ActivityResult back = ActivityResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void parcelRoundTripKeepsCodeAndIntentOrNone() {
        ActivityResult withIntent = roundTrip(new ActivityResult(Activity.RESULT_OK, new Intent("pick").putExtra("k", 7)));
        assertEquals(Activity.RESULT_OK, withIntent.resultCode);
        assertEquals("pick", withIntent.data.getAction());
        assertEquals(7, withIntent.data.getIntExtra("k", 0));

        ActivityResult without = roundTrip(new ActivityResult(5, null));
        assertEquals(5, without.resultCode);
        assertNull(without.data);
        assertEquals("ActivityResult{resultCode=5, data=null}", without.toString());
    }
}
