package belvinex.BelviNexExitAppWall;

import android.app.Activity;
import android.app.Dialog;

import belvinex.startandexitpageads.AppWalls.StartAppWall;

/**
 * Shows the app-wall rows on a full page over the activity, which keeps running under it.
 */
public class BelviNexFullPageAppWall {

    public void ShowExitAppWall(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.setContentView(new StartAppWall().layout_recycle(activity));
        dialog.show();
    }
}
