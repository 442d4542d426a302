/*
 * Opens SelectImgActivity for a result; the outcome arrives in the caller's onActivityResult with
 * the given request code.
 */
package app.info;

import android.app.Activity;
import android.content.Intent;

import com.jalbevo.quickstart.ui.activities.SelectImgActivity;

public class ImageSelector {

	public static void startImageSelect(final Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, SelectImgActivity.class), requestCode);
	}

}
