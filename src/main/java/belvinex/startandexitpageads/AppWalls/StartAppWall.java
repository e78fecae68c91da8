/*
 * Builds a vertical app list for the app wall. The layout it returns already holds a RecyclerView,
 * and an AsyncTask fills that list later. The background step reads LIST_URL as UTF-8 lines and
 * keeps each line that splits into exactly three tab-separated fields. onPostExecute, which runs
 * on the main thread, then hands the list to ExitAdapter. Any exception during the download is
 * only logged, and the apps read before it are kept, so the strip may end up empty but is still
 * shown.
 */
package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app-wall strip. The app list is fetched off the main thread from the app-wall
 * server, one app a line: name, icon address and store address, separated by tabs.
 */
public class StartAppWall {

    static final String LIST_URL = "http://appwall.example/NewAppWall/public/AppWallList.php";

    public LinearLayout layout_recycle(final Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        final RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        new AsyncTask<Void, Void, List<HomeValue>>() {
            @Override
            protected List<HomeValue> doInBackground(Void... unused) {
                List<HomeValue> apps = new ArrayList<HomeValue>();
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(new URL(LIST_URL).openStream(), "UTF-8"));
                    for (String line; (line = in.readLine()) != null; ) {
                        String[] fields = line.split("\t");
                        // A line such as name<TAB>icon<TAB>store becomes one HomeValue. A line
                        // with two or four fields is skipped, and the rest of the list is still
                        // read.
                        if (fields.length == 3) {
                            apps.add(new HomeValue(fields[0], fields[1], fields[2]));
                        }
                    }
                    in.close();
                } catch (Exception e) {
                    Log.d("TAG", "" + e);
                }
                return apps;
            }

            @Override
            protected void onPostExecute(List<HomeValue> apps) {
                // The adapter is set only here, so the list has no adapter until the download
                // ends. Host.loaded waits on exactly this.
                recyclerView.setAdapter(new ExitAdapter(activity, apps));
            }
        }.execute();
        // Returned before the download finishes, so the caller can place the layout at once and
        // the rows appear later.
        return layout;
    }
}
